/*
 * Pairs a fixed list of adapter items with a layout field that stays null until something assigns
 * it.
 */
package unnamed;

import android.widget.LinearLayout;

import java.util.List;

public final class ItemListHolder {
    public final List<AdapterItem> items;
    public LinearLayout layout;


    public ItemListHolder(List<AdapterItem> items) {
        this.items = items;
    }
}
