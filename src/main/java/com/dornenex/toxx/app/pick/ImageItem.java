/*
 * A FastAdapter item for one device image, keyed by the image's id, that sizes its holder's image
 * to a square and loads the image's uri with Glide.
 */
package com.dornenex.toxx.app.pick;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dornenex.toxx.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import unnamed.DeviceImage;

/** A device image in the picker grid, a square of size pixels. */
public final class ImageItem extends AbstractItem<ImageItem$ViewHolder> {
    public final DeviceImage image;
    private final int size;

    public ImageItem(DeviceImage image, int size) {
        this.image = image;
        this.size = size;
        setIdentifier(image.getId());
    }

    @Override
    public int getType() {
        return R.id.imagePickItem;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_image_pick;
    }

    @Override
    public ImageItem$ViewHolder getViewHolder(View v) {
        return new ImageItem$ViewHolder(v);
    }

    @Override
    public void bindView(ImageItem$ViewHolder holder, List<?> payloads) {
        super.bindView(holder, payloads);
        // Holders are reused across items, so both sides are written on every bind; e.g. size 360
        // gives a 360 by 360 pixel view whatever the previous item set.
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        params.width = size;
        params.height = size;
        holder.imageView.setLayoutParams(params);
        Glide.with(holder.imageView).load(image.getUri()).into(holder.imageView);
    }
}
