/*
 * Starts loading the launch page as soon as the ViewModel is created, in a coroutine on the
 * ViewModel scope that runs a LaunchPageLoader. The loader is given the preferences, the two use
 * cases and this ViewModel itself, and launchPage is the holder observers read through
 * distinctLaunchPage.
 */
package com.dornenex.toxx.presentation.launch;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import unnamed.GetLaunchPage;
import unnamed.LaunchPageLoader;
import unnamed.LazyUtils;
import unnamed.LoadConfig;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchViewModel extends ViewModel {

    public final MutableLiveData launchPage = new MutableLiveData<>();

    /**
     * Emits only when the new value differs by equals from the last one, so posting the same page
     * twice reaches observers once.
     */
    public final LiveData distinctLaunchPage = Transformations.distinctUntilChanged(launchPage);

    public LaunchViewModel(
            SharedPreferences sharedPreferences,
            GetLaunchPage getLaunchPage,
            LoadConfig loadConfig
    ) {
        // These checks fail at construction on a null argument, before the loader coroutine is
        // started with it.
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(getLaunchPage, "getLaunchPage");
        Intrinsics.checkNotNullParameter(loadConfig, "loadConfig");
        // Running in viewModelScope ties the loader to this ViewModel: the coroutine is cancelled
        // when the ViewModel is cleared.
        LazyUtils.launch(ViewModelKt.getViewModelScope(this), null, new LaunchPageLoader(sharedPreferences, this, getLaunchPage, loadConfig, null), 3);
    }
}
