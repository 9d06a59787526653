/*
 * Forwards a chosen sticker to the fragment's onUseSticker callback together with the currently
 * selected category.
 */
package unnamed;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class StickerSelectHandler extends Lambda<Unit> implements Function1<NoteStickerEntity, Unit> {
   public final StickerView3 fragment;

   @Override
   public Unit invoke(NoteStickerEntity it) {
      Intrinsics.checkNotNullParameter(it, "");
      StickerView3 view = this.fragment;
      StickerRecord category = view.selectedCategory;
      // With no category selected, the chosen sticker is dropped without any callback.
      if (category != null) {
         view.getOnUseSticker().invoke(category, it);
      }

      return Unit.INSTANCE;
   }

   public StickerSelectHandler(StickerView3 fragment) {
      super(1);
      this.fragment = fragment;
   }
}
