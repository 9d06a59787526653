/*
 * Records a shape outline as a list of path steps, and records in a parallel list the shadow
 * pieces that outline its edges. addLine and addArc each append one path step and one matching
 * shadow step. Before that, they call addRotationArc, which may add a zero-radius corner shadow
 * when the heading turns. The deprecated fields track the current end point and heading between
 * these calls, so steps must be added in drawing order after moveTo or reset. applyToPath later
 * replays the path steps through a caller matrix. The shadow steps are drawn separately through
 * ShadowDrawer's shared paints and arrays.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public class ShapePath2 {
    public final List<PathOperation> pathOperations = new ArrayList();
    public final List<ShadowOperation> shadowOperations = new ArrayList();
    @Deprecated
    public float currentAngle;
    @Deprecated
    public float endAngle;
    @Deprecated
    public float endX;
    @Deprecated
    public float endY;
    @Deprecated
    public float startX;
    @Deprecated
    public float startY;

    public abstract static class PathOperation {

        /**
         * A scratch matrix owned by each step. apply overwrites it with the inverse of the
         * caller's matrix on every call.
         */
        public final Matrix matrix = new Matrix();

        public abstract void apply(Matrix matrix, Path path);

        public PathOperation() {
        }
    }

    public static class ArcShadowOperation extends ShadowOperation {

        public final PathArcOperation arcOperation;

        public ArcShadowOperation(PathArcOperation pathArcOperation) {
            this.arcOperation = pathArcOperation;
        }

        @Override
        public void draw(Matrix matrix, ShadowDrawer shadowDrawer, int shadowSize, Canvas canvas) {
            PathArcOperation pathArcOperation = arcOperation;
            float startAngle = pathArcOperation.startAngle;
            float sweepAngle = pathArcOperation.sweepAngle;
            PathArcOperation pathArcOperation2 = arcOperation;
            RectF bounds = new RectF(pathArcOperation2.left, pathArcOperation2.top, pathArcOperation2.right, pathArcOperation2.bottom);
            // A negative sweep draws the shadow on the inside of the arc.
            boolean drawInside = sweepAngle < 0.0f;
            // The scratch path, colour arrays and position arrays belong to ShadowDrawer and are
            // shared with other draws, so each draw must set them completely before using them.
            Path path = shadowDrawer.scratchPath;
            if (drawInside) {
                int[] colors = ShadowDrawer.cornerColors;
                colors[0] = 0;
                colors[1] = shadowDrawer.shadowEndColor;
                colors[2] = shadowDrawer.shadowMiddleColor;
                colors[3] = shadowDrawer.shadowStartColor;
            } else {
                // For an outside shadow, this closed wedge marks the arc's own area so it can be
                // clipped away below. The bounds then grow by shadowSize on each side, so the
                // gradient reaches past the arc.
                path.rewind();
                path.moveTo(bounds.centerX(), bounds.centerY());
                path.arcTo(bounds, startAngle, sweepAngle);
                path.close();
                float inset = shadowSize;
                bounds.inset(-inset, -inset);
                int[] colors = ShadowDrawer.cornerColors;
                colors[0] = 0;
                colors[1] = shadowDrawer.shadowStartColor;
                colors[2] = shadowDrawer.shadowMiddleColor;
                colors[3] = shadowDrawer.shadowEndColor;
            }
            float radius = bounds.width() / 2.0f;
            if (radius <= 0.0f) {
                return;
            }
            // The gradient starts at the inner edge of the shadow band. For example, arc bounds 32
            // wide with shadowSize 4 grow to 40 wide, so the radius is 20, startRatio is 1 - 4/20
            // = 0.8, and the middle stop is 0.8 + 0.1 = 0.9.
            float startRatio = 1.0f - (shadowSize / radius);
            float[] positions = ShadowDrawer.cornerPositions;
            positions[1] = startRatio;
            positions[2] = ((1.0f - startRatio) / 2.0f) + startRatio;
            RadialGradient radialGradient = new RadialGradient(bounds.centerX(), bounds.centerY(), radius, ShadowDrawer.cornerColors, positions, Shader.TileMode.CLAMP);
            shadowDrawer.cornerShadowPaint.setShader(radialGradient);
            canvas.save();
            canvas.concat(matrix);
            // The y axis is scaled by height over width, so a circular gradient covers an
            // elliptical arc.
            canvas.scale(1.0f, bounds.height() / bounds.width());
            if (!drawInside) {
                // Clipping out the wedge keeps the shadow from painting over the shape itself, so
                // only the band outside the arc gets colour.
                canvas.clipPath(path, Region.Op.DIFFERENCE);
                canvas.drawPath(path, shadowDrawer.transparentPaint);
            }
            canvas.drawArc(bounds, startAngle, sweepAngle, true, shadowDrawer.cornerShadowPaint);
            canvas.restore();
        }
    }

    public static class LineShadowOperation extends ShadowOperation {

        public final PathLineOperation lineOperation;
        public final float pivotX;
        public final float pivotY;

        public LineShadowOperation(PathLineOperation pathLineOperation, float pivotX, float pivotY) {
            this.lineOperation = pathLineOperation;
            this.pivotX = pivotX;
            this.pivotY = pivotY;
        }

        public float getAngle() {
            PathLineOperation pathLineOperation = lineOperation;
            // Gives the segment's slope in degrees from the pivot to its end point, always between
            // -90 and 90. For example, a pivot of (0,0) and an end point of (3,4) give atan(4/3),
            // about 53.13.
            return (float) Math.toDegrees(Math.atan((pathLineOperation.y - pivotY) / (pathLineOperation.x - pivotX)));
        }

        @Override
        public void draw(Matrix matrix, ShadowDrawer shadowDrawer, int shadowSize, Canvas canvas) {
            PathLineOperation pathLineOperation = lineOperation;
            float dy = pathLineOperation.y - this.pivotY;
            float dx = pathLineOperation.x - this.pivotX;
            // The shadow is laid out along the x axis with the segment's length, then moved onto
            // the segment by translating to the pivot and rotating. For example, a segment from
            // (0,0) to (3,4) starts as a rectangle 5 long.
            RectF rectF = new RectF(0.0f, 0.0f, (float) Math.hypot(dy, dx), 0.0f);
            Matrix matrix2 = new Matrix(matrix);
            matrix2.preTranslate(this.pivotX, this.pivotY);
            matrix2.preRotate(getAngle());
            // The rectangle is shadowSize tall and spans y from -shadowSize to 0, so it sits on
            // one side of the segment. The gradient runs from the end colour at the far edge to
            // the start colour at the line.
            rectF.bottom += (float) shadowSize;
            rectF.offset(0.0f, -shadowSize);
            int[] colors = ShadowDrawer.edgeColors;
            colors[0] = shadowDrawer.shadowEndColor;
            colors[1] = shadowDrawer.shadowMiddleColor;
            colors[2] = shadowDrawer.shadowStartColor;
            float left = rectF.left;
            shadowDrawer.edgeShadowPaint.setShader(new LinearGradient(left, rectF.top, left, rectF.bottom, colors, ShadowDrawer.edgePositions, Shader.TileMode.CLAMP));
            canvas.save();
            canvas.concat(matrix2);
            canvas.drawRect(rectF, shadowDrawer.edgeShadowPaint);
            canvas.restore();
        }
    }

    public static class PathLineOperation extends PathOperation {

        public float x;
        public float y;

        @Override
        public void apply(Matrix matrix, Path path) {
            Matrix matrix2 = this.matrix;
            // The path is mapped back into shape coordinates, extended there, and mapped forward
            // again. That way the caller's matrix applies to the new line without distorting the
            // earlier steps a second time.
            matrix.invert(matrix2);
            path.transform(matrix2);
            path.lineTo(this.x, this.y);
            path.transform(matrix);
        }
    }

    public static abstract class ShadowOperation {

        public static final Matrix IDENTITY_MATRIX = new Matrix();

        public ShadowOperation() {
        }

        public abstract void draw(Matrix matrix, ShadowDrawer shadowDrawer, int shadowSize, Canvas canvas);
    }

    public static class PathArcOperation extends PathOperation {

        /**
         * A rectangle shared by every arc step and overwritten on each apply call, so nothing may
         * keep a reference to it between calls.
         */
        public static final RectF TEMP_RECT = new RectF();
        @Deprecated
        public float bottom;
        @Deprecated
        public float left;
        @Deprecated
        public float right;
        @Deprecated
        public float startAngle;
        @Deprecated
        public float sweepAngle;
        @Deprecated
        public float top;

        public PathArcOperation(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public void apply(Matrix matrix, Path path) {
            Matrix matrix2 = this.matrix;
            matrix.invert(matrix2);
            path.transform(matrix2);
            RectF rectF = TEMP_RECT;
            rectF.set(this.left, this.top, this.right, this.bottom);
            // The false flag makes arcTo join the arc to the current point with a line instead of
            // starting a new contour.
            path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
            path.transform(matrix);
        }
    }

    public ShapePath2() {
        // Starts at the origin with a heading of 270, so a first line drawn along positive x needs
        // no corner shadow.
        moveTo(0.0f, 0.0f);
    }

    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        PathArcOperation pathArcOperation = new PathArcOperation(left, top, right, bottom);
        pathArcOperation.startAngle = startAngle;
        pathArcOperation.sweepAngle = sweepAngle;
        pathOperations.add(pathArcOperation);
        ArcShadowOperation arcShadowOperation = new ArcShadowOperation(pathArcOperation);
        // A negative sweep means the arc turns the other way, so the shadow headings are turned by
        // 180 degrees. For example, start 30 with sweep -60 gives shadow headings 210 and
        // (−30+180)%360 = 150.
        float arcEndAngle = startAngle + sweepAngle;
        boolean drawInside = sweepAngle < 0.0f;
        float shadowStartAngle = drawInside ? (startAngle + 180.0f) % 360.0f : startAngle;
        float shadowEndAngle = drawInside ? (arcEndAngle + 180.0f) % 360.0f : arcEndAngle;
        addRotationArc(shadowStartAngle);
        shadowOperations.add(arcShadowOperation);
        currentAngle = shadowEndAngle;
        // The new end point lies on the ellipse inside the bounds at the arc's end angle. For
        // example, bounds (0,0,20,20) with start 0 and sweep 90 end at (10 + 10·cos 90°, 10 +
        // 10·sin 90°) = (10, 20).
        endX = ((left + right) * 0.5f) + (((right - left) / 2.0f) * ((float) Math.cos(Math.toRadians(arcEndAngle))));
        endY = ((top + bottom) * 0.5f) + (((bottom - top) / 2.0f) * ((float) Math.sin(Math.toRadians(arcEndAngle))));
    }

    /**
     * Adds a zero-radius arc shadow at the current end point to fill the corner between two edges,
     * then records the new heading.
     */
    public final void addRotationArc(float angle) {
        float current = currentAngle;
        if (current == angle) {
            return;
        }
        // The turn is measured forward around the circle. A turn from 270 to 0 gives 90 and adds a
        // corner, while a turn from 0 to 270 gives 270, which is over 180, so no corner is added
        // and the heading is left as it was.
        float sweep = ((angle - current) + 360.0f) % 360.0f;
        if (sweep > 180.0f) {
            return;
        }
        float x = this.endX;
        float y = this.endY;
        PathArcOperation pathArcOperation = new PathArcOperation(x, y, x, y);
        pathArcOperation.startAngle = this.currentAngle;
        pathArcOperation.sweepAngle = sweep;
        this.shadowOperations.add(new ArcShadowOperation(pathArcOperation));
        this.currentAngle = angle;
    }

    public void addLine(float x, float y) {
        PathLineOperation pathLineOperation = new PathLineOperation();
        pathLineOperation.x = x;
        pathLineOperation.y = y;
        this.pathOperations.add(pathLineOperation);
        // The pivot is the end point before this line, so the shadow step spans exactly this
        // segment.
        LineShadowOperation lineShadowOperation = new LineShadowOperation(pathLineOperation, this.endX, this.endY);
        // The segment's heading is its slope plus 270. For example, a horizontal line has slope 0
        // and heading 270, which matches the starting heading, so no corner is added.
        float angle = lineShadowOperation.getAngle() + 270.0f;
        float angle2 = lineShadowOperation.getAngle() + 270.0f;
        addRotationArc(angle);
        this.shadowOperations.add(lineShadowOperation);
        this.currentAngle = angle2;
        this.endX = x;
        this.endY = y;
    }

    public void applyToPath(Matrix matrix, Path path) {
        int size = this.pathOperations.size();
        // Steps run in the order they were added, because each one extends the path from wherever
        // the step before it left off.
        for (int i = 0; i < size; i++) {
            this.pathOperations.get(i).apply(matrix, path);
        }
    }

    public void moveTo(float x, float y) {
        reset(x, y, 270.0f, 0.0f);
    }

    /**
     * Clears both operation lists and makes (x, y) both the start and the current end. endAngle
     * wraps modulo 360, so start 300 with sweep 90 gives 30.
     */
    public void reset(float x, float y, float startAngle, float sweepAngle) {
        this.startX = x;
        this.startY = y;
        this.endX = x;
        this.endY = y;
        this.currentAngle = startAngle;
        this.endAngle = (startAngle + sweepAngle) % 360.0f;
        this.pathOperations.clear();
        this.shadowOperations.clear();
    }
}
