package unnamed;

import com.dornenex.toxx.app.note.NoteBackgroundView;
import com.dornenex.toxx.data.data.NoteBackgroundCategoryData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelUpdateListener extends Lambda<Unit> implements Function1<NoteBackgroundCategoryData, Unit> {
    public final NoteBackgroundView owner;

    public ViewModelUpdateListener(NoteBackgroundView controller) {
        super(1);
        this.owner = controller;
    }

    @Override
    public Unit invoke(NoteBackgroundCategoryData state) {
        Intrinsics.checkNotNullParameter(state, "it");
        NoteBackgroundView controller = this.owner;
        // While no category is picked, the first one bound is picked, posted to the list's queue
        // rather than run inline.
        if (controller.selectedCategory == null) {
            controller.binding.listCategory.post(new DispatchRunnable2(controller, state));
        }
        return Unit.INSTANCE;
    }
}
