package unnamed;

import android.graphics.PointF;

/**
 * One touch point of a freehand stroke; pressed while the finger was on the screen when it was
 * recorded.
 */
public final class DrawPoint extends PointF {
    public final boolean pressed;

    public DrawPoint(float x, float y, boolean pressed) {
        super(x, y);
        this.pressed = pressed;
    }
}
