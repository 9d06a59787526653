/*
 * Holds the per-sticker editing state: display density, border paints, matrices, point buffers and
 * a few mutable flags. The constructor follows a default-argument pattern. Each set bit in its
 * mask replaces the matching argument with a fresh default. Every object field is then
 * null-checked. Getters hand out the stored objects themselves, so callers that write into the
 * arrays, matrices or points change this shared state in place. Only downSize, enabled, state and
 * scale can be reassigned after construction.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.Size;
import kotlin.jvm.internal.Intrinsics;

public final class EditableStickerState {
    public final float density;
    public final Paint borderPaint;
    public final Matrix downMatrix;
    public final Matrix moveMatrix;
    /**
     * Eight floats when defaulted; filled and read by callers through getBitmapPoints.
     */
    public final float[] bitmapPoints;
    public final float[] bounds;
    public final float[] point;
    public final float[] tmp;
    public final int mode;
    public final PointF midPoint;
    public final PointF topLeftPoint;
    /**
     * Not final, unlike the other objects, so setDownSize can swap it; the default is a 0×0 Size.
     */
    public Size downSize;
    public final TextScaffoldView doubleTapTextScaffold;
    public final Paint borderResizePaint;
    public boolean enabled;
    public int state;
    public float scale;

    public EditableStickerState(Context context, float density, Paint borderPaint, Matrix sizeMatrix, Matrix tempMatrix,
            Matrix downMatrix, Matrix moveMatrix, float[] bitmapPoints, float[] bounds, float[] point,
            PointF currentCenterPoint, float[] tmp, int mode, PointF midPoint, PointF topLeftPoint, Size downSize,
            TextScaffoldView doubleTapTextScaffold, Paint borderResizePaint, boolean enabled, int state, float scale,
            int defaultsMask) {
        // Set bits in defaultsMask pick default values; for the objects an unset bit keeps the
        // passed value, which the checks below reject if it is null.
        if ((defaultsMask & 2) != 0) {
            // Uses the system-wide display metrics rather than the passed context. Because this
            // runs before the paint below, the stroke width uses this final density.
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        Paint borderPaint2;
        if ((defaultsMask & 4) != 0) {
            borderPaint2 = new Paint();
            borderPaint2.setAntiAlias(true);
            borderPaint2.setFilterBitmap(true);
            borderPaint2.setColor(Color.parseColor("#909CCA"));
            // Stroke width scales with density, e.g. density 2.0 gives 6 pixels; only the border
            // paint gets a stroke width and bitmap filtering, the resize paint does not.
            borderPaint2.setStrokeWidth(3 * density);
        } else {
            borderPaint2 = borderPaint;
        }
        // No mask bit covers mode or context, so they are always taken as passed.
        Matrix sizeMatrix2 = (defaultsMask & 8) != 0 ? new Matrix() : sizeMatrix;
        Matrix tempMatrix2 = (defaultsMask & 16) != 0 ? new Matrix() : tempMatrix;
        Matrix downMatrix2 = (defaultsMask & 32) != 0 ? new Matrix() : downMatrix;
        Matrix moveMatrix2 = (defaultsMask & 64) != 0 ? new Matrix() : moveMatrix;
        float[] bitmapPoints2 = (defaultsMask & 128) != 0 ? new float[8] : bitmapPoints;
        float[] bounds2 = (defaultsMask & 256) != 0 ? new float[8] : bounds;
        float[] point2 = (defaultsMask & 512) != 0 ? new float[2] : point;
        PointF currentCenterPoint2 = (defaultsMask & 1024) != 0 ? new PointF() : currentCenterPoint;
        float[] tmp2 = (defaultsMask & 2048) != 0 ? new float[2] : tmp;
        PointF midPoint2 = (defaultsMask & 8192) != 0 ? new PointF() : midPoint;
        PointF topLeftPoint2 = (defaultsMask & 16384) != 0 ? new PointF() : topLeftPoint;
        Size downSize2 = (defaultsMask & 32768) != 0 ? new Size(0, 0) : downSize;
        // This is the only use of context in the constructor.
        TextScaffoldView doubleTapTextScaffold2 = (defaultsMask & 65536) != 0 ? new TextScaffoldView(context, null, 2) : doubleTapTextScaffold;
        Paint borderResizePaint2 = borderResizePaint;
        if ((defaultsMask & 131072) != 0) {
            borderResizePaint2 = new Paint();
            borderResizePaint2.setAntiAlias(true);
            borderResizePaint2.setColor(Color.parseColor("#909CCA"));
        }
        // Checks run after the defaults are applied, so a null argument is accepted whenever its
        // mask bit is set.
        Intrinsics.checkNotNull(borderPaint2, "borderPaint");
        Intrinsics.checkNotNull(sizeMatrix2, "sizeMatrix");
        Intrinsics.checkNotNull(tempMatrix2, "tempMatrix");
        Intrinsics.checkNotNull(downMatrix2, "downMatrix");
        Intrinsics.checkNotNull(moveMatrix2, "moveMatrix");
        Intrinsics.checkNotNull(bitmapPoints2, "bitmapPoints");
        Intrinsics.checkNotNull(bounds2, "bounds");
        Intrinsics.checkNotNull(point2, "point");
        Intrinsics.checkNotNull(currentCenterPoint2, "currentCenterPoint");
        Intrinsics.checkNotNull(tmp2, "tmp");
        Intrinsics.checkNotNull(midPoint2, "midPoint");
        Intrinsics.checkNotNull(topLeftPoint2, "topLeftPoint");
        Intrinsics.checkNotNull(downSize2, "downSize");
        Intrinsics.checkNotNull(doubleTapTextScaffold2, "doubleTapTextScaffold");
        Intrinsics.checkNotNull(borderResizePaint2, "borderResizePaint");
        // Primitive fields need no null check; their defaults are false, 0 and 0.0.
        boolean enabled2 = (defaultsMask & 262144) != 0 ? false : enabled;
        int state2 = (defaultsMask & 524288) != 0 ? 0 : state;
        float scale2 = (defaultsMask & 1048576) != 0 ? 0.0f : scale;
        this.density = density;
        this.borderPaint = borderPaint2;
        this.downMatrix = downMatrix2;
        this.moveMatrix = moveMatrix2;
        this.bitmapPoints = bitmapPoints2;
        this.bounds = bounds2;
        this.point = point2;
        this.tmp = tmp2;
        this.mode = mode;
        this.midPoint = midPoint2;
        this.topLeftPoint = topLeftPoint2;
        this.downSize = downSize2;
        this.doubleTapTextScaffold = doubleTapTextScaffold2;
        this.borderResizePaint = borderResizePaint2;
        this.enabled = enabled2;
        this.state = state2;
        this.scale = scale2;
    }

    public float getDensity() {
        return density;
    }

    public Paint getBorderPaint() {
        return borderPaint;
    }

    public Paint getBorderResizePaint() {
        return borderResizePaint;
    }

    public Matrix getDownMatrix() {
        return downMatrix;
    }

    public Matrix getMoveMatrix() {
        return moveMatrix;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public float[] getBitmapPoints() {
        return bitmapPoints;
    }

    public float[] getBounds() {
        return bounds;
    }

    public float[] getPoint() {
        return point;
    }

    public float[] getTmp() {
        return tmp;
    }

    /** The touch slop in pixels. */
    public int getMode() {
        return mode;
    }

    public PointF getMidPoint() {
        return midPoint;
    }

    public PointF getTopLeftPoint() {
        return topLeftPoint;
    }

    public Size getDownSize() {
        return downSize;
    }

    public void setDownSize(Size downSize) {
        this.downSize = downSize;
    }

    public TextScaffoldView getDoubleTapTextScaffold() {
        return doubleTapTextScaffold;
    }

    /** True once the gesture scrolled the page. */
    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The page's scroll at the gesture's down. */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** The raw y of the gesture's down. */
    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
