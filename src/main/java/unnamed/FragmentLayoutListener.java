/*
 * Waits for a layout pass after which the given FrameLayout has a parent, then removes itself from
 * that layout's listeners and calls adapter.C with the stored PageHolder. Because it unregisters
 * at that point, the call is made once, and layout changes while the frame has no parent do
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public class FragmentLayoutListener implements View.OnLayoutChangeListener {

    public final FragmentStateAdapter adapter;
    public final FrameLayout layout;
    public final PageHolder restoreAction;

    public FragmentLayoutListener(FragmentStateAdapter adapter, FrameLayout layout, PageHolder restoreAction) {
        this.adapter = adapter;
        this.layout = layout;
        this.restoreAction = restoreAction;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (this.layout.getParent() != null) {
            this.layout.removeOnLayoutChangeListener(this);
            this.adapter.C(this.restoreAction);
        }
    }
}
