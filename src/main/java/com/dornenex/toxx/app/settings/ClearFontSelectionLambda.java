/*
 * A two-argument callback, run on each font row with its adapter position, that turns loading off
 * wherever it is on and redraws only those rows.
 */
package com.dornenex.toxx.app.settings;

import com.mikepenz.fastadapter.FastAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.FontListItem;

/**
 * Per-item pass that clears loading on every item.
 */
public final class ClearFontSelectionLambda extends Lambda implements Function2 {
    /**
     * The adapter whose rows are redrawn, one position at a time.
     */
    public final FastAdapter<FontListItem> items;

    public ClearFontSelectionLambda(FastAdapter<FontListItem> fastAdapterRef) {
        super(2);
        this.items = fastAdapterRef;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        FontListItem fontListItem = (FontListItem) obj;
        // The position arrives boxed as a Number and is used as the row index for the change
        // notice.
        int iIntValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(fontListItem, "item");
        // Rows that are not loading are left alone, so a pass over the list sends no change events
        // for idle rows.
        if (fontListItem.loading) {
            fontListItem.loading = false;
            // A range of one with a null payload asks for a full rebind of just this row.
            this.items.notifyItemRangeChanged(iIntValue, 1, null);
        }
        return Unit.INSTANCE;
    }
}
