/*
 * Handles clicks on two mutually exclusive option views of a note screen. Mode 0 selects dateView,
 * deselects titleView and launches NoteTextFontApplier. Any other mode does the reverse and
 * launches NoteTextFontLoadJob. Both jobs run in the lifecycle scope of the owner's activity.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import com.dornenex.toxx.app.note.NoteTextFontApplier;

public final class ColorOptionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 for the first option, any other value for the second.
     */
    public final int mode;
    public final NoteBinding colorBinding;
    public final NoteTextView owner;
    public final Context context;

    public ColorOptionClickListener(NoteBinding colorBinding, NoteTextView fragment, Context context, int classId) {
        this.mode = classId;
        this.colorBinding = colorBinding;
        this.owner = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                NoteBinding binding = this.colorBinding;
                NoteTextView target = this.owner;
                Context ctx = this.context;
                // Kotlin null checks; a null field throws here before any view changes.
                Intrinsics.checkNotNullParameter(binding, "$colorBinding");
                Intrinsics.checkNotNullParameter(target, "this$0");
                Intrinsics.checkNotNullParameter(ctx, "$context");
                // A click on a view that is already selected does nothing, so repeated taps never
                // relaunch the job.
                if (!it.isSelected()) {
                    binding.dateView.setSelected(true);
                    binding.titleView.setSelected(false);
                    // The job is tied to the activity's lifecycle scope, so it is cancelled when
                    // that activity is destroyed.
                    AppUtilsKt.launch(LifecycleOwnerKt.getLifecycleScope(target.getActivity()), null, 0, new NoteTextFontApplier(target, ctx, null), 3, null);
                }
                break;
            }

            // Mirrors case 0, with the selection swapped and a different job launched.
            default: {
                NoteBinding binding = this.colorBinding;
                NoteTextView target = this.owner;
                Context ctx = this.context;
                Intrinsics.checkNotNullParameter(binding, "$colorBinding");
                Intrinsics.checkNotNullParameter(target, "this$0");
                Intrinsics.checkNotNullParameter(ctx, "$context");
                if (!it.isSelected()) {
                    binding.dateView.setSelected(false);
                    binding.titleView.setSelected(true);
                    AppUtilsKt.launch(LifecycleOwnerKt.getLifecycleScope(target.getActivity()), null, 0, new NoteTextFontLoadJob(target, ctx, null), 3, null);
                }
            }
        }

    }
}
