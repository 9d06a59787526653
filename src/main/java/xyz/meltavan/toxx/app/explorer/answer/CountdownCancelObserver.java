/*
 * Stops the countdown timer held in a shared ObjectRef when the observed lifecycle reaches
 * onDestroy, so the timer stops ticking once the view is gone.
 */
package xyz.meltavan.toxx.app.explorer.answer;

import android.os.CountDownTimer;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Cancels the running countdown when the view's lifecycle is destroyed.
 */
public final class CountdownCancelObserver implements DefaultLifecycleObserver {
    @Override
    public void onDestroy(LifecycleOwner owner) {
        CountDownTimer countDownTimer = (CountDownTimer) ref.element;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the ref drops the timer; if the ref is already empty, the callback does
            // nothing.
            ref.element = null;
        }
    }

    public CountdownCancelObserver(ObjectRef ref) {
        this.ref = ref;
    }

    public final ObjectRef ref;
}
