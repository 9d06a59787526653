/*
 * View whose height follows the top status-bar inset it receives through window insets. In the
 * layout editor, where no real insets arrive, it uses a fixed height instead.
 */
package com.dornenex.toxx.app.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import unnamed.AppUtils;

public final class StatusBarView extends View {
    public static final int stability = 0;

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is as tall as the status bar inset it receives.
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            ViewGroup.LayoutParams params = v.getLayoutParams();
            // Skips the update when there are no layout params or the height already matches, so a
            // repeat inset pass triggers no extra relayout.
            if (params != null && params.height != top) {
                params.height = top;
                v.setLayoutParams(params);
            }
            // Insets are returned as received rather than consumed.
            return insets;
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isInEditMode()) {
            // In edit mode the height is forced to exactly the pixel value AppUtils.dpToPx gives
            // for 24, ignoring the parent's spec.
            final int defaultValue = AppUtils.dpToPx(getContext(), 24);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(defaultValue, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
