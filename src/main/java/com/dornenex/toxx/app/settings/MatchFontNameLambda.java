package com.dornenex.toxx.app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.FontListItem;

/**
 * Predicate on the font URL (the key it is downloaded and kept under). It sets selectable on the matching item and returns whether the item
 * matched.
 */
public final class MatchFontNameLambda extends Lambda implements Function1 {
    public final String fontName;

    public MatchFontNameLambda(String str) {
        super(1);
        this.fontName = str;
    }

    @Override
    public Object invoke(Object obj) {
        FontListItem fontListItem = (FontListItem) obj;
        Intrinsics.checkNotNullParameter(fontListItem, "item");
        // areEqual treats two nulls as equal, so a null fontName matches the system font (no URL).
        boolean zAreEqual = Intrinsics.areEqual(fontListItem.item.fontUrl, this.fontName);
        if (zAreEqual) {
            fontListItem.selectable = true;
        }
        return Boolean.valueOf(zAreEqual);
    }
}
