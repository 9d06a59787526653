package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final FastAdapterRef<ListItem<?>> adapter;

    public GridSpanSizeLookup(FastAdapterRef<ListItem<?>> adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        ListItem<?> item = adapter.getItem(position);
        if (item instanceof HeaderItem) {
            return 1;
        } else {
            return 2;
        }
    }
}
