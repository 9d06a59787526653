/*
 * Shows one sticker's preview image in a FastAdapter list with view binding. createBinding
 * inflates the row and wraps it, and bindView loads entity.previewImageUrl into the image with
 * Glide. The item's identifier is the sticker id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.note.databinding.ListItemNoteStickerShopItemDetailBinding;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import java.util.List;

/** One sticker of a note sticker pack in its detail (ScreenObserver kind 6): its preview. */
public final class NoteStickerItem extends AbstractBindingItem<ListItemNoteStickerShopItemDetailBinding> {
    public final NoteStickerEntity entity;

    public NoteStickerItem(NoteStickerEntity entity) {
        this.entity = entity;
        setIdentifier(entity.stickerId);
    }

    @Override
    public ListItemNoteStickerShopItemDetailBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // The row is inflated with attachToRoot false so the RecyclerView can add it itself.
        View view = inflater.inflate(R.layout.list_item_work_sticker_shop_item_detail, parent, false);
        ImageView image = ViewBindings.findChildViewById(view, R.id.image);
        // The image child is required to build the binding, so its absence fails here at once,
        // naming the missing id's resource name.
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image)));
        }
        return new ListItemNoteStickerShopItemDetailBinding((ConstraintLayout) view, image);
    }

    @Override
    public void bindView(ListItemNoteStickerShopItemDetailBinding binding, List<?> payloads) {
        super.bindView(binding, payloads);
        Glide.with(binding.image).load(entity.previewImageUrl).into(binding.image);
    }

    /**
     * The layout id doubles as the view type, so all these rows share one view type.
     */
    @Override
    public int getType() {
        return R.layout.list_item_work_sticker_shop_item_detail;
    }
}
