package sdks.tools.arch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import unnamed.CombinedSourceObserver;
import unnamed.CombinedValues;
import unnamed.ObserverAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * A change from either source re-emits. Each source gets its own observer, tagged 0 or 1, and both
 * observers see both sources.
 */
public final class CombinedLiveData2<First, Second> extends MediatorLiveData<CombinedValues> {

    public static final int DEFAULT_SOURCE = 0;

    public CombinedLiveData2(LiveData liveData1, MutableLiveData liveData2) {
        Intrinsics.checkNotNullParameter(liveData1, "liveData1");
        super();
        CombinedSourceObserver observer1 = new CombinedSourceObserver(liveData1, liveData2, this, 0);
        addSource(liveData1, new ObserverAdapter(26, observer1));
        CombinedSourceObserver observer2 = new CombinedSourceObserver(liveData1, liveData2, this, 1);
        addSource(liveData2, new ObserverAdapter(26, observer2));
    }
}
