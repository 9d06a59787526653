// Stand-in for SwipeLayout of the zerobranch SwipeLayout library (package com.zerobranch.layout; JitPack only, served by
// no registry): a layout whose front view (its last child) is dragged aside to show the action views behind it. A left
// swipe shows the right view (the first child), a right swipe the left view (the second of three children); the side
// views move together with the front view, and a release past half a side view's width leaves it open, else it closes.
// Only the members the app calls, under the library's compiled names (a: the swipe directions, 1 left, 2 right, 3 both;
// v, o: the right view and its x when closed; w: the left view), and the library's own runnable unnamed.SwipeStateUpdater,
// which puts the side views in their closed places after each layout.
package com.zerobranch.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import unnamed.SwipeStateUpdater;

public class SwipeLayout extends FrameLayout {
    public int a;
    public View v;
    public float o;
    public View w;

    private View dragged;
    private boolean enabledSwipe = true;
    private boolean dragging;
    private float downX;
    private float startTranslation;
    private final int touchSlop;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** A disabled layout closes and no longer swipes. */
    public void setEnabledSwipe(boolean enabled) {
        enabledSwipe = enabled;
        if (!enabled && dragged != null) {
            moveTo(0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        dragged = getChildAt(count - 1);
        v = count > 1 ? getChildAt(0) : null;
        w = count > 2 ? getChildAt(1) : null;
        a = (v != null ? 1 : 0) | (w != null ? 2 : 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        o = getWidth();
        dragged.setTranslationX(0);
        new SwipeStateUpdater(this).run();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enabledSwipe || a == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            start(event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabledSwipe || a == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start(event);
                break;
            case MotionEvent.ACTION_MOVE:
                moveTo(startTranslation + event.getX() - downX);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float translation = dragged.getTranslationX();
                if (translation < 0 && -translation > v.getWidth() / 2f) {
                    moveTo(-v.getWidth());
                } else if (translation > 0 && translation > w.getWidth() / 2f) {
                    moveTo(w.getWidth());
                } else {
                    moveTo(0);
                }
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void start(MotionEvent event) {
        downX = event.getX();
        startTranslation = dragged.getTranslationX();
        dragging = false;
    }

    /** Moves the front view to [translation], kept within the side views' widths, and the side views with it. */
    private void moveTo(float translation) {
        float min = (a & 1) != 0 ? -v.getWidth() : 0;
        float max = (a & 2) != 0 ? w.getWidth() : 0;
        float clamped = Math.max(min, Math.min(max, translation));
        dragged.setTranslationX(clamped);
        if (v != null) {
            v.setX(o + clamped);
        }
        if (w != null) {
            w.setX(-w.getWidth() + clamped);
        }
    }
}
