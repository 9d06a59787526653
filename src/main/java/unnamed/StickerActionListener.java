/*
 * Turns sticker icon touch events into one of two actions, chosen by the constructor: kind 0
 * deletes the sticker a StickerParentView is currently handling, and kind 1 runs a given Runnable.
 * Only onActionUp acts; the down and move handlers only check the event for null.
 */
package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.note.StickerParentView;
import com.xiaopo.flying.sticker.StickerIconEvent;

import kotlin.jvm.internal.Intrinsics;
public final class StickerActionListener implements StickerIconEvent {

    /**
     * The StickerParentView constructor sets 0 and the Runnable constructor sets 1; any other
     * value would take the default branches.
     */
    public final int kind;

    public final Object target;

    public StickerActionListener(StickerParentView stickerParentView) {
        this.kind = 0;
        this.target = stickerParentView;
    }

    @Override
    public void onActionDown(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                return;
            default:
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                return;
        }
    }

    @Override
    public void onActionUp(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                // Removes the handled sticker and records the removal in the history.
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                StickerParentView stickerParentView = (StickerParentView) this.target;
                StickerView2 currentHandlingItem = stickerParentView.currentHandlingItem;
                if (currentHandlingItem != null) {
                    // The index is read before removeView, because the removed child no longer has
                    // a position; the history entry keeps it.
                    int indexOfChild = stickerParentView.indexOfChild(currentHandlingItem);
                    stickerParentView.removeView(currentHandlingItem);
                    StickerParentView.OnStickerOperationListener onStickerOperationListener = stickerParentView.getOnStickerOperationListener();
                    if (onStickerOperationListener != null) {
                        // Listeners hear about deselection before removal, and the handled item is
                        // cleared before the history push.
                        onStickerOperationListener.onStickerDeselected(currentHandlingItem.getSticker());
                    }
                    StickerParentView.OnStickerOperationListener onStickerOperationListener2 = stickerParentView.getOnStickerOperationListener();
                    if (onStickerOperationListener2 != null) {
                        onStickerOperationListener2.onStickerRemoved(currentHandlingItem.getSticker());
                    }
                    stickerParentView.setCurrentHandlingItem((StickerView2) null);
                    // The history entry keeps the sticker and its former child index.
                    stickerParentView.pushHistory(new StickerOperation.StickerAlpha(currentHandlingItem.getSticker(), indexOfChild));
                    return;
                }
                // Nothing happens when no sticker is being handled.
                return;
            default:
                // After the null check, the stored Runnable runs synchronously inside the touch
                // callback.
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                ((Runnable) this.target).run();
                return;
        }
    }

    @Override
    public void onActionMove(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                return;
            default:
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                return;
        }
    }

    public StickerActionListener(Runnable runnable) {
        this.kind = 1;
        this.target = runnable;
    }
}
