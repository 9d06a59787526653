/*
 * Runs a caller's block once, at the next resume of an Android Lifecycle, through an observer that
 * unregisters itself. The owner variant gets the Lifecycle from a LifecycleOwner and delegates, so
 * both share the same observer logic. The observer's other callbacks only call the interface
 * defaults.
 */
package com.dornenex.toxx.domain.utils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class LifecycleUtilsKt {
    public static final void runOnceOnResume(Lifecycle lifecycle, Function0 block) {
        Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        // addObserver brings a new observer up to the current state, so if the lifecycle is
        // already resumed, onResume fires during this registration.
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onCreate(owner);
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onPause(owner);
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                DefaultLifecycleObserver.super.onResume(owner);
                // Runs the block only once: the observer detaches itself on the first resume.
                lifecycle.removeObserver(this);
                // Removal happens before invoke, so a block that throws is still never run again.
                block.invoke();
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
            }
        });
    }

    /**
     * A null owner fails its check before getLifecycle is called.
     */
    public static final void runOnceOnOwnerResume(LifecycleOwner lifecycleOwner, Function0 block) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        runOnceOnResume(lifecycleOwner.getLifecycle(), block);
    }
}
