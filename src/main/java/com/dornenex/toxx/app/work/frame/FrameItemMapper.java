/*
 * Stateless mapper the category adapter uses to wrap each FrameCategoryEntity in a new
 * CategoryItem row; the one shared INSTANCE serves every call.
 */
package com.dornenex.toxx.app.work.frame;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.CategoryItem;
import unnamed.FrameCategoryEntity;

public final class FrameItemMapper extends Lambda implements Function1 {
    public static final FrameItemMapper INSTANCE = new FrameItemMapper();

    @Override
    public Object invoke(Object obj) {
        FrameCategoryEntity it = (FrameCategoryEntity) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return new CategoryItem(it);
    }

    public FrameItemMapper() {
        super(1);
    }
}
