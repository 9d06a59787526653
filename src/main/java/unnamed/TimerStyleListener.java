/*
 * FastAdapter selection listener for StickerRow items: when a row becomes selected, it passes that
 * row's category to the fragment's view model, and deselection does nothing.
 */
package unnamed;

import com.dornenex.toxx.app.timer.style.TimerStyleFragment;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISelectionListener;
public final class TimerStyleListener implements ISelectionListener {
    public final TimerStyleFragment fragment;

    public TimerStyleListener(TimerStyleFragment timerStyleFragment) {
        this.fragment = timerStyleFragment;
    }

    @Override
    public void onSelectionChanged(IItem provider, boolean selected) {
        // The cast comes before the selected check, so an item that is not a StickerRow throws
        // ClassCastException even on deselection.
        StickerRow stickerRow = (StickerRow) provider;
        if (!selected)
            return;
        fragment.getViewModel().selectCategory(stickerRow.category);
    }
}
