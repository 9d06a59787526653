/*
 * List item for a device category cover, built on view binding: createBinding inflates the layout
 * and finds its five child views, and bindView shows either a loaded cover image with an overlay
 * and white icon tint, or no image with a gray tint. Availability combines the locked and unlocked
 * flags and drives both the lock icon and whether the item is enabled. imageUri can be replaced
 * through setImageUri before the next bind.
 */
package unnamed;

import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.dornenex.toxx.R;

import java.util.List;
import androidx.core.net.UriKt;
import androidx.core.widget.ImageViewCompat;
import android.content.res.ColorStateList;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceCategoryCoverItem extends AbstractBindingItem<ListItemCategoryCoverDeviceBinding> {

    /**
     * Available unless locked without being unlocked; e.g. locked true and unlocked false gives
     * false, while locked true and unlocked true gives true.
     */
    public final boolean isAvailable() {
        return !this.locked || this.unlocked;
    }
    public boolean locked;

    public String imageUri;
    public boolean unlocked;

    /**
     * The defaults mask replaces arguments: bit 1 forces locked to false, bit 2 sets the image to
     * an empty string, bit 4 forces unlocked to false; e.g. mask 7, as the no-argument constructor
     * passes, ignores all three arguments.
     */
    public DeviceCategoryCoverItem(boolean locked, String image, boolean unlocked, int defaults) {
        if ((defaults & 1) != 0) {
            locked = false;
        }
        // Without the default flag the image argument is used and must not be null.
        String imageUri;
        if ((defaults & 2) != 0) {
            imageUri = "";
        } else {
            imageUri = image;
        }
        Intrinsics.checkNotNullParameter(imageUri, "image");
        this.locked = locked;
        this.imageUri = imageUri;
        this.unlocked = (defaults & 4) != 0 ? false : unlocked;
    }

    @Override
    public int getType() {
        // The layout resource id doubles as the adapter view type, so all items of this class
        // share one type.
        return this.layoutRes;
    }

    public final int layoutRes = R.layout.list_item_category_cover_device;

    @Override
    public boolean isEnabled() {
        return isAvailable();
    }

    @Override
    public ListItemCategoryCoverDeviceBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.list_item_category_cover_device, viewGroup, false);
        // missingId is advanced before each lookup, so when a lookup returns null the thrown
        // exception names the view that was not found.
        int missingId = R.id.imageCategoryCoverBackground;
        ImageView background = (ImageView) ViewBindings.findChildViewById(view, R.id.imageCategoryCoverBackground);
        if (background != null) {
            missingId = R.id.imageCategoryCoverCategory;
            ImageView category = (ImageView) ViewBindings.findChildViewById(view, R.id.imageCategoryCoverCategory);
            if (category != null) {
                missingId = R.id.imageCategoryCoverCategoryAdd;
                ImageView categoryAdd = (ImageView) ViewBindings.findChildViewById(view, R.id.imageCategoryCoverCategoryAdd);
                if (categoryAdd != null) {
                    missingId = R.id.imageCategoryCoverCategoryLock;
                    ImageView categoryLock = (ImageView) ViewBindings.findChildViewById(view, R.id.imageCategoryCoverCategoryLock);
                    if (categoryLock != null) {
                        missingId = R.id.viewCategoryCoverCategoryImageOverlay;
                        View overlay = ViewBindings.findChildViewById(view, R.id.viewCategoryCoverCategoryImageOverlay);
                        if (overlay != null) {
                            return new ListItemCategoryCoverDeviceBinding((ConstraintLayout) view, background, category, categoryAdd, categoryLock, overlay);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindView(ListItemCategoryCoverDeviceBinding listItemCategoryCoverDeviceBinding, List list) {
        Intrinsics.checkNotNullParameter(listItemCategoryCoverDeviceBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(listItemCategoryCoverDeviceBinding, list);
        View view = listItemCategoryCoverDeviceBinding.imageCategoryCoverCategoryLock;
        Intrinsics.checkNotNullExpressionValue(view, "imageCategoryCoverCategoryLock");
        // The lock icon is visible (0) when the item is unavailable and gone (8) otherwise.
        view.setVisibility(!isAvailable() ? 0 : 8);
        // Any earlier image request on the background view is cancelled first, since a reused row
        // may still be loading another item's cover.
        Glide.with(listItemCategoryCoverDeviceBinding.root.getContext()).clear(listItemCategoryCoverDeviceBinding.imageCategoryCoverBackground);
        if (!StringUtils.isEmpty(this.imageUri)) {
            RequestBuilder request = Glide.with(listItemCategoryCoverDeviceBinding.root.getContext()).load(this.imageUri).transition(DrawableTransitionOptions.withCrossFade());
            try {
                // When the URI resolves to a file, its last modified time becomes the request
                // signature, so a changed file at the same URI is not served from the image cache;
                // if any step throws, the load proceeds without a signature.
                Uri parse = Uri.parse(this.imageUri);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                Long lastModified = UriKt.toFile(parse).lastModified();
                request = (RequestBuilder) request.signature(new ObjectKey(lastModified));
            } catch (Exception unused) {
            }
            request.into(listItemCategoryCoverDeviceBinding.imageCategoryCoverBackground);
            View overlay = listItemCategoryCoverDeviceBinding.viewCategoryCoverCategoryImageOverlay;
            Intrinsics.checkNotNullExpressionValue(overlay, "viewCategoryCoverCategoryImageOverlay");
            // With an image, the overlay is shown and the category icon is tinted white.
            overlay.setVisibility(View.VISIBLE);
            ImageView imageView = listItemCategoryCoverDeviceBinding.imageCategoryCoverCategory;
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(Color.WHITE));
            return;
        }
        // With no image the background is emptied, the overlay hidden and the category icon tinted
        // light gray.
        listItemCategoryCoverDeviceBinding.imageCategoryCoverBackground.setImageDrawable(null);
        View overlay = listItemCategoryCoverDeviceBinding.viewCategoryCoverCategoryImageOverlay;
        Intrinsics.checkNotNullExpressionValue(overlay, "viewCategoryCoverCategoryImageOverlay");
        overlay.setVisibility(View.GONE);
        ImageView imageView2 = listItemCategoryCoverDeviceBinding.imageCategoryCoverCategory;
        ImageViewCompat.setImageTintList(imageView2, ColorStateList.valueOf(Color.parseColor("#D8D8D8")));
    }

    public DeviceCategoryCoverItem() {
        this(false, null, false, 7);
    }

    public final void setImageUri(String imageUri) {
        // Null is rejected, so clearing the image means passing an empty string.
        Intrinsics.checkNotNullParameter(imageUri, "<set-?>");
        this.imageUri = imageUri;
    }
}
