package com.dornenex.toxx.presentation.di

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/** The live data's first value that passes [until], the main looper run meanwhile (the view model tests' wait). */
internal fun <T> LiveData<T>.awaited(until: (T) -> Boolean): T {
    observeForever { }
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        value?.takeIf(until)?.let { return it }
        Thread.sleep(5)
    }
    throw AssertionError("not loaded: $value")
}
