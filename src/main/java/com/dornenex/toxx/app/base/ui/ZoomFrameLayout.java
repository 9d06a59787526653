/*
 * A ConstraintLayout that recognizes a two-finger pinch and reports scale factors through three
 * callbacks, without scaling anything itself. When a second finger goes down,
 * onInterceptTouchEvent takes over the gesture. onTouchEvent then records the finger distance and
 * midpoint and fetches a starting scale from the start callback. Each move reports that start
 * scale times the distance ratio, and lifting the last finger ends the gesture and fires the done
 * callback.
 */
package com.dornenex.toxx.app.base.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewUtils2;

public final class ZoomFrameLayout extends ConstraintLayout {
    /**
     * When false, onInterceptTouchEvent and onTouchEvent both return false, leaving every touch to
     * the children and parents.
     */
    public boolean enableZoom = true;

    /**
     * Set on a second pointer down and cleared on ACTION_UP; while true, every event is
     * intercepted, so the children see none of the gesture.
     */
    public boolean isZooming;
    /**
     * Distance between the first two pointers when zooming began, used as the divisor on each
     * move.
     */
    public float startDistance;
    public float startScale = 1.0F;
    public PointF midPoint = new PointF();

    public Function1<? super Float, Unit> newScaleListener;
    public Function0<Unit> scaleDoneListener;
    public Function0<Float> startScaleListener;

    public ZoomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final boolean getEnableZoom() {
        return enableZoom;
    }

    public final void setEnableZoom(boolean enableZoom) {
        this.enableZoom = enableZoom;
    }

    @SuppressWarnings("unchecked")
    public final Function1<Float, Unit> getOnNewScale() {
        return (Function1<Float, Unit>) newScaleListener;
    }

    public final Function0<Unit> getOnScaleDone() {
        return scaleDoneListener;
    }

    public final Function0<Float> getOnStartScale() {
        return startScaleListener;
    }

    /**
     * Two of the setters reject null and setOnScaleDone accepts it; onTouchEvent null-checks only
     * the done callback, so the start and new-scale callbacks must be set before a pinch.
     */
    public final void setOnNewScale(Function1<? super Float, Unit> param) {
        Intrinsics.checkNotNullParameter(param, "<set-?>");
        newScaleListener = param;
    }

    public final void setOnStartScale(Function0<Float> param) {
        Intrinsics.checkNotNullParameter(param, "<set-?>");
        startScaleListener = param;
    }

    public final void setOnScaleDone(Function0<Unit> param) {
        scaleDoneListener = param;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableZoom) {
            return false;
        } else {
            boolean result = true;
            if (isZooming) {
                return true;
            }

            // a second finger going down starts zooming right away
            if (ev != null && ev.getActionMasked() == 5) {
                this.onTouchEvent(ev);
            } else {
                result = super.onInterceptTouchEvent(ev);
            }

            return result;
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        if (event != null && enableZoom) {
            switch (event.getActionMasked()) {
                // ACTION_UP ends zooming and fires the done callback if it is set; the event is
                // consumed either way.
                case 1:
                    isZooming = false;
                    Function0<Unit> listener = this.getOnScaleDone();
                    if (listener != null) {
                        listener.invoke();
                        return true;
                    }

                    return true;
                case 2:
                    // Moves before zooming starts, with fewer than two fingers, or with no
                    // positive start distance are consumed without a report.
                    if (event.getPointerCount() < 2 || !(startDistance > 0.0F) || !isZooming) {
                        return true;
                    }
                    // Example: fingers 200 px apart at the start and now 300 px apart, with a
                    // start scale of 1.5, give a ratio of 1.5 and a reported scale of 2.25.
                    float scale = ViewUtils2.spacing(event) / startDistance;
                    float newScale = startScale * scale;
                    this.getOnNewScale().invoke(newScale);
                    return true;
                default:
                    // Other actions are consumed too; only a pointer down with two or more fingers
                    // starts a gesture, taking the midpoint of pointers 0 and 1.
                    if (event.getActionMasked() == 5 && event.getPointerCount() >= 2) {
                        isZooming = true;
                        startDistance = ViewUtils2.spacing(event);
                        midPoint.x = (event.getX(0) + event.getX(1)) / 2.0F;
                        midPoint.y = (event.getY(0) + event.getY(1)) / 2.0F;
                        Float initialScale = this.getOnStartScale().invoke();
                        startScale = initialScale;
                    }
                    return true;
            }
        }
        return false;
    }

}
