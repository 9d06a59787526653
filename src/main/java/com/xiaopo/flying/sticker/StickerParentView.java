/*
 * Shows stickers as separate full-size child views stacked in a frame and keeps at most one child
 * selected. addSticker places a sticker at once if the parent is laid out and otherwise posts the
 * work, because placement uses the parent's width and height; addStickerWithDefaults first fills
 * in omitted arguments from a bit mask. placeSticker builds the sticker's matrix, wraps the
 * sticker in a StickerItemView that shares the parent's config, adds that view, and can move the
 * selection to it. Selection changes go through currentHandlingItem and report deselect, select
 * and add events to the optional listener.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import unnamed.PlaceStickerTask;
import unnamed.StickerConfig;
import unnamed.StickerItemView;
import kotlin.Unit;

/**
 * Hosts one full-size StickerItemView child per sticker and tracks which child is currently handled
 * (selected).
 */
public final class StickerParentView extends FrameLayout {

    public static final int DEFAULT_STATE = 0;

    /**
     * The getter returns this list itself, so callers change this same instance.
     */
    public final List<BitmapStickerIcon> icons = new ArrayList<>();

    /**
     * One instance is handed to every StickerItemView that placeSticker creates, so all stickers
     * share these settings.
     */
    public final StickerConfig scaffold;

    public StickerOperationListener onStickerOperationListener;

    /**
     * Null means nothing is selected; selecting another item first clears the handling flag on the
     * previous one.
     */
    public StickerItemView currentHandlingItem;

