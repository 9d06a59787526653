/*
 * Yields a ViewModelStore on request: each invoke calls the owner producer and casts its result to
 * ViewModelStoreOwner, so a producer returning anything else throws ClassCastException.
 * FeedbackFragment uses it to keep its view model in its own store.
 */
package com.dornenex.toxx.app.settings;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        return store;
    }
}
