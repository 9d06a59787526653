package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ColorListPostAction extends Lambda implements Function1 {
   public final StickerView host;

   public ColorListPostAction(StickerView host) {
      super(1);
      this.host = host;
   }

   /**
    * The list scroll is posted, so it runs on the list's message queue after this call returns.
    */
   @Override
   public Object invoke(Object o) {
      StickerRecord record = (StickerRecord)o;
      StickerView view = this.host;
      // Only scroll the color list while no category is selected
      if (view.selectedCategory == null) {
         ((RecyclerView)view.binding.recyclerView).post(new DispatchRunnable2(view, record));
      }

      return Unit.INSTANCE;
   }
}