    public StickerParentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Built once per parent; the system's scaled touch slop is the only value taken from the
        // context.
        scaffold = new StickerConfig(0f,
                null, null, null,
                null, null, null, null,
                null,
                ViewConfiguration.get(context).getScaledTouchSlop(), 511);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets every touch reach the child sticker views; the parent never takes
        // over a gesture.
        return false;
    }

    /**
     * xr and yr are fractions of the parent's width and height. The sticker's own matrix is
     * changed in place by translating, rotating, scaling and mirroring it, in that order, about
     * that point. Because each step is post-concatenated, placing the same sticker twice compounds
     * the transforms.
     */
    public static final void placeSticker(StickerParentView view, Sticker sticker, float xr, float yr,
                                          int degrees, float scaling, boolean hflip, boolean vflip,
                                          boolean updateHandling,
                                          Function1<? super StickerItemView, Unit> onStickerViewCreated) {
        Matrix matrix = sticker.matrix;
        float half = 2;
        // Example: a 1000x800 parent, xr = yr = 0.5 and a 200x100 sticker at matrix scale 1 give a
        // translation of (400, 350), which centers the sticker on (500, 400). Only the height term
        // is multiplied by the current matrix scale.
        matrix.postTranslate(view.getWidth() * xr - sticker.getWidth() / half,
                view.getHeight() * yr - sticker.getMatrixScale(sticker.matrix) * sticker.getHeight() / half);
        float pivotX = view.getWidth() * xr;
        float pivotY = view.getHeight() * yr;
        matrix.postRotate(degrees, pivotX, pivotY);
        if (scaling == 0.0f) {
            // no scaling given: fit the drawable into the parent and take half of that
            float scaleX = (float) view.getWidth() / sticker.getDrawable().getIntrinsicWidth();
            float scaleY = (float) view.getHeight() / sticker.getDrawable().getIntrinsicHeight();
            // Example: a 1000x800 parent and a 400x200 drawable give scaleX 2.5 and scaleY 4; the
            // smaller, 2.5, is halved to 1.25.
            float scale = (scaleX > scaleY ? scaleY : scaleX) / half;
            matrix.postScale(scale, scale, pivotX, pivotY);
        } else {
            // Here scaling is the sticker's width as a fraction of the parent's width: 0.3 on a
            // 1000-wide parent with a 400-wide drawable gives 300/400 = 0.75.
            float scale = view.getWidth() * scaling / sticker.getDrawable().getIntrinsicWidth();
            matrix.postScale(scale, scale, pivotX, pivotY);
        }
        // hflip negates y and marks flippedVertically; vflip negates x and marks flippedHorizontally.
        if (hflip) {
            sticker.flippedVertically = true;
            matrix.postScale(1.0f, -1.0f, pivotX, pivotY);
        }
        if (vflip) {
            sticker.flippedHorizontally = true;
            matrix.postScale(-1.0f, 1.0f, pivotX, pivotY);
        }
        StickerItemView stickerView = new StickerItemView(view.getContext(), null, 2);
        // Links the child to this parent and to the shared config before it is attached.
        stickerView.stickerParent = view;
        stickerView.setSticker(sticker);
        stickerView.config = view.scaffold;
        // -1 is MATCH_PARENT in both directions, so every sticker child covers the whole parent
        // and positions itself only through its matrix; later children are drawn on top.
        view.addView(stickerView, new FrameLayout.LayoutParams(-1, -1));
        // The listener sees deselect of the old sticker, then select of the new one, then
        // onStickerAdded below.
        if (updateHandling) {
            StickerItemView previous = view.currentHandlingItem;
            if (previous != null) {
                previous.setHandling(false);
                view.currentHandlingItem = null;
                StickerOperationListener listener = view.onStickerOperationListener;
                if (listener != null) {
                    listener.onStickerDeselected(previous.getSticker());
                }
                previous.invalidate();
            }
            stickerView.setHandling(true);
            view.currentHandlingItem = stickerView;
            StickerOperationListener listener = view.onStickerOperationListener;
            if (listener != null) {
                listener.onStickerSelected(sticker);
            }
        }
        StickerOperationListener listener = view.onStickerOperationListener;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        // Runs after the child is attached and any selection change is done, so the callback sees
        // the final state.
        if (onStickerViewCreated != null) {
            onStickerViewCreated.invoke(stickerView);
        }
        view.invalidate();
    }

    /**
     * Before the first layout, width and height are 0, which would put the sticker at the origin
     * with zero scale when scaling is 0. In that case placement is posted to run after layout, and
     * the callback then fires after this method has returned.
     */
    public void addSticker(final Sticker sticker, final float xr, final float yr, final int degrees,
                           final float scaling, final boolean hflip, final boolean vflip, final boolean updateHandling,
                           final Function1<? super StickerItemView, Unit> onStickerViewCreated) {
        if (isLaidOut()) {
            placeSticker(this, sticker, xr, yr, degrees, scaling, hflip, vflip, updateHandling, onStickerViewCreated);
        } else {
            post(new PlaceStickerTask(this, sticker, xr, yr, degrees, scaling, hflip, vflip, updateHandling, onStickerViewCreated));
        }
    }

    /**
     * Each set bit in mask replaces one argument with its default: 2 sets xr to 0.5, 4 sets yr to
     * 0.5, 8 sets degrees to 0, 16 sets scaling to 0 (auto-fit), 32 sets hflip to false, 64 sets
     * vflip to false, 128 sets updateHandling to true, and 256 drops the callback. Example: mask 6
     * centers the sticker and keeps every other argument.
     */
    public static void addStickerWithDefaults(StickerParentView thisRef, Sticker sticker, float xr, float yr,
                                              int degrees, float scaling, boolean hflip, boolean vflip,
                                              boolean updateHandling, Function1 onStickerViewCreated, int mask) {
        if ((mask & 2) != 0) {
            xr = 0.5f;
        }
        if ((mask & 4) != 0) {
            yr = 0.5f;
        }
        if ((mask & 8) != 0) {
            degrees = 0;
        }
        if ((mask & 16) != 0) {
            scaling = 0.0f;
        }
        if ((mask & 32) != 0) {
            hflip = false;
        }
        if ((mask & 64) != 0) {
            vflip = false;
        }
        if ((mask & 128) != 0) {
            updateHandling = true;
        }
        if ((mask & 256) != 0) {
            onStickerViewCreated = null;
        }

        thisRef.addSticker(sticker, xr, yr, degrees, scaling, hflip, vflip, updateHandling, onStickerViewCreated);
    }

    /**
     * Returns early only when item is already selected and is also the topmost child. An
     * already-selected item lower in the stack goes through the full cycle again, so listeners see
     * a deselect and then a select of the same sticker. item must be non-null, and child order is
     * never changed here.
     */
    public void selectItem(StickerItemView item) {
        if (item == currentHandlingItem && indexOfChild(item) == getChildCount() - 1) {
            return;
        }
        StickerItemView previous = currentHandlingItem;
        if (previous != null) {
            previous.setHandling(false);
            setCurrentHandlingItem(null);
            StickerOperationListener onStickerOperationListener = getOnStickerOperationListener();
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerDeselected(previous.getSticker());
            }
            previous.invalidate();
        }
        item.setHandling(true);
        currentHandlingItem = item;
        StickerOperationListener onStickerOperationListener2 = onStickerOperationListener;
        if (onStickerOperationListener2 != null) {
            onStickerOperationListener2.onStickerSelected(item.getSticker());
        }
        item.invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Visits indices 0 to childCount-1 once each; with no children, only the parent's own
        // state changes.
        int childCount = getChildCount();
        if (childCount > 0) {
            int index = 0;
            do {
                final int index2 = index + 1;
                View child = getChildAt(index);
                child.setEnabled(enabled);
                if (index2 < childCount) {
                    index = index2;
                    continue;
                }
                break;
            } while (true);
        }
    }

    /**
     * Does nothing when no item is selected. Otherwise it clears the field before notifying, so a
     * listener that calls getHandlingSticker gets null.
     */
    public void deselectCurrent() {
        StickerItemView current = currentHandlingItem;
        if (current != null) {
            current.setHandling(false);
            setCurrentHandlingItem(null);
            StickerOperationListener onStickerOperationListener = getOnStickerOperationListener();
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerDeselected(current.getSticker());
            }
            current.invalidate();
        }
    }

    /**
     * Null whenever no child is selected.
     */
    public Sticker getHandlingSticker() {
        StickerItemView stickerView = currentHandlingItem;
        if (stickerView != null) {
            return stickerView.getSticker();
        }
        return null;
    }

    public StickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerOperationListener(StickerOperationListener stickerOperationListener) {
        onStickerOperationListener = stickerOperationListener;
    }

    public List<BitmapStickerIcon> getIcons$library_sticker_release() {
        return icons;
    }

    public StickerItemView getCurrentHandlingItem() {
        return currentHandlingItem;
    }

    public void setCurrentHandlingItem(StickerItemView stickerView) {
        currentHandlingItem = stickerView;
    }

    /**
     * Of these callbacks, this class itself fires only added, selected and deselected.
     */
    public interface StickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDeselected(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerRotated(Sticker sticker);

        void onStickerSelected(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);
    }

    /**
     * Every method is empty, so a listener can extend this and override only the events it needs.
     */
    public static class StickerOperationAdapter implements StickerOperationListener {
        @Override // com.xiaopo.flying.sticker.StickerParentView.StickerOperationListener
        public void onStickerAdded(Sticker sticker) {
        }

        @Override // com.xiaopo.flying.sticker.StickerParentView.StickerOperationListener
        public void onStickerClicked(Sticker sticker) {
        }

        @Override // com.xiaopo.flying.sticker.StickerParentView.StickerOperationListener
        public void onStickerDeleted(Sticker sticker) {
        }

        @Override // com.xiaopo.flying.sticker.StickerParentView.StickerOperationListener
        public void onStickerDeselected(Sticker sticker) {
        }

        @Override // com.xiaopo.flying.sticker.StickerParentView.StickerOperationListener
        public void onStickerDragFinished(Sticker sticker) {
        }

        @Override // com.xiaopo.flying.sticker.StickerParentView.StickerOperationListener
        public void onStickerFlipped(Sticker sticker) {
        }

        @Override // com.xiaopo.flying.sticker.StickerParentView.StickerOperationListener
        public void onStickerRotated(Sticker sticker) {
        }

        @Override // com.xiaopo.flying.sticker.StickerParentView.StickerOperationListener
        public void onStickerSelected(Sticker sticker) {
        }

        @Override // com.xiaopo.flying.sticker.StickerParentView.StickerOperationListener
        public void onStickerTouchedDown(Sticker sticker) {
        }

        @Override // com.xiaopo.flying.sticker.StickerParentView.StickerOperationListener
        public void onStickerZoomFinished(Sticker sticker) {
        }
    }
}
