package unnamed;

import android.view.View;

/** Once the note draw panel's colour option leaves the window, its colour list stops observing the brush colours. */
public final class ColorPanelDetachListener implements View.OnAttachStateChangeListener {
    public final View root;
    public final NoteDrawView view;

    public ColorPanelDetachListener(View root, NoteDrawView view) {
        this.root = root;
        this.view = view;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        root.removeOnAttachStateChangeListener(this);
        view.getViewModel().getBonusLazy().removeObservers(view.getActivity());
    }
}
