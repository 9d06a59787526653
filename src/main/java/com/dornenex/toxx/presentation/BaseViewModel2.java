/*
 * Base for view models that exposes an event stream and maps LiveData through
 * ViewModelEventFunction. It also forwards the network errors of each PagedEntity passed to
 * observeSource into that function, and removes those observers again in onCleared.
 */
package com.dornenex.toxx.presentation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import sdks.tools.arch.SingleLiveEvent2;

import androidx.lifecycle.Observer;

import unnamed.PagedEntity;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewModelEventFunction;

public abstract class BaseViewModel2 extends ViewModel {

    public final SingleLiveEvent2 events = new SingleLiveEvent2<>();

    /**
     * Holds one removal per observeSource call, and each removal undoes exactly the observer that
     * call added.
     */
    private final List<Runnable> errorObserverRemovals = new ArrayList<>();

    public final <T> LiveData<T> transformLiveData(LiveData<T> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        return Transformations.map(liveData, new ViewModelEventFunction(this, 0));
    }

    public final void observeSource(PagedEntity source) {
        ViewModelEventFunction function = new ViewModelEventFunction(this, 1);
        Observer<Throwable> observer = function::apply;
        // observeForever has no lifecycle owner, so this observer stays registered until
        // onCleared removes it.
        LiveData<Throwable> errors = source.getNetworkErrors();
        errors.observeForever(observer);
        errorObserverRemovals.add(() -> errors.removeObserver(observer));
    }

    @Override
    protected void onCleared() {
        // Observers are removed before super.onCleared, so an error posted later no longer reaches
        // this view model.
        for (Runnable removal : errorObserverRemovals) {
            removal.run();
        }
        super.onCleared();
    }
}
