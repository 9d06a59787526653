/*
 * Stateless mapper, shared through INSTANCE, that wraps each TimerStyleCategory in a new
 * StickerRow and rejects null input.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class ToRecordMapper extends Lambda implements Function1 {
   public static final ToRecordMapper INSTANCE = new ToRecordMapper();

   @Override
   public Object invoke(Object value) {
      TimerStyleCategory it = (TimerStyleCategory)value;
      Intrinsics.checkNotNullParameter(it, "");
      return new StickerRow(it);
   }

   public ToRecordMapper() {
      super(1);
   }
}
