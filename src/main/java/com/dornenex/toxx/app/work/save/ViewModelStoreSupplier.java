/*
 * Returns the given activity's ViewModelStore each time it is invoked. SaveActivity passes it to
 * ViewModelLazy as the store producer, so the view model lives in and is reused from that store.
 */
package com.dornenex.toxx.app.work.save;

import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.activity.ComponentActivity;


public final class ViewModelStoreSupplier extends Lambda implements Function0
{
    public final ComponentActivity $this_viewModels;

    @Override
    public Object invoke()
    {
        ViewModelStore viewModelStore=this.$this_viewModels.getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreSupplier(ComponentActivity activity)
    {
        super(0);
        this.$this_viewModels=activity;
    }
}
