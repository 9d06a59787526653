/*
 * Kotlin function object taking a NoteStickerCategoryItem and its position, and returning Unit. It
 * marks the item selected exactly when the item's entity id equals categoryId. It notifies the
 * FastAdapter only if that flag changed, and for the selected item it passes the position to
 * RecyclerViewUtilsKt.postPosition on the activity's category list.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.note.shop.NoteStickerShopActivity;

import com.mikepenz.fastadapter.FastAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class StickerSelectionHandler extends Lambda implements Function2 {
   public final long categoryId;
   public final FastAdapter<NoteStickerCategoryItem> adapter;
   public final NoteStickerShopActivity activity;

   public StickerSelectionHandler(long categoryId, FastAdapter<NoteStickerCategoryItem> adapter, NoteStickerShopActivity activity) {
      // Arity 2, matching Function2.
      super(2);
      this.categoryId = categoryId;
      this.adapter = adapter;
      this.activity = activity;
   }

   @Override
   public Object invoke(Object o, Object o1) {
      NoteStickerCategoryItem item = (NoteStickerCategoryItem) o;
      // The position arrives boxed, so it is read through Number.
      int position = ((Number) o1).intValue();
      Intrinsics.checkNotNullParameter(item, "item");
      boolean selected;
      if (item.entity.id == this.categoryId) {
         selected = true;
      } else {
         selected = false;
      }

      // Notifying only on a real change avoids redrawing rows whose selection flag is already
      // correct.
      if (selected != item.selected) {
         item.selected = selected;
         this.adapter.notifyAdapterItemChanged(position);
      }

      if (selected) {
         RecyclerView list = this.activity.binding.listCategory;
         Intrinsics.checkNotNullExpressionValue(list, "binding.listCategory");
         RecyclerViewUtilsKt.postPosition(list, position);
      }

      return Unit.INSTANCE;
   }
}
