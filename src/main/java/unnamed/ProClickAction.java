/*
 * Handles a tap on a font entry. An unlocked font starts a NoteTextFontLoader coroutine in the
 * host activity's lifecycle scope. A locked font either requests a rewarded ad or invokes the
 * host's go-pro callback. jobRef is shared with the loader, so each tap first cancels the load
 * started by the previous tap.
 */
package unnamed;

import android.content.Context;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

public final class ProClickAction extends Lambda<Unit> implements Function2<StickerAdapter, NoteTextFontEntity, Unit>,
        TwoArgFunction<StickerAdapter, NoteTextFontEntity, Unit> {
    public final Ref.ObjectRef<Job> jobRef;
    public final NoteTextView host;
    public final Context context;

    public ProClickAction(Ref.ObjectRef<Job> jobRef, NoteTextView host, Context context) {
        // Arity 2 matches the two-argument invoke.
        super(2);
        this.jobRef = jobRef;
        this.host = host;
        this.context = context;
    }

    @Override
    public Unit invoke(StickerAdapter adapter, NoteTextFontEntity entity) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(entity, "entity");
        ProductInfo product = entity.product;
        if (!product.locked) {
            Job job = this.jobRef.element;
            // Cancelling first means rapid taps leave only the newest load running.
            if (job != null) {
                job.cancel(null);
            }
            // Launched in the activity's lifecycleScope, so the load is cancelled when that
            // activity is destroyed.
            this.jobRef.element = AppUtilsKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(this.host.getActivity()),
                    null,
                    0,
                    new NoteTextFontLoader(adapter, entity, this.host, this.context, this.jobRef, null),
                    3,
                    null
            );
        } else if (product.unlockByAds) {
            // On reward, FontAdRewardAction receives the host and this entity.
            AdLoader.requestRewardedAd$default(this.host.getAdsManager(), this.host.getActivity(), false, 0, null, new FontAdRewardAction(this.host, entity), 12, null);
        } else {
            // Locked and not unlockable by ads, so the host's go-pro callback is invoked.
            this.host.getOnGoPro().invoke();
        }
        return Unit.INSTANCE;
    }

    /** The font list's row click (StickerAdapter.onItemClick). */
    @Override
    public Unit apply(StickerAdapter adapter, NoteTextFontEntity entity) {
        // The row-click interface and the Kotlin function interface share one implementation.
        return invoke(adapter, entity);
    }
}
