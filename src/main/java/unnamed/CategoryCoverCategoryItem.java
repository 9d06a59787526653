/*
 * Represents one category cover as a FastAdapter list row: it inflates and binds its row views,
 * then loads the cover image and sets lock, selection and indicator visibility from the category
 * and the item's state. The row type is the layout resource id, so every such item shares one view
 * type. The identifier starts as the category id but can be replaced through setIdentifier.
 * createBinding must succeed before bindView, which reads the category's image URL, lock settings
 * and item count each time a row is bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornenex.toxx.R;

import java.util.List;
import androidx.viewbinding.ViewBindings;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class CategoryCoverCategoryItem extends AbstractBindingItem<ItemCategoryCoverCategoryBinding> {

    public final int layoutId;
    public long itemId;

    public final CategoryCover category;
    public boolean unlocked;

    /**
     * The unlocked flag is kept apart from the category's own lock, so a locked category can still
     * be shown as open when the caller passes true.
     */
    public CategoryCoverCategoryItem(CategoryCover category, boolean unlocked) {
        this.category = category;
        this.unlocked = unlocked;
        this.layoutId = R.layout.list_item_category_cover_category;
        this.itemId = category.id;
    }

    @Override
    public int getType() {
        return layoutId;
    }

    @Override
    public long getIdentifier() {
        return itemId;
    }

    @Override
    public void setIdentifier(long itemId) {
        this.itemId = itemId;
    }

    public boolean isLockVisible() {
        return isUnlocked();
    }

    /**
     * A row counts as unlocked when the category lock is not locked or the unlocked flag is set;
     * only a locked lock together with a false flag yields false.
     */
    public final boolean isUnlocked() {
        return !category.lock.locked || unlocked;
    }

    @Override
    public ItemCategoryCoverCategoryBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_item_category_cover_category, parent, false);
        // Tracks the id of the first child view that could not be found
        int missingId = R.id.imageCategoryCoverBackground;
        // Each lookup runs only after the previous view was found, and missingId is moved forward
        // just before it, so on failure it names the first absent view. For example, if the lock
        // image is missing, the exception names imageCategoryCoverCategoryLock even when later
        // views exist.
        ImageView imageBackground = (ImageView) ViewBindings.findChildViewById(view, R.id.imageCategoryCoverBackground);
        if (imageBackground != null) {
            missingId = R.id.imageCategoryCoverCategory;
            ImageView imageCategory = (ImageView) ViewBindings.findChildViewById(view, R.id.imageCategoryCoverCategory);
            if (imageCategory != null) {
                missingId = R.id.imageCategoryCoverCategoryLock;
                ImageView imageLock = (ImageView) ViewBindings.findChildViewById(view, R.id.imageCategoryCoverCategoryLock);
                if (imageLock != null) {
                    missingId = R.id.layoutCategoryCoverCategoryIndicator;
                    FrameLayout layoutIndicator = (FrameLayout) ViewBindings.findChildViewById(view,
                            R.id.layoutCategoryCoverCategoryIndicator);
                    if (layoutIndicator != null) {
                        missingId = R.id.viewCategoryCoverCategoryMultipleIndicator;
                        LinearLayout layoutMultipleIndicator = (LinearLayout) ViewBindings.findChildViewById(view,
                                R.id.viewCategoryCoverCategoryMultipleIndicator);
                        if (layoutMultipleIndicator != null) {
                            missingId = R.id.viewCategoryCoverCategorySingleIndicator;
                            ImageView imageSingleIndicator = (ImageView) ViewBindings.findChildViewById(view,
                                    R.id.viewCategoryCoverCategorySingleIndicator);
                            if (imageSingleIndicator != null) {
                                return new ItemCategoryCoverCategoryBinding((ConstraintLayout) view, imageBackground,
                                        imageCategory, imageLock, layoutIndicator, layoutMultipleIndicator,
                                        imageSingleIndicator);
                            }
                        }
                    }
                }
            }
        }
        // The id is turned into its full resource name, so the exception message names the layout
        // view rather than a bare integer.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindView(ItemCategoryCoverCategoryBinding binding, List payloads) {
        super.bindView(binding, payloads);

        // The cover image is loaded through Glide with a cross-fade, then given 3 dp rounded
        // corners, converted to pixels for the row's context, and placed into the category image
        // view.
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(binding.root.getContext())
                        .load(category.imageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade());

        (request.transform(new RoundedCorners(
                AppUtilsKt.dpToPx(binding.root.getContext(), 3))))
                .into(binding.imageCategoryCoverCategory);

        // Unlocked rows hide the lock icon with GONE. Locked rows show it, with the ad icon when
        // the lock allows unlocking by ad and the pro icon otherwise.
        if (isUnlocked()) {
            binding.imageCategoryCoverCategoryLock.setVisibility(View.GONE);
        } else {
            binding.imageCategoryCoverCategoryLock.setVisibility(View.VISIBLE);

            if (category.lock.unlockByAd) {
                binding.imageCategoryCoverCategoryLock.setImageResource(R.drawable.ic_ads);
            } else {
                binding.imageCategoryCoverCategoryLock.setImageResource(R.drawable.ic_pro_normal);
            }
        }

        // INVISIBLE rather than GONE keeps the indicator's space reserved in the layout while it
        // is hidden.
        binding.layoutCategoryCoverCategoryIndicator.setVisibility(isSelected() ? View.VISIBLE : View.INVISIBLE);

        // Exactly one of the two indicators is visible: a category with two or more items shows
        // the multiple indicator, and one with zero or one item shows the single indicator.
        if (category.items.size() > 1) {
            binding.viewCategoryCoverCategoryMultipleIndicator.setVisibility(View.VISIBLE);
            binding.viewCategoryCoverCategorySingleIndicator.setVisibility(View.INVISIBLE);
        } else {
            binding.viewCategoryCoverCategoryMultipleIndicator.setVisibility(View.INVISIBLE);
            binding.viewCategoryCoverCategorySingleIndicator.setVisibility(View.VISIBLE);
        }
    }

}
