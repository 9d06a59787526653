package sdks.tools.arch;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ObserverAdapter;
import unnamed.ObserverHolder;
import kotlin.jvm.internal.Intrinsics;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner lifecycleOwner, Observer observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // All earlier observers of this owner are dropped, so each owner holds at most one
        // observer here.
        removeObservers(lifecycleOwner);
        ObserverHolder holder = new ObserverHolder(13, this, observer);
        super.observe(lifecycleOwner, new ObserverAdapter(28, holder));
    }

    @Override // androidx.lifecycle.MutableLiveData
    public final void setValue(Object obj) {
        // pending is raised before super.setValue, which dispatches at once, so anything checking
        // it during delivery sees it set.
        this.pending.set(true);
        super.setValue((T) obj);
    }
}
