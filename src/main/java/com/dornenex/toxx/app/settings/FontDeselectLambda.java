package com.dornenex.toxx.app.settings;

import com.mikepenz.fastadapter.FastAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.FontListItem;

/**
 * Per-item pass. It turns selectable off on the item whose font URL is fontName and, if that item was selected,
 * clears the detail request.
 */
public final class FontDeselectLambda extends Lambda implements Function2 {
    public final String fontName;
    public final FastAdapter<FontListItem> items;
    public final FontSettingsFragment fragment;

    public FontDeselectLambda(String str, FastAdapter<FontListItem> fastAdapterRef, FontSettingsFragment fontSettingsFragment) {
        super(2);
        this.fontName = str;
        this.items = fastAdapterRef;
        this.fragment = fontSettingsFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        FontListItem fontListItem = (FontListItem) obj;
        int iIntValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(fontListItem, "item");
        if (Intrinsics.areEqual(fontListItem.item.fontUrl, this.fontName)) {
            fontListItem.selectable = false;
            // The row is notified even when selectable was already false.
            this.items.notifyItemRangeChanged(iIntValue, 1, null);
            if (fontListItem.isSelected()) {
                FontSettingsFragment fontSettingsFragment = this.fragment;
                int i = FontSettingsFragment.DEFAULT_INDEX;
                // Setting null clears fontDetailRequest; this happens only for the selected item.
                fontSettingsFragment.getViewModel().fontDetailRequest.setValue(null);
            }
        }
        return Unit.INSTANCE;
    }
}
