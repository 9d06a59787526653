/*
 * Serves as the update callback for an adapter item: it marks the captured category item as
 * selected, whatever item is passed in.
 */
package com.dornenex.toxx.app.work.sticker;

import com.mikepenz.fastadapter.IItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.StickerCategoryItem;

public final class MarkItemSelected extends Lambda implements Function1 {
    public final IItem<? extends RecyclerView.ViewHolder> item;

    public MarkItemSelected(IItem<? extends RecyclerView.ViewHolder> item) {
        super(1);
        this.item = item;
    }

    @Override
    public Object invoke(Object object) {
        // The argument is only null-checked; the captured item is the one changed, and it must be
        // a StickerCategoryItem or the cast throws.
        Intrinsics.checkNotNullParameter((IItem) object, "$this$updateItemAtPosition");
        ((StickerCategoryItem) item).selected = true;
        return Unit.INSTANCE;
    }
}
