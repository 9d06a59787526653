/*
 * Draws a background strip under each row of sticker shop items, placed by the image in the row's
 * first item. It draws in onDraw, so the strip is painted beneath the item views.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
public final class StickerShopItemDecoration extends RecyclerView.ItemDecoration {
    public final Drawable backgroundDrawable;
    public final int verticalOffset;
    public final int horizontalInset;
    public final int dividerOffset;

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State yVar) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(yVar, "state");
        RecyclerView.Adapter eVar = recyclerView.getAdapter();

        int itemCount = 0;
        if (eVar != null) {
            itemCount = eVar.getItemCount();
        }

        // With no adapter or no items there is nothing to draw.
        if (itemCount == 0) return;

        Iterator<View> iterator = ViewGroupKt.getChildren(recyclerView).iterator();
        while (true) {
            Iterator<View> childIterator = iterator;
            if (!childIterator.hasNext()) return;

            View itemView = (View) childIterator.next();
            // only the first item of each row of three gets the background
            if (recyclerView.getChildAdapterPosition(itemView) % 3 != 0) continue;

            View imageView = itemView.findViewById(R.id.image);
            // Children without an image view are skipped.
            if (imageView == null) continue;


            // Bottom of the image in RecyclerView coordinates: its bottom inside the item plus the
            // item's top.
            int bottom = imageView.getBottom() + itemView.getTop();
            // The strip spans the width minus horizontalInset on each side. It runs from
            // verticalOffset − dividerOffset above that line to dividerOffset below it, so with
            // the 15 and 4 dp values that is 11 dp above and 4 dp below.
            backgroundDrawable.setBounds(horizontalInset, bottom - (verticalOffset - dividerOffset), recyclerView.getWidth() - horizontalInset, bottom + dividerOffset);
            backgroundDrawable.draw(canvas);
        }
    }

    public StickerShopItemDecoration(Context context) {
        this.backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.image_work_sticker_shop_item_background);
        this.verticalOffset = AppUtilsKt.dpToPx(context, 15);
        this.horizontalInset = AppUtilsKt.dpToPx(context, 14);
        this.dividerOffset = AppUtilsKt.dpToPx(context, 4);
    }
}
