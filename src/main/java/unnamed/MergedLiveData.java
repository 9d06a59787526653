/*
 * Exposes the latest pair of values from two LiveData sources: both observers share one Combiner,
 * so a change in either source republishes the pair once both sources hold values.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MergedLiveData<First, Second> extends MediatorLiveData<Pair<? extends First, ? extends Second>> {
   public MergedLiveData(LiveData<First> liveData1, LiveData<Second> liveData2) {
      super();
      Intrinsics.checkNotNullParameter(liveData2, "liveData2");
      Combiner combiner = new Combiner(this, liveData1, liveData2);
      this.addSource(liveData1, new FirstSourceObserver(combiner));
      this.addSource(liveData2, new SecondSourceObserver(combiner));
   }
}
