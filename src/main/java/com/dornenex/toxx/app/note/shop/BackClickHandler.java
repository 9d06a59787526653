/*
 * Click callback that null-checks its view and then launches a StickerShopLoader coroutine for the
 * activity. The activity uses it as the retry action of its network-error snackbar.
 */
package com.dornenex.toxx.app.note.shop;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;
import unnamed.AppUtilsKt;


public final class BackClickHandler extends Lambda implements Function1 {
    public final NoteStickerShopActivity activity;

    public BackClickHandler(NoteStickerShopActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((View) value, "it");
        final NoteStickerShopActivity activity = this.activity;
        // The coroutine runs in the activity's lifecycle scope, so the load is cancelled when the
        // activity is destroyed.
        AppUtilsKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, 0, new StickerShopLoader(activity, null), 3, null);
        return Unit.INSTANCE;
    }
}
