/*
 * Holds the state for editing one timer: an id set on timerIdRequest loads that timer through a
 * TimerSwitchMapper into timer. Save and delete are plain event channels with no mapping, and
 * isEditing is a plain mutable flag outside LiveData.
 */
package com.dornenex.toxx.presentation.timer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dornenex.toxx.presentation.BaseViewModel2;

import unnamed.AddOrUpdateTimer;
import unnamed.DeleteTimer;
import unnamed.GetTimer;
import unnamed.PinTimer;
import unnamed.TimerSwitchMapper;

public final class TimerEditViewModel extends BaseViewModel2 {

    public final GetTimer getTimer;
    public final AddOrUpdateTimer addOrUpdateTimer;
    public final DeleteTimer deleteTimer;
    public final PinTimer pinTimer;

    public final MutableLiveData timerIdRequest;
    public final LiveData timer;

    public final MutableLiveData saveRequest;
    public final MutableLiveData saveEvents;

    public final MutableLiveData deleteRequest;
    public final MutableLiveData deleteEvents;

    public boolean isEditing;

    public TimerEditViewModel(GetTimer getTimer, AddOrUpdateTimer addOrUpdateTimer, DeleteTimer deleteTimer, PinTimer pinTimer) {
        this.getTimer = getTimer;
        this.addOrUpdateTimer = addOrUpdateTimer;
        this.deleteTimer = deleteTimer;
        this.pinTimer = pinTimer;

        timerIdRequest = new MutableLiveData<>();
        // distinctUntilChanged stops repeated ids from reloading: setting 5, then 5, then 7 runs
        // the mapper for 5 and 7 only.
        timer = Transformations.switchMap(Transformations.distinctUntilChanged(timerIdRequest), new TimerSwitchMapper(this, 0));

        saveRequest = new MutableLiveData<>();
        // saveEvents and saveRequest are one object, so a value set through either name reaches
        // every observer. deleteEvents works the same way.
        saveEvents = saveRequest;

        deleteRequest = new MutableLiveData<>();
        deleteEvents = deleteRequest;
    }
}
