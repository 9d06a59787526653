package com.dornenex.toxx.app.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import unnamed.AppUtils;
import unnamed.StatusBarInsetsListener;

public final class StatusBarView extends View {
    public static final int stability = 0;

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setOnApplyWindowInsetsListener(this, new StatusBarInsetsListener(this, 5));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only in the layout editor: height becomes exactly 24dp converted to pixels, while the
        // width spec passes through unchanged.
        if (isInEditMode()) {
            final int defaultValue = AppUtils.dpToPx(getContext(), 24);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(defaultValue, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
