// Stand-in for ZoomIconEvent of the StickerView library (com.xiaopo.flying.sticker; JitPack only, served by no
// registry), in the note editor's form: dragging the icon turns the handled sticker about its centre and, unless
// built with zoom false, scales it by the finger's distance from that centre.
package com.xiaopo.flying.sticker;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.xiaopo.flying.note.StickerParentView;

import unnamed.StickerView2;

public class ZoomIconEvent implements StickerIconEvent {
    private final StickerParentView parent;
    private final boolean zoom;

    public ZoomIconEvent(StickerParentView parent) {
        this(parent, true);
    }

    public ZoomIconEvent(StickerParentView parent, boolean zoom) {
        this.parent = parent;
        this.zoom = zoom;
    }

    @Override
    public void onActionDown(MotionEvent event) {
    }

    @Override
    public void onActionMove(MotionEvent event) {
        StickerView2 view = parent.getCurrentHandlingItem();
        if (view == null) return;
        // The view measured the centre, the distance and the angle of the touch at down.
        PointF mid = view.editableState.getMidPoint();
        Matrix matrix = view.editableState.getMoveMatrix();
        matrix.set(view.editableState.getDownMatrix());
        if (zoom && view.startDistance > 0f) {
            float scale = view.distance(mid.x, mid.y, event.getX(), event.getY()) / view.startDistance;
            matrix.postScale(scale, scale, mid.x, mid.y);
        }
        matrix.postRotate(view.angleBetween(mid.x, mid.y, event.getX(), event.getY()) - view.startAngle, mid.x, mid.y);
        view.getSticker().matrix.set(matrix);
        view.invalidate();
    }

    @Override
    public void onActionUp(MotionEvent event) {
    }
}
