/*
 * A no-argument action that unlocks one font row and requests its details. First it appends the
 * font's id to the ids list of the object held by the fragment's premium store, when both exist.
 * It then updates the row at position through MarkItemEnabledLambda and publishes the font URL on
 * the view model's fontDetailRequest.
 */
package com.dornenex.toxx.app.settings;

import com.mikepenz.fastadapter.FastAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.List;

import unnamed.AdLoader;
import unnamed.FastAdapterUtilsKt;
import unnamed.FontListItem;

public final class FontSettingsSelectLambda extends Lambda implements Function0 {
    public final FontSettingsFragment fragment;
    public final FontListItem item;
    public final FastAdapter<FontListItem> items;
    public final int position;

    public FontSettingsSelectLambda(FontSettingsFragment fontSettingsFragment, FontListItem fontListItem, FastAdapter<FontListItem> fastAdapterRef, int i) {
        super(0);
        this.fragment = fontSettingsFragment;
        this.item = fontListItem;
        this.items = fastAdapterRef;
        this.position = i;
    }

    @Override
    public Object invoke() {
        List<Long> list;
        AdLoader adLoader = (AdLoader) this.fragment.getPremiumStore().get();
        // Skipped when the store holds nothing or ids is null; the unlock and the request still
        // happen.
        if (adLoader != null && (list = adLoader.ids) != null) {
            list.add(Long.valueOf(this.item.item.id));
        }
        // MarkItemEnabledLambda sets unlocked on the captured item, not on the row that modifyItem
        // hands it.
        FastAdapterUtilsKt.modifyItem(this.items, this.position, new MarkItemEnabledLambda(this.item));
        // Publishes the same fontUrl key that the per-row matching callbacks compare against.
        this.fragment.getViewModel().fontDetailRequest.setValue(this.item.item.fontUrl);
        return Unit.INSTANCE;
    }
}
