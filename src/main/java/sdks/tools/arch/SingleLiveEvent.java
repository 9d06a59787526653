/*
 * Hands each set value on at most once. observe first removes the owner's earlier observers, so
 * each owner keeps one registration. Because pending is shared, when several owners observe, only
 * the first one notified receives the value.
 */
package sdks.tools.arch;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner lifecycleOwner, Observer observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        removeObservers(lifecycleOwner);
        // A value reaches the observer only while pending, and delivering it clears pending.
        super.observe(lifecycleOwner, value -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override // androidx.lifecycle.MutableLiveData
    public final void setValue(Object obj) {
        // The flag must be raised before super.setValue, which notifies active observers at once;
        // in the other order they would find it false and drop the value.
        this.pending.set(true);
        super.setValue((T) obj);
    }
}
