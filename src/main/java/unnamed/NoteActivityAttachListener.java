package unnamed;

import android.view.View;

import com.dornenex.toxx.app.note.NoteActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts only on detach. Attaching does nothing beyond the null check.
 */
public final class NoteActivityAttachListener implements View.OnAttachStateChangeListener {
    public final View targetView;
    public final NoteActivity activity;

    public NoteActivityAttachListener(View view, NoteActivity noteActivity) {
        this.targetView = view;
        this.activity = noteActivity;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Unregisters itself first, so a later attach and detach of the same view does not repeat
        // the removal.
        this.targetView.removeOnAttachStateChangeListener(this);
        this.activity.getViewModel().getBrushes().removeObservers(this.activity);
    }
}
