/*
 * Handles a back press by passing the captured binding, dismiss reference, container and onBack
 * function to CardPopup.dismiss. super(true) makes the callback enabled as soon as it is built,
 * but it acts only after it is added to an OnBackPressedDispatcher. Whether and when onBack runs
 * is decided inside CardPopup.dismiss.
 */
package com.dornenex.toxx.app.list.mood;

import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import com.dornenex.toxx.app.list.databinding.ViewMoodCreatedMessageBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import unnamed.CardPopup;

public final class MoodCreatedMessage$show$1 extends OnBackPressedCallback {

    public final ViewMoodCreatedMessageBinding binding$inlined;
    public final ViewGroup container;
    /**
     * A mutable Kotlin box, read by CardPopup.dismiss at the moment of the back press.
     */
    public final Ref.ObjectRef onDismiss$inlined;
    public final Function0 onBack$inlined;

    public MoodCreatedMessage$show$1(
            ViewMoodCreatedMessageBinding binding$inlined,
            Ref.ObjectRef onDismiss$inlined,
            ViewGroup container,
            Function0 onBack
    ) {
        super(true);
        this.binding$inlined = binding$inlined;
        this.onDismiss$inlined = onDismiss$inlined;
        this.container = container;
        this.onBack$inlined = onBack;
    }

    @Override
    public void handleOnBackPressed() {
        CardPopup.dismiss(this.binding$inlined, this.onDismiss$inlined, this.container, this.onBack$inlined);
    }
}
