/*
 * Predicate over sticker shop items that is true when the item's id is in the itemIds of the
 * activity's view model. The view model is looked up on every call, so later changes to itemIds
 * show up.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.dornenex.toxx.app.note.shop.NoteStickerShopActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class StickerOwnedFilter extends Lambda<Boolean> implements Function1<NoteStickerShopItem, Boolean> {
  public final NoteStickerShopActivity activity;

  public StickerOwnedFilter(NoteStickerShopActivity activity) {
    super(1);
    this.activity = activity;
  }

  @NonNull
  @Override
  public Boolean invoke(@NonNull NoteStickerShopItem it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return this.activity
        .getViewModel()
        .itemIds.contains(it.id);
  }
}
