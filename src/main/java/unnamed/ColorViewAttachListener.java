package unnamed;

import android.view.View;

/** The text panel's colour panel leaving the window: it stops observing the text colours. */
public final class ColorViewAttachListener implements View.OnAttachStateChangeListener {
    public final View root;
    public final NoteTextView owner;

    public ColorViewAttachListener(View root, NoteTextView owner) {
        this.root = root;
        this.owner = owner;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        root.removeOnAttachStateChangeListener(this);
        owner.getViewModel().getProPlansLazy().removeObservers(owner.getActivity());
    }
}
