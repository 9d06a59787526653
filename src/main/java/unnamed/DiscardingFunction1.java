/*
 * Kotlin one-argument function that checks its argument and returns Unit with no other effect.
 * Every caller shares the single INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscardingFunction1 extends Lambda implements Function1 {
   public static final DiscardingFunction1 INSTANCE;

   @Override
   public final Object invoke(Object mood) {
      // A non-Mood argument fails the cast, and a null one is rejected by the check.
      Intrinsics.checkNotNullParameter((Mood)mood, "it");
      return Unit.INSTANCE;
   }

   static {
      DiscardingFunction1 instance = new DiscardingFunction1();
      INSTANCE = instance;
   }

   public DiscardingFunction1() {
      // 1 is the function's arity.
      super(1);
   }
}
