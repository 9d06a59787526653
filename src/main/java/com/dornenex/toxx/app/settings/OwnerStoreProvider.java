/*
 * Zero-argument function that calls another producer and returns the ViewModelStore of the owner
 * it yields; with ActivityProvider, that is the fragment's own store.
 */
package com.dornenex.toxx.app.settings;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class OwnerStoreProvider extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public OwnerStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        Function0 producer = this.ownerProducer;
        // The producer's result must be a ViewModelStoreOwner; otherwise this cast throws
        // ClassCastException.
        ViewModelStore owner = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(owner, "ownerProducer().viewModelStore");
        return owner;
    }
}
