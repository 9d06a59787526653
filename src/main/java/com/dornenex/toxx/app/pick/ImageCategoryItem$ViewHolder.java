/*
 * Caches the three child views of an image-category row once, when the holder is created. Binding
 * code can then set the picture, title and count without repeating the lookups.
 */
package com.dornenex.toxx.app.pick;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import com.dornenex.toxx.R;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


public final class ImageCategoryItem$ViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView countView;

    public ImageCategoryItem$ViewHolder(View view) {
        super(view);

        View findViewById = view.findViewById(R.id.imageImageCategoryShowcase);
        // Each lookup fails fast with a NullPointerException quoting this expression when the row
        // lacks the view, instead of failing later at bind time.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.imageImageCategoryShowcase)");
        // The cast throws ClassCastException at construction if the view found has a different
        // type.
        this.imageView = (ImageView) findViewById;

        findViewById = view.findViewById(R.id.textImageCategoryTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.textImageCategoryTitle)");
        this.titleView = (TextView) findViewById;

        findViewById = view.findViewById(R.id.textImageCategoryCount);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.textImageCategoryCount)");
        this.countView = (TextView) findViewById;
    }
}
