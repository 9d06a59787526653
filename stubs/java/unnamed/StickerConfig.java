// Stand-in for the touch and drawing state of the app's patched StickerView library (com.xiaopo.flying.sticker;
// JitPack only, served by no registry) that StickerParentView shares with all its sticker views: the border
// paint, the matrices and point buffers of a gesture, and the touch slop. Each set bit of mask (bit 1 << i for
// argument i) takes that argument's default instead.
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public final class StickerConfig {
    public final float density;
    public final Paint borderPaint;
    /** The sticker's matrix when the gesture began, and the one a move builds from it. */
    public final Matrix downMatrix;
    public final Matrix currentMatrix;
    public final float[] sourcePoints;
    public final float[] drawPoints;
    public final float[] touchPoint;
    public final float[] anchorBuffer;
    /** The pivot of zoom and rotation: the sticker's centre, or the two fingers' midpoint. */
    public final PointF center;
    public final int touchSlop;

    public StickerConfig(float density, Paint borderPaint, Matrix downMatrix, Matrix currentMatrix,
                         float[] sourcePoints, float[] drawPoints, float[] touchPoint, float[] anchorBuffer,
                         PointF center, int touchSlop, int mask) {
        this.density = (mask & 1) != 0 ? Resources.getSystem().getDisplayMetrics().density : density;
        if ((mask & 2) != 0) {
            borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(Color.parseColor("#909CCA"));
            borderPaint.setStrokeWidth(this.density);
        }
        this.borderPaint = borderPaint;
        this.downMatrix = (mask & 4) != 0 ? new Matrix() : downMatrix;
        this.currentMatrix = (mask & 8) != 0 ? new Matrix() : currentMatrix;
        this.sourcePoints = (mask & 16) != 0 ? new float[8] : sourcePoints;
        this.drawPoints = (mask & 32) != 0 ? new float[8] : drawPoints;
        this.touchPoint = (mask & 64) != 0 ? new float[2] : touchPoint;
        this.anchorBuffer = (mask & 128) != 0 ? new float[2] : anchorBuffer;
        this.center = (mask & 256) != 0 ? new PointF() : center;
        this.touchSlop = touchSlop;
    }
}
