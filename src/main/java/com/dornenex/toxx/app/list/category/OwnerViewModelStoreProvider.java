/*
 * Calls ownerProducer on every invoke, casts the result to ViewModelStoreOwner and returns that
 * owner's store, so the owner is looked up only when a view model is needed.
 */
package com.dornenex.toxx.app.list.category;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class OwnerViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public OwnerViewModelStoreProvider(Function0 owner) {
        super(0);
        ownerProducer = owner;
    }

    @Override
    public Object invoke() {
        // A producer returning a non-owner throws ClassCastException here.
        ViewModelStore vms = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(vms, "ownerProducer().viewModelStore");
        return vms;
    }
}
