/*
 * Handles sticker icon touch events in one class whose kind field picks the behaviour. Kind 0,
 * given a StickerParentView, removes the current sticker on touch up and notifies the parent's
 * listener. Kind 1 scales and rotates the current sticker as the finger moves. The Runnable
 * constructor sets kind 2, which runs the Runnable on touch up. Every callback first rejects a
 * null event, and action down does nothing more for any kind.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerIconEvent;
import com.xiaopo.flying.sticker.StickerParentView;

import kotlin.jvm.internal.Intrinsics;
public final class StickerTouchHandler implements StickerIconEvent {

    public final int kind;
    /**
     * Holds the StickerParentView for kinds 0 and 1 and the Runnable for kind 2; each branch casts
     * it back to the type it expects.
     */
    public final Object target;

    public StickerTouchHandler(StickerParentView item_sticker, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.target = item_sticker;
        } else {
            this.target = item_sticker;
        }
    }

    public StickerTouchHandler(Runnable tracePerformanceEntity) {
        this.kind = 2;
        this.target = tracePerformanceEntity;
    }

    @Override
    public void onActionDown(MotionEvent event) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(event, "event");
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(event, "event");
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(event, "event");
                break;
            }
        }
    }

    @Override
    public void onActionUp(MotionEvent event) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(event, "event");
                StickerParentView stickerParentView = (StickerParentView) target;
                // A touch up with no current item does nothing.
                StickerItemView v = stickerParentView.currentHandlingItem;
                if (v != null) {
                    stickerParentView.removeView(v);

                    // The item is cleared before the listeners run, so they see no current item;
                    // it is cleared again after them, so it stays null even if a listener sets
                    // one.
                    stickerParentView.setCurrentHandlingItem(null);

                    StickerParentView.StickerOperationListener listener = stickerParentView.getOnStickerOperationListener();
                    if (listener != null) {
                        // Listeners hear of the deselection before the deletion, and the listener
                        // is fetched again between the two calls.
                        listener.onStickerDeselected(v.getSticker());
                    }

                    listener = stickerParentView.getOnStickerOperationListener();
                    if (listener != null) {
                        listener.onStickerDeleted(v.getSticker());
                    }

                    stickerParentView.setCurrentHandlingItem(null);
                }
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(event, "event");
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(event, "event");
                Runnable r = (Runnable) target;
                // Kind 2 runs the Runnable synchronously inside this callback each time the icon
                // is released.
                r.run();
                break;
            }
        }
    }

    @Override
    public void onActionMove(MotionEvent event) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(event, "event");
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(event, "event");
                StickerParentView stickerParentView = (StickerParentView) target;
                StickerItemView view = stickerParentView.currentHandlingItem;
                if (view != null) {
                    StickerConfig config = view.config;

                    // scale and rotate around the stored mid point
                    PointF pointF = (config == null ? null : config).center;
                    // The scale factor is the current distance value over lastDistance; at 150
                    // against 100, the sticker is drawn at 1.5 times its touch-down size.
                    float x = view.distance(pointF.x, pointF.y, event.getX(), event.getY());
                    float y = view.angle(pointF.x, pointF.y, event.getX(), event.getY());

                    StickerConfig currentConfig = view.config;

                    Matrix matrix = (currentConfig == null ? null : currentConfig).currentMatrix;
                    // Every move starts again from the matrix saved at touch down, so scale and
                    // rotation are measured from that state rather than added up over moves.
                    matrix.set((currentConfig == null ? null : currentConfig).downMatrix);

                    float f = x / view.lastDistance;
                    matrix.postScale(f, f, pointF.x, pointF.y);
                    // The rotation is the angle value minus lastAngle, so 40 against 10 turns the
                    // sticker by 30 degrees; both scale and rotation pivot on the stored center.
                    matrix.postRotate(y - view.lastAngle, pointF.x, pointF.y);

                    // Matrix.set copies the values, so later edits to currentMatrix reach the
                    // sticker only on the next move.
                    view.getSticker().matrix.set(matrix);
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(event, "event");
                break;
            }
        }
    }
}
