/*
 * Shows one sticker shop category as a text tab in a FastAdapter list. The item's identifier is
 * the category id, and the text's selected state is copied from the selected field each time the
 * row is bound.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/** A tab of the note sticker shop (listCategory): the category's name, marked while selected. */
public final class NoteStickerCategoryItem extends AbstractItem<NoteStickerCategoryItem.ViewHolder> {
    public final NoteStickerShopCategory entity;
    /**
     * This is read only in bindView, so a change shows only after the row is bound again.
     */
    public boolean selected;

    public NoteStickerCategoryItem(NoteStickerShopCategory entity) {
        this.entity = entity;
        setIdentifier(entity.id);
    }

    /**
     * This returns the same layout id as getLayoutRes, so every category tab shares one view type.
     */
    @Override
    public int getType() {
        return R.layout.list_item_note_sticker_shop_category;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_note_sticker_shop_category;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder((TextView) v);
    }

    @Override
    public void bindView(ViewHolder holder, List<?> payloads) {
        super.bindView(holder, payloads);
        holder.text.setText(entity.name);
        holder.text.setSelected(selected);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
