/*
 * Paged RecyclerView adapter for note brushes. onCreateViewHolder inflates the row, looks up its
 * card, image and lock views by id, and attaches a ClickHandler holding the adapter and holder;
 * onBindViewHolder clears any pending image load, shows either a bundled drawable or a remote
 * preview for the brush type, and shows a lock badge whose icon depends on how the brush unlocks.
 * DiffCallback lets the paging list tell moved rows from changed ones.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.R;
import androidx.paging.PagedListAdapter;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NoteBrushAdapter extends PagedListAdapter {
    /**
     * Called with the clicked brush; ClickHandler reads the item via getItem.
     */
    public final Function1<NoteBrushEntity, Unit> onClick;
    public NoteBrushAdapter(Function1<? super NoteBrushEntity, Unit> onClick) {
        // The diff callback is needed so paged updates animate per row instead of rebinding
        // everything.
        super(new DiffCallback());
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onClick = (Function1<NoteBrushEntity, Unit>) onClick;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int lockIconRes;
        BrushViewHolder brushViewHolder = (BrushViewHolder) holder;
        Intrinsics.checkNotNullParameter(brushViewHolder, "holder");
        NoteBrushEntity entity = (NoteBrushEntity) getItem(i);
        ItemNoteBrushBinding itemNoteBrushBinding = brushViewHolder.binding;
        // Rows are recycled, so a load started for an earlier brush must be cancelled or its image
        // could land on this row.
        com.bumptech.glide.Glide.with(itemNoteBrushBinding.image).clear(itemNoteBrushBinding.image);
        // A null item is a placeholder not yet paged in: the image is blanked and, falling
        // through, the lock badge is hidden.
        if (entity == null) {
            itemNoteBrushBinding.image.setImageDrawable(null);
        } else {
            int type = entity.type;
            // Types -13, -11 and -10 use bundled drawables; every other type loads previewImageUrl
            // with a cross-fade.
            if (!(type == -13)) {
                if (!(type == -11)) {
                    if (!(type == -10)) {
                        com.bumptech.glide.Glide.with(itemNoteBrushBinding.image).load(entity.previewImageUrl).transition(DrawableTransitionOptions.withCrossFade()).into(itemNoteBrushBinding.image);
                    } else {
                        itemNoteBrushBinding.image.setImageResource(R.drawable.ic_note_brush_solid_line);
                    }
                } else {
                    itemNoteBrushBinding.image.setImageResource(R.drawable.ic_note_brush_dotted_line);
                }
            } else {
                itemNoteBrushBinding.image.setImageResource(R.drawable.ic_note_brush_primary_outline);
            }
            // Unlocked brushes skip this block and reach the hide step below.
            if (entity.product.locked) {
                // Brushes unlocked by ads get the ads icon, others the pro icon; in both cases the
                // badge becomes visible.
                if (entity.product.unlockByAds) {
                    View view = itemNoteBrushBinding.imageLock;
                    Intrinsics.checkNotNullExpressionValue(view, "imageLock");
                    view.setVisibility(0);
                    lockIconRes = R.drawable.ic_ads;
                } else {
                    View view2 = itemNoteBrushBinding.imageLock;
                    Intrinsics.checkNotNullExpressionValue(view2, "imageLock");
                    view2.setVisibility(0);
                    lockIconRes = R.drawable.ic_pro_normal;
                }
                itemNoteBrushBinding.imageLock.setImageResource(lockIconRes);
                // Returns early so the badge is not hidden again by the code below.
                return;
            }
        }
        // Visibility 8 is GONE, so the badge takes no space.
        View view3 = itemNoteBrushBinding.imageLock;
        Intrinsics.checkNotNullExpressionValue(view3, "imageLock");
        view3.setVisibility(8);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_note_brush, parent, false);
        // Holds the id being checked, so a missing view throws with that id's resource name, such
        // as the image id when the card exists but the image does not.
        int missingId = R.id.card;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(itemView, R.id.card);
        if (materialCardView != null) {
            missingId = R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.image);
            if (imageView != null) {
                missingId = R.id.imageLock;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(itemView, R.id.imageLock);
                if (imageView2 != null) {
                    ItemNoteBrushBinding binding = new ItemNoteBrushBinding((ConstraintLayout) itemView, materialCardView, imageView, imageView2, 1);
                    BrushViewHolder brushViewHolder = new BrushViewHolder(binding);
                    // The listener goes on the whole row, created once per holder, not on each
                    // bind.
                    brushViewHolder.binding.getRoot().setOnClickListener(new ClickHandler(this, brushViewHolder));
                    return brushViewHolder;
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    /** Public for ClickHandler's kind 14, which reads the clicked row (PagedListAdapter's getItem is protected). */
    @Override
    public NoteBrushEntity getItem(int position) {
        return (NoteBrushEntity) super.getItem(position);
    }

    /**
     * Rows count as the same brush when ids match and as unchanged when the entities are equal, so
     * an edited brush with the same id rebinds in place instead of moving.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            NoteBrushEntity oldBrush = (NoteBrushEntity) oldItem;
            NoteBrushEntity newBrush = (NoteBrushEntity) newItem;
            Intrinsics.checkNotNull(oldBrush, "oldItem");
            Intrinsics.checkNotNull(newBrush, "newItem");
            return Intrinsics.areEqual(oldBrush, newBrush);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            NoteBrushEntity oldBrush = (NoteBrushEntity) oldItem;
            NoteBrushEntity newBrush = (NoteBrushEntity) newItem;
            Intrinsics.checkNotNull(oldBrush, "oldItem");
            Intrinsics.checkNotNull(newBrush, "newItem");
            return oldBrush.id == newBrush.id;
        }
    }

    /**
     * Keeps the binding so rebinding reaches the views without looking them up again.
     */
    public static final class BrushViewHolder extends RecyclerView.ViewHolder {
        public final ItemNoteBrushBinding binding;
        public BrushViewHolder(ItemNoteBrushBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
