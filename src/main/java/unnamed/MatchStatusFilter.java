/*
 * Predicate over StickerRow items that yields true when a row's categoryId equals the id of the
 * TimerStyleCategory given at construction.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MatchStatusFilter extends Lambda implements Function1 {
   public final TimerStyleCategory target;

   public MatchStatusFilter(TimerStyleCategory target) {
      super(1);
      this.target = target;
   }

   @Override
   public Object invoke(Object o) {
      boolean matches;
      // An argument that is not a StickerRow throws ClassCastException.
      if (((StickerRow)o).categoryId == this.target.id) {
         matches = true;
      } else {
         matches = false;
      }

      // The boolean is autoboxed to Boolean for the Object return.
      return matches;
   }
}
