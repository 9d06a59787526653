/*
 * Recomputes a merged value from two LiveData sources: invoke and combine read both sources'
 * current values and publish them as a Pair on the merged target.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Combiner extends Lambda implements Function0 {
   public final LiveData firstSource;
   public final LiveData secondSource;
   public final MergedLiveData merged;

   @Override
   public Object invoke() {
      this.combine();
      return Unit.INSTANCE;
   }

   // Publishes a pair only once both sources hold a value.
   public final void combine() {
      // Until both sources have produced a value nothing is published, so the merged target keeps
      // its previous pair if a source later reports null.
      Object first = this.firstSource.getValue();
      if (first != null) {
         Object second = this.secondSource.getValue();
         if (second != null) {
            this.merged.setValue(new Pair(first, second));
         }
      }
   }

   public Combiner(MergedLiveData merged, LiveData firstSource, LiveData secondSource) {
      super(0);
      this.merged = merged;
      this.firstSource = firstSource;
      this.secondSource = secondSource;
   }
}
