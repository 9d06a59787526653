/*
 * Called on each font row with its position, this callback compares the row's fontUrl with the
 * chosen URL. A matching row that is not yet selectable is marked loading. Any other row that is
 * loading has the flag cleared. Rows whose flag does not change get no notification.
 */
package com.dornenex.toxx.app.settings;

import com.mikepenz.fastadapter.FastAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.FontListItem;

/**
 * Per-item pass. It sets loading on the item whose font URL is fontName, clears it on every other item, and
 * notifies only rows that changed.
 */
public final class FontSelectionChangedLambda extends Lambda implements Function2 {
    /**
     * Compared with each row's fontUrl through a null-safe equality, so a null value matches rows
     * that have a null URL.
     */
    public final String fontName;
    public final FastAdapter<FontListItem> items;

    public FontSelectionChangedLambda(String str, FastAdapter<FontListItem> fastAdapterRef) {
        super(2);
        this.fontName = str;
        this.items = fastAdapterRef;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        FontListItem fontListItem = (FontListItem) obj;
        int iIntValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(fontListItem, "item");
        boolean zAreEqual = Intrinsics.areEqual(fontListItem.item.fontUrl, this.fontName);
        // A matching row that is already selectable keeps its loading value. Example: row A with
        // url x and selectable false becomes loading and is redrawn. Row B with url y and loading
        // true is cleared. Row C with url y and loading false is untouched.
        if (zAreEqual && !fontListItem.selectable) {
            fontListItem.loading = true;
            this.items.notifyItemRangeChanged(iIntValue, 1, null);
        } else if (!zAreEqual && fontListItem.loading) {
            fontListItem.loading = false;
            this.items.notifyItemRangeChanged(iIntValue, 1, null);
        }
        return Unit.INSTANCE;
    }
}
