/*
 * Row item for a FastAdapter list of timer style devices. createBinding inflates the row and looks
 * up five required child views. bindView then shows or hides the lock icon from the locked and
 * unlocked flags and loads the image with Glide. isEnabled and isLocked share the same
 * availability test.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.R;

import java.util.List;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
public final class TimerStyleDeviceItem extends AbstractBindingItem<ListItemTimerStyleDeviceBinding> {

  /**
   * Never null; a blank string means no device picture is shown.
   */
  @NonNull
  public String image;
  /**
   * The item counts as available unless locked is true and unlocked is false.
   */
  public boolean locked;
  public boolean unlocked;
  public final int layoutId;

  @NonNull
  @Override
  public final ListItemTimerStyleDeviceBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup parent) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(R.layout.list_item_timer_style_device, parent, false);
    // id is moved to each view's resource before its lookup, so when a lookup returns null, the
    // exception below names the first missing view.
    int id = R.id.cardTimerStyleItem;
    MaterialCardView cardTimerStyleItem = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardTimerStyleItem);
    if (cardTimerStyleItem != null) {
      id = R.id.imageTimerStyleItemBackground;
      ImageView imageTimerStyleItemBackground = (ImageView) ViewBindings.findChildViewById(view, R.id.imageTimerStyleItemBackground);
      if (imageTimerStyleItemBackground != null) {
        id = R.id.imageTimerStyleItemDevice;
        ImageView imageTimerStyleItemDevice = (ImageView) ViewBindings.findChildViewById(view, R.id.imageTimerStyleItemDevice);
        if (imageTimerStyleItemDevice != null) {
          id = R.id.imageTimerStyleLock;
          ImageView imageTimerStyleLock = (ImageView) ViewBindings.findChildViewById(view, R.id.imageTimerStyleLock);
          if (imageTimerStyleLock != null) {
            id = R.id.viewTimerStyleItemDeviceOverlay;
            View viewTimerStyleItemDeviceOverlay = ViewBindings.findChildViewById(view, R.id.viewTimerStyleItemDeviceOverlay);
            if (viewTimerStyleItemDeviceOverlay != null) {
              // The root is cast to ConstraintLayout, so the layout's top view must be one.
              return new ListItemTimerStyleDeviceBinding((ConstraintLayout) view, cardTimerStyleItem,
                  imageTimerStyleItemBackground, imageTimerStyleItemDevice, imageTimerStyleLock,
                  viewTimerStyleItemDeviceOverlay);
            }
          }
        }
      }
    }
    // Reached only when a required child is missing; the message carries that child's resource
    // name.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public TimerStyleDeviceItem() {
    // n = 7 sets all three bits: image becomes "" and both flags false, so the item is available,
    // shows no lock and hides the device picture.
    this(null, false, false, 7);
  }

  // The image argument is ignored: the image is "" when bit 1 of n is set, otherwise null (rejected by the check).
  public TimerStyleDeviceItem(String image, boolean locked, boolean unlocked, int n) {
    String image1;
    if ((n & 1) != 0) {
      image1 = "";
    } else {
      image1 = null;
    }
    Intrinsics.checkNotNullParameter(image1, "image");
    // Bits 2 and 4 force locked and unlocked to false; otherwise the passed values are kept.
    boolean locked1 = (n & 2) != 0 ? false : locked;
    boolean unlocked1 = (n & 4) != 0 ? false : unlocked;
    this.image = image1;
    this.locked = locked1;
    this.unlocked = unlocked1;
    // Also serves as the view type returned by getType.
    this.layoutId = R.layout.list_item_timer_style_device;
  }

  @Override
  public final int getType() {
    return layoutId;
  }

  @Override
  public void bindView(@NonNull ListItemTimerStyleDeviceBinding viewHolder, @NonNull List payloads) {
    Intrinsics.checkNotNullParameter(viewHolder, "binding");
    Intrinsics.checkNotNullParameter(payloads, "payloads");
    super.bindView(viewHolder, payloads);
    ListItemTimerStyleDeviceBinding itemTimerStyleDeviceBinding = (ListItemTimerStyleDeviceBinding) viewHolder;
    // The lock icon shows only for a restricted item: locked = true with unlocked = false makes
    // isLocked() false and the icon VISIBLE.
    final View root = itemTimerStyleDeviceBinding.imageTimerStyleLock;
    Intrinsics.checkNotNullExpressionValue(root, "imageTimerStyleLock");
    root.setVisibility(!isLocked() ? View.VISIBLE : View.GONE);
    // Clearing first stops a recycled row from keeping, or later receiving, the previous item's
    // image.
    Glide.with(itemTimerStyleDeviceBinding.imageTimerStyleItemDevice).clear(itemTimerStyleDeviceBinding.imageTimerStyleItemDevice);
    // isBlank covers empty and whitespace-only strings; both hide the picture and its overlay
    // together.
    if (StringsKt.isBlank(image)) {
      View imageTimerStyleItemDevice = itemTimerStyleDeviceBinding.imageTimerStyleItemDevice;
      Intrinsics.checkNotNullExpressionValue(imageTimerStyleItemDevice, "imageTimerStyleItemDevice");
      imageTimerStyleItemDevice.setVisibility(View.GONE);
      View viewTimerStyleItemDeviceOverlay = itemTimerStyleDeviceBinding.viewTimerStyleItemDeviceOverlay;
      Intrinsics.checkNotNullExpressionValue(viewTimerStyleItemDeviceOverlay, "viewTimerStyleItemDeviceOverlay");
      viewTimerStyleItemDeviceOverlay.setVisibility(View.GONE);
    } else {
      View imageTimerStyleItemDevice2 = itemTimerStyleDeviceBinding.imageTimerStyleItemDevice;
      Intrinsics.checkNotNullExpressionValue(imageTimerStyleItemDevice2, "imageTimerStyleItemDevice");
      imageTimerStyleItemDevice2.setVisibility(View.VISIBLE);
      Glide.with(itemTimerStyleDeviceBinding.imageTimerStyleItemDevice)
          .load(image).transition(DrawableTransitionOptions.withCrossFade()).into(itemTimerStyleDeviceBinding.imageTimerStyleItemDevice);
      // The overlay is made visible only alongside a loaded picture.
      View viewTimerStyleItemDeviceOverlay2 = itemTimerStyleDeviceBinding.viewTimerStyleItemDeviceOverlay;
      Intrinsics.checkNotNullExpressionValue(viewTimerStyleItemDeviceOverlay2,
          "viewTimerStyleItemDeviceOverlay");
      viewTimerStyleItemDeviceOverlay2.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final boolean isEnabled() {
    // isLocked() is true while the item may be used (as DeviceCategoryCoverItem.isAvailable).
    return this.isLocked();
  }

  public final boolean isLocked() {
    // Examples: locked false gives true; locked true with unlocked true gives true; locked true
    // with unlocked false gives false.
    return !locked || unlocked;
  }

  public final void setImage(@NonNull String string) {
    // null is rejected by the check, keeping image non-null for bindView's isBlank.
    Intrinsics.checkNotNullParameter(string, "<set-?>");
    image = string;
  }
}
