/*
 * Handles a back press in the note screen. If the view model reports edits, it shows a confirm
 * dialog whose listener decides what happens next. Otherwise it clears the cache and finishes the
 * activity at once.
 */
package unnamed;

import com.dornenex.toxx.R;
import androidx.activity.OnBackPressedCallback;

import com.dornenex.toxx.app.note.NoteActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoteBackCallback extends Lambda<Unit> implements Function1<OnBackPressedCallback, Unit> {

    public final NoteActivity activity;

    public NoteBackCallback(NoteActivity activity) {
        // The value 1 is the lambda's arity, matching the single OnBackPressedCallback parameter.
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(OnBackPressedCallback callback) {
        if (activity.getViewModel().isEdited()) {
            new ConfirmDialog(activity, 1).show(
                    R.string.work_exit_alert_title,
                    null,
                    R.string.work_exit_alert_desp,
                    0,
                    0,
                    null,
                    new ConfirmExitListener(activity));
        } else {
            activity.getViewModel().clearCache();
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
