/*
 * Zero-argument function that calls its producer for an owner, casts it to ViewModelStoreOwner and
 * returns that owner's ViewModelStore; a null store fails the not-null check and a producer
 * returning a non-owner fails the cast. The owner is fetched again on every call.
 */
package com.dornenex.toxx.app.note;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 fragment;

    public ViewModelStoreProvider(Function0 fragment){
        super(0);
        this.fragment = fragment;
    }
    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) fragment.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
