/*
 * Paged RecyclerView adapter that shows NoteBackground items. DiffCallback tells the paged list
 * which rows are the same item (by id) and which have changed (by equality). onCreateViewHolder
 * inflates each row, binds its three child views by hand and attaches one click handler per
 * holder. onBindViewHolder then loads the image with a cross-fade and shows or hides a lock icon
 * chosen from the item's product flags.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.R;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import com.bumptech.glide.Glide;

public final class NoteBackgroundAdapter extends PagedListAdapter {
    /**
     * Not called here; each row's ClickHandler is given this adapter and its holder.
     */
    public final Function1<NoteBackground, Unit> onItemClick;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // The cast relies on onCreateViewHolder creating nothing but BackgroundViewHolder.
        BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(backgroundViewHolder, "holder");
        // PagedListAdapter returns null for a position whose page has not loaded yet; that case
        // clears the image in the else branch.
        NoteBackground background = getItem(i);
        ItemNoteBrushBinding binding = backgroundViewHolder.binding;
        // Clearing first cancels any load still pending for the item this recycled view showed
        // before, so an old image cannot arrive on the new row.
        Glide.with(binding.image).clear(binding.image);
        if (background != null) {
            // A null image passes a null model to Glide rather than skipping the load.
            Glide.with(binding.image).load(background.image == null ? null : background.image.getModel()).transition(DrawableTransitionOptions.withCrossFade()).into(binding.image);
            // Locked items show the lock and return early; unlocked items and null items fall
            // through to the hide at the end.
            if (background.product.locked) {
                ImageView lockView = binding.imageLock;
                Intrinsics.checkNotNullExpressionValue(lockView, "imageLock");
                lockView.setVisibility(0);
                ImageView lockImageView = binding.imageLock;
                int iconRes;
                // Items unlocked by ads get the ads icon; every other locked item gets the pro
                // icon.
                if (background.product.unlockByAds) {
                    iconRes = R.drawable.ic_ads;
                } else {
                    iconRes = R.drawable.ic_pro_normal;
                }
                lockImageView.setImageResource(iconRes);
                return;
            }
        } else {
            binding.image.setImageDrawable(null);
        }
        // Visibility 8 is GONE; hiding here on every non-locked bind stops a recycled row from
        // keeping the lock of its previous item.
        ImageView hiddenLockView = binding.imageLock;
        Intrinsics.checkNotNullExpressionValue(hiddenLockView, "imageLock");
        hiddenLockView.setVisibility(8);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_note_background, viewGroup, false);
        // missingId always names the lookup in progress, so the exception reports the first child
        // that was absent.
        int missingId = R.id.card;
        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.card);
        if (card != null) {
            missingId = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (image != null) {
                missingId = R.id.imageLock;
                ImageView imageLock = (ImageView) ViewBindings.findChildViewById(view, R.id.imageLock);
                if (imageLock != null) {
                    // Assumes the inflated root is a ConstraintLayout.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    ItemNoteBrushBinding inflate = new ItemNoteBrushBinding(layout, card, image, imageLock, 0);
                    BackgroundViewHolder backgroundViewHolder = new BackgroundViewHolder(inflate);
                    // The listener is set once when the holder is created rather than on every
                    // bind; it gets the adapter and holder, not a fixed item.
                    backgroundViewHolder.binding.getRoot().setOnClickListener(new ClickHandler(this, backgroundViewHolder));
                    return backgroundViewHolder;
                }
            }
        }
        // Reached when any of the three lookups returns null; the message carries that id's
        // resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public NoteBackgroundAdapter(Function1<? super NoteBackground, Unit> onClick) {
        // DiffCallback lets the paged list work out which rows changed between list versions.
        super(new DiffCallback());
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onItemClick = (Function1<NoteBackground, Unit>) onClick;
    }


    /** Public for ClickHandler's kind 12, which reads the clicked row (PagedListAdapter's getItem is protected). */
    @Override
    public NoteBackground getItem(int position) {
        return (NoteBackground) super.getItem(position);
    }

    /**
     * Identity is by id and content is by full equality. For example, an item that keeps id 7 but
     * has changed fields is rebound in place rather than removed and reinserted.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            NoteBackground oldBackground = (NoteBackground) oldItem;
            NoteBackground newBackground = (NoteBackground) newItem;
            Intrinsics.checkNotNull(oldBackground, "oldItem");
            Intrinsics.checkNotNull(newBackground, "newItem");
            // After the null checks this comes down to NoteBackground's own equals.
            return Intrinsics.areEqual(oldBackground, newBackground);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            NoteBackground oldBackground = (NoteBackground) oldItem;
            NoteBackground newBackground = (NoteBackground) newItem;
            Intrinsics.checkNotNull(oldBackground, "oldItem");
            Intrinsics.checkNotNull(newBackground, "newItem");
            return oldBackground.id == newBackground.id;
        }
    }

    public static final class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public final ItemNoteBrushBinding binding;

        public BackgroundViewHolder(ItemNoteBrushBinding itemNoteBrushBinding) {
            super(itemNoteBrushBinding.getRoot());
            this.binding = itemNoteBrushBinding;
        }
    }
}
