/*
 * List header item for the sticker categories. createBinding inflates the layout and resolves
 * three child views, throwing for the first one missing. bindView shows the "new" badge only when
 * a nonzero feature value is set and the preference keyed by that value is not false.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.work.databinding.ListItemStickerCategoryHeaderBinding;

import java.util.List;

import androidx.viewbinding.ViewBindings;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.jvm.internal.Intrinsics;
public final class StickerCategoryHeaderItem extends AbstractBindingItem<ListItemStickerCategoryHeaderBinding> {
   @Override
   public void bindView(ListItemStickerCategoryHeaderBinding holder, List payloads) {
      ListItemStickerCategoryHeaderBinding binding = holder;
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(payloads, "payloads");
      super.bindView(binding, payloads);
      View imageNew = binding.imageNew;
      Intrinsics.checkNotNullExpressionValue(imageNew, "binding.imageNew");
      Context context = binding.getRoot().getContext();
      Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
      SharedPreferences preferences = PreferenceUtils.getPreferences(context);
      // Rejects a null preferences object before it is read.
      Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
      long shopId = FeatureFlags.noteStickerStoreNewTs;
      boolean showNew;
      // Zero means no badge and skips the preference read. A nonzero value such as 42 reads the
      // key "sticker_shop_new42", which defaults to true, so the badge shows until that key is
      // stored as false. A new value uses a new key, so the badge reappears.
      if (shopId != 0L) {
         String key = Intrinsics.stringPlus("sticker_shop_new", shopId);
         showNew = preferences.getBoolean(key, true);
      } else {
         showNew = false;
      }

      int visibility;
      if (showNew) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      // 0 is View.VISIBLE and 8 is View.GONE.
      imageNew.setVisibility(visibility);
   }

   @Override
   public ListItemStickerCategoryHeaderBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.list_item_sticker_category_header, parent, false);
      // missingId is advanced before each lookup, so the exception names the first view not found.
      int missingId = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
      if (image != null) {
         missingId = R.id.imageNew;
         ImageView imageNew = (ImageView) ViewBindings.findChildViewById(view, R.id.imageNew);
         if (imageNew != null) {
            missingId = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.text);
            if (text != null) {
               // The layout root must be a MaterialCardView, or the cast throws.
               return new ListItemStickerCategoryHeaderBinding((MaterialCardView) view, image, imageNew, text);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException(Intrinsics.stringPlus("Missing required view with ID: ", resourceName));
   }

   @Override
   public int getType() {
      // The layout id serves as the view type.
      return R.layout.list_item_sticker_category_header;
   }
}
