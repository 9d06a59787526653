/*
 * List row for one explorer entry, built on a view binding: a card holding a background image and
 * an image loaded from the entry's URL. createBinding inflates the layout and resolves the three
 * child views. bindView does a full bind when there are no payloads, and otherwise only refreshes
 * the selection stroke. The identifier starts as the entry id, and equality uses the entity and
 * the selected flag, so a selection change makes two items unequal while their identifier stays
 * the same.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.R;

import java.util.Iterator;
import java.util.List;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.jvm.internal.Intrinsics;

public final class ExplorerEntryItem extends AbstractBindingItem<ListItemExplorerEntryBinding> {

    public final ExplorerEntryEntity entity;
    /**
     * Whether this row is drawn as selected, which shows as a thicker card outline.
     */
    public final boolean select;

    public final int layoutRes = R.layout.list_item_explorer_entry;
    /**
     * Starts as entity.entryId but can be replaced through setIdentifier; equals and hashCode
     * ignore it.
     */
    public long id;

    public ExplorerEntryItem(ExplorerEntryEntity entity, boolean select) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        this.entity = entity;
        this.select = select;
        this.id = entity.entryId;
    }

    @Override
    public ListItemExplorerEntryBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.list_item_explorer_entry, parent, false);
        // Each step stores the id it is about to look up, so if a lookup returns null the
        // exception names that view. For example, a missing image reports R.id.image.
        int i = R.id.card;
        MaterialCardView card = (MaterialCardView)ViewBindings.findChildViewById(root, R.id.card);
        if (card != null) {
            i = R.id.image;
            ImageView image = (ImageView)ViewBindings.findChildViewById(root, R.id.image);
            if (image != null) {
                i = R.id.imageBg;
                ImageView imageBg = (ImageView)ViewBindings.findChildViewById(root, R.id.imageBg);
                if (imageBg != null) {
                    return new ListItemExplorerEntryBinding((ConstraintLayout) root, card, image, imageBg);
                }
            }
        }

        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void bindView(ListItemExplorerEntryBinding binding, List payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(binding, payloads);
        // A non-empty payload list means a partial update: only the stroke is reapplied, once for
        // each Marker payload. Other payload types are ignored, and the image is not reloaded.
        if (!payloads.isEmpty()) {
            Iterator iterator = payloads.iterator();
            while(iterator.hasNext()) {
                Object payload = iterator.next();
                if (payload instanceof ExplorerEntryItem.Marker) {
                    applyStrokeWidth(binding);
                }
            }
        } else {
            // Full bind: sets the stroke and loads the entity image with a cross-fade into the
            // image view.
            applyStrokeWidth(binding);

            com.bumptech.glide.Glide.with(binding.image).load(this.entity.imageUrl).transition(DrawableTransitionOptions.withCrossFade()).into(binding.image);

        }
    }

    public final void applyStrokeWidth(ListItemExplorerEntryBinding binding) {
        Context context = binding.root.getContext();
        MaterialCardView card = binding.card;
        int strokeWidth;
        // Selected rows get a 3 dp stroke converted to pixels for the current context. Unselected
        // rows get 0, which removes the outline a recycled view may still show.
        if (this.select) {
            Intrinsics.checkNotNullExpressionValue(context, "context");
            strokeWidth = AppUtilsKt.dpToPx(context, 3);
        } else {
            strokeWidth = 0;
        }
        card.setStrokeWidth(strokeWidth);
    }

    @Override
    public int getType() {
        // Every item of this class reports the same layout resource as its view type, so all of
        // them share one type.
        return this.layoutRes;
    }

    @Override
    public long getIdentifier() {
        return this.id;
    }

    @Override
    public void setIdentifier(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(!(obj instanceof ExplorerEntryItem)) {
            return false;
        } else {
            ExplorerEntryItem other = (ExplorerEntryItem)obj;
            return !Intrinsics.areEqual(this.entity, other.entity)?false:this.select == other.select;
        }
    }

    @Override
    public int hashCode() {
        // Adds 1 when selected, so the same entity hashes to entity.hashCode()*31 when unselected
        // and that value plus 1 when selected.
        return this.entity.hashCode() * 31 + (this.select?1:0);
    }

    @Override
    public String toString() {
        return StringFormatter.finish(StringBuilderFactory.create("ExplorerEntryItem(entity=").append(this.entity).append(", select="), this.select, ')');
    }

    /**
     * Singleton payload object that asks bindView to refresh only the selection stroke.
     */
    public static final class Marker {
        public static final ExplorerEntryItem.Marker INSTANCE = new ExplorerEntryItem.Marker();

    }
}
