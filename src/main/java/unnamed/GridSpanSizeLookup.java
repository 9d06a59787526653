/*
 * Tells a grid layout how many spans each adapter item takes: grid timer items get 1 and every
 * other item gets 2.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final FastAdapter<? extends IItem<?>> adapter;

    public GridSpanSizeLookup(FastAdapter<? extends IItem<?>> adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        // A position with no item gives null, which is not a GridTimerItem and so gets 2.
        IItem<?> item = adapter.getItem(position);
        if (item instanceof GridTimerItem) {
            return 1;
        } else {
            return 2;
        }
    }
}
