/*
 * Unregisters the given preference listener from the fragment's preferences when the observed
 * lifecycle is destroyed, pairing the registration in onViewCreated.
 */
package com.dornenex.toxx.app.timer.list

import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class TimerListLifecycleObserver(
    private val fragment: TimerListFragment,
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        fragment.preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
