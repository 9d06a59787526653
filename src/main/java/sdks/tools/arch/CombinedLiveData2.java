package sdks.tools.arch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * A change from either source re-emits both current values, once both have one.
 */
public final class CombinedLiveData2<First, Second> extends MediatorLiveData<Pair<First, Second>> {

    public static final int DEFAULT_SOURCE = 0;

    public CombinedLiveData2(LiveData<First> liveData1, MutableLiveData<Second> liveData2) {
        super();
        Intrinsics.checkNotNullParameter(liveData1, "liveData1");
        addSource(liveData1, value -> combine(liveData1, liveData2));
        addSource(liveData2, value -> combine(liveData1, liveData2));
    }

    /** Emits both current values once both sources have one. */
    private void combine(LiveData<First> liveData1, LiveData<Second> liveData2) {
        First first = liveData1.getValue();
        Second second = liveData2.getValue();
        if (first != null && second != null) {
            setValue(new Pair<>(first, second));
        }
    }
}
