package com.dornenex.toxx.domain.utils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import unnamed.Callback;
import unnamed.LifecycleObserverDefaults;
import unnamed.NullChecks;

public abstract class LifecycleUtilsKt {
    /**
     * Calls block at the next ON_RESUME. If the lifecycle is already resumed, addObserver brings
     * the new observer up to the current state, so block runs during registration. If the
     * lifecycle never reaches resumed, block never runs.
     */
    public static final void runOnceOnResume(Lifecycle lifecycle, Callback block) {
        NullChecks.checkNotNullParameter(lifecycle, "<this>");
        NullChecks.checkNotNullParameter(block, "block");
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                LifecycleObserverDefaults.onCreate(this, owner);
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                LifecycleObserverDefaults.onDestroy(this, owner);
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                LifecycleObserverDefaults.onPause(this, owner);
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                NullChecks.checkNotNullParameter(owner, "owner");
                LifecycleObserverDefaults.onResume(this, owner);
                // Runs the block only once: the observer detaches itself on the first resume.
                lifecycle.removeObserver(this);
                // Detaching before the call means a block that throws, or pauses and resumes the
                // lifecycle, cannot trigger it a second time.
                block.invoke();
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                LifecycleObserverDefaults.onStart(this, owner);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                LifecycleObserverDefaults.onStop(this, owner);
            }
        });
    }

    public static final void runOnceOnOwnerResume(LifecycleOwner lifecycleOwner, Callback block) {
        NullChecks.checkNotNullParameter(lifecycleOwner, "<this>");
        NullChecks.checkNotNullParameter(block, "block");
        // Ties the one-shot callback to the owner's lifecycle.
        runOnceOnResume(lifecycleOwner.getLifecycle(), block);
    }
}
