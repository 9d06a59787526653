package com.dornenex.toxx.app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.FontListItem;

/**
 * Predicate on the font URL (the key it is downloaded and kept under). The matching item becomes selectable and loses loading; the result
 * says whether it matched.
 */
public final class SelectFontLambda extends Lambda implements Function1 {
    public final String fontName;

    public SelectFontLambda(String str) {
        super(1);
        this.fontName = str;
    }

    @Override
    public Object invoke(Object obj) {
        FontListItem fontListItem = (FontListItem) obj;
        Intrinsics.checkNotNullParameter(fontListItem, "item");
        boolean zAreEqual = Intrinsics.areEqual(fontListItem.item.fontUrl, this.fontName);
        if (zAreEqual) {
            fontListItem.selectable = true;
            fontListItem.loading = false;
        }
        return Boolean.valueOf(zAreEqual);
    }
}
