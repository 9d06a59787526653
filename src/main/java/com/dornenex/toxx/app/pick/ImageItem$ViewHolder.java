/*
 * Keeps the single image view of a picker row, looked up once when the holder is created.
 */
package com.dornenex.toxx.app.pick;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import com.dornenex.toxx.R;

import androidx.recyclerview.widget.RecyclerView;


public final class ImageItem$ViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ImageItem$ViewHolder(View view) {
        super(view);

        View findViewById = view.findViewById(R.id.imagePickItem);
        // Throws at construction if the row has no view with this id, rather than at first use.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.imagePickItem)");
        this.imageView = (ImageView) findViewById;
    }
}
