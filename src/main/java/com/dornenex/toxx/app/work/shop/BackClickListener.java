/*
 * Retry action for the network-error snackbar: each call starts a coroutine in the activity's
 * lifecycle scope that runs WorkStickerShopLoader for the same activity, reloading the shop.
 */
package com.dornenex.toxx.app.work.shop;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;


public final class BackClickListener extends Lambda implements Function1 {
    public final WorkStickerShopActivity activity;

    @Override
    public Object invoke(Object value) {
        View it = (View) value;
        Intrinsics.checkNotNullParameter(it, "it");
        // launchWhenStarted keeps the load suspended while the activity is below STARTED, so a tap
        // made just before the screen stops resumes once it is started again.
        LifecycleOwnerKt.getLifecycleScope(activity).launchWhenStarted((scope, continuation) -> new WorkStickerShopLoader(activity).load(continuation));
        return Unit.INSTANCE;
    }

    public BackClickListener(WorkStickerShopActivity activity) {
        super(1);
        this.activity = activity;
    }
}
