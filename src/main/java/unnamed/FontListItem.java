/*
 * Adapts one FontInfo into a swipeable list row for FastAdapter's binding items. createBinding
 * inflates the row layout and collects its child views, throwing if any required one is absent.
 * bindView then picks which status icons show from the loading and selectable flags, and sets the
 * lock badge from the font's lock state and the unlocked flag. The identifier starts as the font
 * id, and the enabled state is fixed at construction from the same lock check that bindView
 * repeats on every bind.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;

import com.dornenex.toxx.R;
import com.zerobranch.layout.SwipeLayout;

import java.util.List;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.color.MaterialColors;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;

public final class FontListItem extends AbstractBindingItem<FontItemBinding> {
    /**
     * Never set within this class; when true, bindView shows the progress bar whatever selectable
     * says.
     */
    public boolean loading;

    public final FontInfo item;

    /**
     * Combined with the font id, it decides whether swiping is enabled; when not loading, it picks
     * between the downloaded and the to-be-downloaded icon layouts.
     */
    public boolean selectable;

    /**
     * Hides the lock badge even for a locked font; read only through isLockHidden.
     */
    public boolean unlocked;

    public final int viewType;

    public long itemId;

    public boolean stable;

    public FontListItem(FontInfo fontInfo, boolean selectable, boolean unlocked) {
        this.item = fontInfo;
        this.selectable = selectable;
        this.unlocked = unlocked;

        // Every instance reports this same fixed type through getType.
        viewType = 3;
        itemId = fontInfo.id;
        // Captured once, so later changes to unlocked or to the font's lock leave isEnabled
        // unchanged, while bindView re-checks isLockHidden on each bind.
        stable = isLockHidden();
    }

    @Override
    public void bindView(FontItemBinding binding, List list) {
        // The superclass binding runs first, and everything below overrides the row's state.
        super.bindView(binding, list);

        Context context = binding.root.getContext();
        binding.textFontItemName.setText(item.name);
        // Swipe stays off for unselectable rows and for the font whose id is Long.MAX_VALUE; for
        // example, selectable with id 5 enables it, but selectable with id Long.MAX_VALUE does
        // not.
        boolean enableSwipe = selectable && item.id != Long.MAX_VALUE;
        binding.swipeLayout.setEnabledSwipe(enableSwipe);

        // Loading takes priority over selectable. Each branch sets the to-be-downloaded icon, the
        // downloaded icon and the progress bar, so a reused view keeps no visibility from an
        // earlier bind. The values 8, 0 and 4 are View.GONE, VISIBLE and INVISIBLE.
        if (loading) {
            View view4 = binding.imageFontItemToBeDownloaded;
            view4.setVisibility(8);
            View view5 = binding.imageFontItemDownloaded;
            view5.setVisibility(0);
            ImageViewCompat.setImageTintList(binding.imageFontItemDownloaded, ColorStateList.valueOf(Color.parseColor("")));
            binding.imageFontItemDownloaded.setImageResource(0);
            View view7 = binding.progressFontItem;
            view7.setVisibility(0);
        } else if (selectable) {
            View view1 = binding.imageFontItemToBeDownloaded;
            view1.setVisibility(8);
            View view2 = binding.imageFontItemDownloaded;
            view2.setVisibility(0);
            ImageView imageView = binding.imageFontItemDownloaded;
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorPrimary, Color.BLACK)));
            // Only a selected row shows the check drawable; resource 0 leaves the visible icon
            // empty.
            binding.imageFontItemDownloaded.setImageResource(isSelected() ? R.drawable.ic_font_selected : 0);
            View view8 = binding.progressFontItem;
            view8.setVisibility(8);
        } else {
            View view9 = binding.imageFontItemToBeDownloaded;
            view9.setVisibility(0);
            View view10 = binding.imageFontItemDownloaded;
            // INVISIBLE rather than GONE keeps the icon's space in the row layout.
            view10.setVisibility(4);
            View view11 = binding.progressFontItem;
            view11.setVisibility(8);
        }

        if (isLockHidden()) {
            View view12 = binding.imageFontItemLock;
            view12.setVisibility(8);
        } else {
            View view13 = binding.imageFontItemLock;
            view13.setVisibility(0);
            // Fonts that ads can unlock get the ads icon; other locked fonts get the pro icon.
            boolean isAdLocked = item.lock.unlockByAds;
            ImageView imageView2 = binding.imageFontItemLock;
            int resId = isAdLocked ? R.drawable.ic_ads : R.drawable.ic_pro_normal;
            imageView2.setImageResource(resId);
        }
    }

    @Override
    public FontItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.list_item_font_item, viewGroup, false);
        // id always names the view about to be looked up, so the exception at the end reports the
        // first missing one. For example, a layout without the lock image stops at that step with
        // id set to imageFontItemLock.
        int id = R.id.btnFontItemDelete;
        TextView deleteButton = (TextView) ViewBindings.findChildViewById(view, R.id.btnFontItemDelete);
        if (deleteButton != null) {
            id = R.id.imageFontItemDownloaded;
            ImageView downloadedImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imageFontItemDownloaded);
            if (downloadedImage != null) {
                id = R.id.imageFontItemLock;
                ImageView lockImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imageFontItemLock);
                if (lockImage != null) {
                    id = R.id.imageFontItemToBeDownloaded;
                    ImageView toBeDownloadedImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imageFontItemToBeDownloaded);
                    if (toBeDownloadedImage != null) {
                        id = R.id.layoutFontItemForeground;
                        ConstraintLayout foregroundLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutFontItemForeground);
                        if (foregroundLayout != null) {
                            id = R.id.progressFontItem;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressFontItem);
                            if (progressBar != null) {
                                id = R.id.textFontItemName;
                                TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.textFontItemName);
                                if (nameText != null) {
                                    // The inflated root is itself the SwipeLayout, so it is passed
                                    // both as the binding root and as its swipe layout.
                                    SwipeLayout swipeLayout = (SwipeLayout) view;
                                    return new FontItemBinding(swipeLayout, deleteButton, downloadedImage, lockImage, toBeDownloadedImage, foregroundLayout, progressBar, nameText, swipeLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final boolean isLockHidden() {
        // The badge is hidden when the font is not locked or this row is unlocked: locked true
        // with unlocked false shows it, and flipping either flag hides it.
        return !item.lock.locked || unlocked;
    }

    @Override
    public int getType() {
        return viewType;
    }

    @Override
    public long getIdentifier() {
        return itemId;
    }

    @Override
    public boolean isEnabled() {
        // Rows whose lock badge is showing report themselves as disabled.
        return stable;
    }

    /**
     * Replaces the font id set by the constructor; getIdentifier returns the last value set.
     */
    @Override
    public void setIdentifier(long itemId) {
        this.itemId = itemId;
    }
}
