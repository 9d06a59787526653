/*
 * List item that shows one category cover in a binding-based adapter list. createBinding inflates
 * the layout and resolves the three child views it needs, and throws if any is missing. bindView
 * then loads the entity's preview image with a cross-fade and 2dp rounded corners, and shows the
 * selection overlay only while the item is selected. The item's type is its layout id, and its
 * identifier starts as the entity's coverId.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.dornenex.toxx.R;

import java.util.List;
import androidx.viewbinding.ViewBindings;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class CategoryCoverItem extends AbstractBindingItem<CategoryCoverBinding> {
    public final CategoryCoverEntity entity;
    /**
     * Used as the view type, so every cover item shares one view type.
     */
    public final int layoutId = R.layout.list_item_category_cover;
    /**
     * Starts as the entity's coverId, but setIdentifier can replace it.
     */
    public long itemId;
    
    @Override
    public void bindView(final CategoryCoverBinding binding, final List payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(binding, payloads);
        // The cross-fade runs when the drawable arrives; the rounded-corner transform is added to
        // the same request below before into starts the load.
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> animate = Glide.with(binding.root.getContext()).load(this.entity.previewImageUrl).transition(DrawableTransitionOptions.withCrossFade());
        final Context context = binding.root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "root.context");
        // The corner radius is converted from 2dp to pixels for this context's display, so it
        // looks the same size on any screen density.
        animate.transform(new RoundedCorners(AppUtilsKt.dpToPx(context, 2))).into(binding.imageCategoryCover);
        final View viewCategoryCoverSelect = binding.viewCategoryCoverSelect;
        Intrinsics.checkNotNullExpressionValue(viewCategoryCoverSelect, "viewCategoryCoverSelect");
        // 0 and 8 are View.VISIBLE and View.GONE, so an unselected item takes no space for the
        // overlay.
        viewCategoryCoverSelect.setVisibility(isSelected() ? 0 : 8);
    }
    
    @Override
    public CategoryCoverBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final View view = layoutInflater.inflate(R.layout.list_item_category_cover, viewGroup, false);
        // missingId is advanced before each lookup, so the exception names the first view that was
        // not found.
        int missingId = R.id.imageCategoryCover;
        final ImageView imageCategoryCover = (ImageView) ViewBindings.findChildViewById(view, R.id.imageCategoryCover);
        if (imageCategoryCover != null) {
            missingId = R.id.imageCategoryCoverBackground;
            final ImageView imageCategoryCoverBackground = (ImageView) ViewBindings.findChildViewById(view, R.id.imageCategoryCoverBackground);
            if (imageCategoryCoverBackground != null) {
                missingId = R.id.viewCategoryCoverSelect;
                final View viewCategoryCoverSelect = ViewBindings.findChildViewById(view, R.id.viewCategoryCoverSelect);
                if (viewCategoryCoverSelect != null) {
                    // The layout root must be a ConstraintLayout, or the cast throws.
                    return new CategoryCoverBinding((ConstraintLayout) view, imageCategoryCover, imageCategoryCoverBackground, viewCategoryCoverSelect);
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        // Failing here means the layout file and this code disagree about view ids.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public int getType() {
        return this.layoutId;
    }
    
    @Override
    public long getIdentifier() {
        return this.itemId;
    }
    
    @Override
    public void setIdentifier(final long itemId) {
        this.itemId = itemId;
    }
    
    public CategoryCoverItem(final CategoryCoverEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        this.entity = entity;
        this.itemId = entity.coverId;
    }
}
