package unnamed;

import android.view.View;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

/**
 * The text panel's font list leaving the window: it stops observing the fonts and cancels a font still loading
 * (the job ProClickAction keeps in jobRef).
 */
public final class FontAttachListener implements View.OnAttachStateChangeListener {
    public final View root;
    public final NoteTextView owner;
    public final Ref.ObjectRef<Job> jobRef;

    public FontAttachListener(View root, NoteTextView owner, Ref.ObjectRef<Job> jobRef) {
        this.root = root;
        this.owner = owner;
        this.jobRef = jobRef;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        root.removeOnAttachStateChangeListener(this);
        owner.getViewModel().getFontsLazy().removeObservers(owner.getActivity());
        Job job = jobRef.element;
        if (job != null) {
            job.cancel(null);
        }
    }
}
