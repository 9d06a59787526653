package com.dornenex.toxx.app.work.shop;

import android.view.View;

import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.UploadHelper;
import unnamed.Function1;
import unnamed.Unit;

/**
 * Retry action. It ignores the clicked view and relaunches WorkStickerShopLoader via
 * launchWhenActive on the activity's lifecycle scope.
 */
public final class BackClickListener extends Lambda implements Function1 {
    public final WorkStickerShopActivity activity;

    @Override
    public Object invoke(Object value) {
        View it = (View) value;
        Intrinsics.checkNotNullParameter(it, "it");
        UploadHelper.lifecycleScope(activity).launchWhenActive(new WorkStickerShopLoader(activity, null));
        return Unit.INSTANCE;
    }

    public BackClickListener(WorkStickerShopActivity activity) {
        super(1);
        this.activity = activity;
    }
}
