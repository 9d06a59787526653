/*
 * NestedScrollView whose automatic scroll toward a child rectangle can be switched off with
 * disableScroll; only that delta is zeroed, so touch and fling scrolling keep working while the
 * flag is set.
 */
package com.dornenex.toxx.app.work;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;


public final class CustomScrollView extends NestedScrollView {
    /**
     * Starts false, so the view acts as a plain NestedScrollView until set.
     */
    public boolean disableScroll;

    // While scrolling is disabled, no scrolling is done to bring a child rectangle on screen.
    @Override
    public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return disableScroll ? 0 : super.computeScrollDeltaToGetChildRectOnScreen(rect);
    }

    public final boolean getDisableScroll() {
        return disableScroll;
    }

    public final void setDisableScroll(boolean z) {
        disableScroll = z;
    }

    public CustomScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }
}
