package com.dornenex.toxx.app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.FontListItem;

/**
 * Predicate on font name. It sets selectable on the matching item and returns whether the item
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
        // areEqual treats two nulls as equal, so a null fontName matches items whose name is null.
        boolean zAreEqual = Intrinsics.areEqual(fontListItem.item.name, this.fontName);
        if (zAreEqual) {
            fontListItem.selectable = true;
        }
        return Boolean.valueOf(zAreEqual);
    }
}
