/*
 * A FastAdapter item for one album that keys the row by the album's id and fills title, count and
 * cover into its holder on bind.
 */
package com.dornenex.toxx.app.pick;

import android.view.View;

import com.bumptech.glide.Glide;
import com.dornenex.toxx.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import unnamed.BucketItem;

/** An album row in the picker: cover, title and image count. */
public final class ImageCategoryItem extends AbstractItem<ImageCategoryItem$ViewHolder> {
    public final BucketItem category;

    public ImageCategoryItem(BucketItem category) {
        this.category = category;
        setIdentifier(category.getId());
    }

    @Override
    public int getType() {
        // A resource id serves as the view type number, as in ImageItem, so the types of different
        // items stay apart.
        return R.id.textImageCategoryTitle;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_image_category;
    }

    @Override
    public ImageCategoryItem$ViewHolder getViewHolder(View v) {
        return new ImageCategoryItem$ViewHolder(v);
    }

    @Override
    public void bindView(ImageCategoryItem$ViewHolder holder, List<?> payloads) {
        super.bindView(holder, payloads);
        holder.titleView.setText(category.getTitle());
        holder.countView.setText(String.valueOf(category.getCount()));
        if (category.getCover() != null) {
            Glide.with(holder.imageView).load(category.getCover().getUri()).into(holder.imageView);
        } else {
            // With no cover, any pending Glide load is cancelled and the image emptied, so a
            // reused holder does not keep showing the previous album's cover.
            Glide.with(holder.imageView).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
    }
}
