// Stand-in for Sticker of the StickerView library (com.xiaopo.flying.sticker; JitPack only, served by no registry),
// in the form the app's patched copy (StickerParentView, unnamed.StickerItemView, unnamed.StickerTouchHandler) uses:
// one sticker's content, placed on its parent by its matrix. Only the members the app's code calls.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

public abstract class Sticker {
    /** Where the sticker's own (0, 0)-(width, height) box lands on its parent. */
    public final Matrix matrix = new Matrix();
    public boolean flippedHorizontally;
    public boolean flippedVertically;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /** What the caller keeps with the sticker (the sticker entity it came from). */
    public Object data;

    public final float[] boundPoints = new float[8];
    public final float[] mappedBoundPoints = new float[8];
    public final float[] unrotatedBoundPoints = new float[8];
    public final float[] unrotatedPoint = new float[2];
    public final RectF unrotatedBounds = new RectF();
    private final float[] matrixValues = new float[9];
    private final SparseArray<Object> tags = new SparseArray<>();

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    public abstract Sticker setAlpha(int alpha);

    /** Tints the sticker; what a sticker does with it is its own. */
    public abstract void setColor(int color);

    public Paint getPaint() {
        return paint;
    }

    public boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    public boolean isFlippedVertically() {
        return flippedVertically;
    }

    public void setTag(int key, Object value) {
        tags.put(key, value);
    }

    public Object getTag(int key) {
        return tags.get(key);
    }

    public float getMatrixValue(Matrix m, int index) {
        m.getValues(matrixValues);
        return matrixValues[index];
    }

    /** The scale of m, whatever its rotation: the length of its mapped unit x axis. */
    public float getMatrixScale(Matrix m) {
        float scaleX = getMatrixValue(m, Matrix.MSCALE_X);
        float skewY = getMatrixValue(m, Matrix.MSKEW_Y);
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /** The rotation of m in degrees. */
    public float getMatrixAngle(Matrix m) {
        return (float) Math.toDegrees(Math.atan2(getMatrixValue(m, Matrix.MSKEW_Y), getMatrixValue(m, Matrix.MSCALE_X)));
    }

    public float getCurrentScale() {
        return getMatrixScale(matrix);
    }

    public float getCurrentAngle() {
        return getMatrixAngle(matrix);
    }

    public float getCurrentWidth() {
        return getCurrentScale() * getWidth();
    }

    public float getCurrentHeight() {
        return getCurrentScale() * getHeight();
    }

    /** Corners in the order top-left, top-right, bottom-left, bottom-right, as x, y pairs. */
    public void fillBoundPoints(float[] points, float left, float top, float right, float bottom) {
        points[0] = left;
        points[1] = top;
        points[2] = right;
        points[3] = top;
        points[4] = left;
        points[5] = bottom;
        points[6] = right;
        points[7] = bottom;
    }

    public void getCenterPoint(PointF dst) {
        dst.set(getWidth() / 2f, getHeight() / 2f);
    }

    /** The centre mapped onto the parent; mapped and src are two-float buffers. */
    public void getMappedCenterPoint(PointF dst, float[] mapped, float[] src) {
        getCenterPoint(dst);
        src[0] = dst.x;
        src[1] = dst.y;
        matrix.mapPoints(mapped, src);
        dst.set(mapped[0], mapped[1]);
    }

    public PointF getMappedCenterPoint() {
        PointF center = new PointF();
        getMappedCenterPoint(center, new float[2], new float[2]);
        return center;
    }
}
