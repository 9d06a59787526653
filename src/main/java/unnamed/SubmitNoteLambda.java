/*
 * Handles a chosen note brush according to whether it is locked. An unlocked brush is submitted
 * through a coroutine in the view model. A locked one either requests a rewarded ad or opens the
 * pro screen.
 */
package unnamed;

import com.dornenex.toxx.app.note.NoteActivity;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
public final class SubmitNoteLambda extends Lambda implements Function1 {
    public final NoteActivity activity;

    public SubmitNoteLambda(NoteActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        NoteBrushEntity noteBrushEntity = (NoteBrushEntity) obj;
        Intrinsics.checkNotNullParameter(noteBrushEntity, "entity");
        ProductInfo productInfo = noteBrushEntity.product;
        if (!productInfo.locked) {
            NoteViewModel viewModel = this.activity.getViewModel();
            Objects.requireNonNull(viewModel);
            Job pageDraft$default = viewModel.pageDraft;
            // Cancelling the previous pageDraft job first means only the latest submission keeps
            // running.
            if (pageDraft$default != null) {
                pageDraft$default.cancel(null);
            }
            // The new job is stored in pageDraft so that the next call can cancel it; it runs
            // SubmitNoteBrushWork in viewModelScope.
            viewModel.pageDraft = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SubmitNoteBrushWork(viewModel, noteBrushEntity).invoke(continuation));
        } else if (productInfo.unlockByAds) {
            // UnlockNoteBrushLambda receives the activity and the brush to handle the ad's
            // outcome.
            AdLoader.requestRewardedAd$default(this.activity.getConfig(), this.activity, false, 0, null, new UnlockNoteBrushLambda(this.activity, noteBrushEntity), 12, null);
        } else {
            NoteActivity noteActivity = this.activity;
            // A locked brush that ads cannot unlock goes to the pro intent, tagged notebook_brush.
            noteActivity.imageLauncher.launch(noteActivity.getSettings().createProIntent(this.activity, "notebook_brush", false), null);
        }
        return Unit.INSTANCE;
    }
}
