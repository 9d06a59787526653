/*
 * FastAdapter list row for one sticker in the shop detail list. It inflates a row holding a single
 * image and loads the sticker's thumbnail into it with a cross-fade. The row is identified by the
 * sticker's id, while equals and hashCode go by the entity alone, so two items for equal entities
 * compare equal even when their identifiers differ.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.work.databinding.ListItemWorkStickerShopItemDetailBinding;

import java.util.List;

import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
public final class WorkStickerShopItemStickerItem extends AbstractBindingItem<ListItemWorkStickerShopItemDetailBinding> {

    public final StickerEntity entity;
    public final int layoutRes;
    /**
     * Starts as the entity's id; setIdentifier can replace it later without changing the entity.
     */
    public long itemId;

    public WorkStickerShopItemStickerItem(StickerEntity entity) {
        this.entity = entity;
        layoutRes = R.layout.list_item_work_sticker_shop_item_detail;
        itemId = entity.id;
    }

    @NonNull
    @Override
    public ListItemWorkStickerShopItemDetailBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Not attached to parent, because the RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.list_item_work_sticker_shop_item_detail, parent, false);
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
        // A layout without the image view fails here with that view's resource name.
        if (image == null) {
            String resourceName = view.getResources().getResourceName(R.id.image);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout's root must be a ConstraintLayout, or this cast throws.
        return new ListItemWorkStickerShopItemDetailBinding((ConstraintLayout) view, image);
    }

    @Override
    public void bindView(@NonNull ListItemWorkStickerShopItemDetailBinding binding, @NonNull List<?> payloads) {
        // The base class binds first; the image load is added on top of it.
        super.bindView(binding, payloads);
        // Glide.with(view) ties the request to that view, so loading for a recycled row replaces
        // the earlier request.
        Glide.with(binding.detailImage).load(entity.thumb).transition(DrawableTransitionOptions.withCrossFade()).into(binding.detailImage);
    }

    @Override
    public int getType() {
        // The view type is the layout id, so every row shares one type and rows can be reused for
        // any sticker.
        return layoutRes;
    }

    @Override
    public long getIdentifier() {
        return itemId;
    }

    @Override
    public void setIdentifier(long id) {
        itemId = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkStickerShopItemStickerItem)) return false;
        WorkStickerShopItemStickerItem that = (WorkStickerShopItemStickerItem) other;
        // Only the entity is compared; itemId is ignored, matching hashCode below.
        if (!entity.equals(that.entity)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return entity.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "WorkStickerShopItemStickerItem(entity=" + entity + ')';
    }
}
