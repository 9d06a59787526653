/*
 * Callback for a StickerRecord. When the host StickerView3 has no selected category, it posts a
 * DispatchRunnable2 for that record onto the category list's message queue, so the runnable runs
 * later on the UI thread.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ColorListPostAction extends Lambda<Unit> implements Function1<StickerRecord, Unit> {
   public final StickerView3 host;

   public ColorListPostAction(StickerView3 host) {
      // An arity of one matches the single argument of Function1.invoke.
      super(1);
      this.host = host;
   }

   @Override
   public Unit invoke(StickerRecord o) {
      StickerRecord record = (StickerRecord)o;
      StickerView3 view = this.host;
      // Only scroll the color list while no category is selected
      if (view.selectedCategory == null) {
         ((RecyclerView)view.binding.listCategory).post(new DispatchRunnable2(view, record));
      }

      // Returns Unit whether or not anything was posted.
      return Unit.INSTANCE;
   }
}
