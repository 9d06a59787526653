/*
 * Renders one recorded stroke onto a Canvas. draw chooses its behaviour from drawMode: it either
 * erases with a CLEAR transfer mode or dispatches on the DrawTool subtype to plain, outlined,
 * translucent, bitmap-stamped, brush-stamped, pattern-filled or arrow-tipped painting. The drawing
 * branches call buildPath to rebuild the path in buffers from the stored points or from the
 * straight start-to-end segment. They then stroke that path or sample positions along it with a
 * PathMeasure. Paint settings that a branch changes are reset or restored afterwards, so one Paint
 * can serve many renderers.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;

import com.imendon.cococam.library.draw.DrawMode;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/*
 * 根据绘制工具应该如何绘制
 */
public final class ToolRenderer {
    /**
     * Reusable drawing scratch objects plus the base stroke width; OutlinePen multiplies that
     * width by 4 for its outline pass.
     */
    public static final class DrawBuffers {
        public final float strokeWidth;

        public final Path path;
        public final Path tempPath;
        public final PorterDuffXfermode eraserMode;
        public final PathMeasure pathMeasure;
        public final Matrix matrix;

        /**
         * Bits 2 through 0x40 map, in argument order, to path, tempPath, tempRect, eraserMode,
         * pathMeasure and matrix. strokeWidth has no bit and is always taken as passed. For
         * example, defaults 0x7E creates all six objects.
         */
        public DrawBuffers(
                float strokeWidth,
                Path path,
                Path tempPath,
                RectF tempRect,
                PorterDuffXfermode eraserMode,
                PathMeasure pathMeasure,
                Matrix matrix,
                int defaults
        ) {
            // each set bit of defaults replaces the matching argument with a new instance
            if ((defaults & 2) != 0) {
                path = new Path();
            }
            if ((defaults & 4) != 0) {
                tempPath = new Path();
            }
            if ((defaults & 8) != 0) {
                tempRect = new RectF();
            }
            if ((defaults & 0x10) != 0) {
                // CLEAR turns every painted pixel transparent, which is how the erase mode removes
                // earlier strokes.
                eraserMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
            }
            if ((defaults & 0x20) != 0) {
                pathMeasure = new PathMeasure();
            }
            if ((defaults & 0x40) != 0) {
                matrix = new Matrix();
            }
            this.strokeWidth = strokeWidth;
            this.path = path;
            this.tempPath = tempPath;
            this.eraserMode = eraserMode;
            this.pathMeasure = pathMeasure;
            this.matrix = matrix;
        }

    }

    /**
     * Recorded stroke points in order; buildPath smooths through them, and several tools anchor on
     * the last one.
     */
    public final List<DrawPoint> points;
    public final DrawMode drawMode;
    public final DrawTool drawTool;
    public final boolean isLine;
    public final float startX;
    public final float startY;
    public final DrawBuffers buffers;
    public final Paint paint;
    /**
     * endX and endY are the only non-final coordinates, and buildPath reads them only when isLine
     * is true.
     */
    public float endX;
    public float endY;
    public Object tag;

    public ToolRenderer(
            Paint paint,
            List<DrawPoint> points,
            DrawMode drawMode,
            DrawTool drawTool,
            boolean isLine,
            float startX,
            float startY,
            float endX,
            float endY,
            DrawBuffers scaffold
    ) {
        this.paint = paint;
        this.points = points;
        this.drawMode = drawMode;
        this.drawTool = drawTool;
        this.isLine = isLine;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.buffers = scaffold;
    }

    /**
     * Ordinal 0 paints with the tool, ordinal 1 erases along the path, and any other ordinal draws
     * nothing.
     */
    public final void draw(final Canvas canvas) {
        int ordinal = drawMode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                // The CLEAR mode applies only to this path and is then set to null, so later draws
                // with the same Paint composite normally.
                paint.setXfermode(buffers.eraserMode);
                Path path = buffers.path;
                this.buildPath(path);
                canvas.drawPath(path, paint);
                paint.setXfermode(null);
            }
        } else {
            // DrawToolType and NonePen fall through to the plain-path branch at the end.
            if (!Intrinsics.areEqual(drawTool, DrawTool.DrawToolType.INSTANCE) && !Intrinsics.areEqual(drawTool, DrawTool.NonePen.INSTANCE)) {
                if (drawTool instanceof DrawTool.OutlinePen) {
                    // With one point or none, the outline pen draws nothing.
                    if (points.size() > 1) {
                        DrawTool.OutlinePen outlinePen = (DrawTool.OutlinePen) drawTool;
                        Path path = buffers.path;
                        this.buildPath(path);
                        Path tempPath = buffers.tempPath;
                        // getFillPath stores in tempPath the filled outline of the path as stroked
                        // with the current paint; that outline is then stroked at four times the
                        // base width to form the border.
                        paint.getFillPath(path, tempPath);
                        // 0: dark outline below the stroke, 1: white stroke over the outline
                        int outlineStyle = outlinePen.colorTo;
                        if (outlineStyle != 0) {
                            // Style 1 draws the widened outline in the paint color and the stroke
                            // itself in white; any other non-zero value draws nothing.
                            if (outlineStyle == 1) {
                                float strokeWidth = paint.getStrokeWidth();
                                paint.setStrokeWidth(buffers.strokeWidth * 4);
                                canvas.drawPath(tempPath, paint);
                                paint.setStrokeWidth(strokeWidth);
                                int color = paint.getColor();
                                paint.setColor(Color.WHITE);
                                canvas.drawPath(path, paint);
                                paint.setColor(color);
                            }
                        } else {
                            float strokeWidth = paint.getStrokeWidth();
                            int color = paint.getColor();
                            paint.setStrokeWidth(buffers.strokeWidth * 4);
                            // Forces black but keeps the paint's alpha: color 0x80FF0000 gives
                            // argb(128, 0, 0, 0), so the outline is as translucent as the stroke.
                            paint.setColor(Color.argb(255 & color >> 24, 0, 0, 0));
                            canvas.drawPath(tempPath, paint);
                            paint.setStrokeWidth(strokeWidth);
                            paint.setColor(color);
                            canvas.drawPath(path, paint);
                        }
                    }
                } else {
                    if (!(drawTool instanceof DrawTool.AlphaPen) && !(drawTool instanceof DrawTool.AlphaSquarePen)) {
                        if (drawTool instanceof DrawTool.BitmapPen) {
                            Path path = buffers.path;
                            this.buildPath(path);
                            final DrawTool.BitmapPen bitmapDrawTool = (DrawTool.BitmapPen) drawTool;
                            final List<Bitmap> bitmaps = bitmapDrawTool.bitmaps;
                            // An empty bitmap list draws nothing, although the path has still been
                            // rebuilt.
                            if (!bitmaps.isEmpty()) {
                                PathMeasure pathMeasure = buffers.pathMeasure;
                                pathMeasure.setPath(path, false);
                                float v = paint.getStrokeWidth();
                                float length = pathMeasure.getLength();
                                // Every bitmap shares one scale, chosen so that the last bitmap's
                                // width becomes twice the stroke width: stroke 10 and width 40
                                // give 0.5.
                                float scale = v / CollectionsKt.last(bitmaps).getWidth() * 2.0F;
                                final List<Float> scaledScale = bitmapDrawTool.scaledScale;
                                final List<Float> scaledWidth = bitmapDrawTool.scaledWidth;
                                int index = 0;

                                // scaledScale and scaledWidth are written by index, so each must
                                // already hold at least as many entries as bitmaps; scaledWidth[i]
                                // is that bitmap's width on the canvas.
                                for (Bitmap bitmap : bitmaps) {
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }

                                    scaledScale.set(index, scale);
                                    float width = (float) bitmap.getWidth();
                                    scaledWidth.set(index, scaledScale.get(index) * width);
                                    index = nextIndex;
                                }

                                Matrix matrix = buffers.matrix;
                                // A path no longer than one stamp draws only the last bitmap,
                                // centred on the last point.
                                if (length <= CollectionsKt.last(scaledWidth)) {
                                    matrix.reset();
                                    PointF point = CollectionsKt.last(points);
                                    Bitmap bitmap = CollectionsKt.last(bitmaps);
                                    float scaledScaled = CollectionsKt.last(scaledScale);
                                    matrix.postScale(scaledScaled, scaledScaled);
                                    float x = point.x;
                                    float v1 = ((float) bitmap.getWidth()) * scaledScaled / (float) 2;
                                    float y = point.y;
                                    matrix.postTranslate(x - v1, y - (float) bitmap.getHeight() * scaledScaled / (float) 2);
                                    canvas.drawBitmap(bitmap, matrix, paint);
                                } else {
                                    int size = bitmaps.size();
                                    // Each stamp advances by its own scaled width while cycling
                                    // through the bitmaps, and it is placed step pixels earlier,
                                    // so each one overlaps the previous by 1 pixel. Length 100
                                    // with widths of 20 places five stamps at 0, 19, 38, 57 and
                                    // 76.
                                    float remaining = length;
                                    int step = 0;
                                    int bitmapIndex = 0;

                                    while (remaining > 0.0F) {
                                        matrix.reset();
                                        Bitmap bitmap = bitmaps.get(bitmapIndex);
                                        // Flags 3 ask PathMeasure for both position and tangent,
                                        // so each stamp follows the path direction; the distance
                                        // is clamped to the path length.
                                        pathMeasure.getMatrix(RangesKt.coerceIn(length - remaining - step * 1.0F, 0.0F, length), matrix, 3);
                                        float scaledScaled = scaledScale.get(bitmapIndex);
                                        // Pre-operations apply in reverse order: the bitmap is
                                        // scaled first, then shifted up by half its scaled height.
                                        // Its left edge therefore sits on the path point, and it
                                        // is centred across the path.
                                        matrix.preTranslate(0.0F, (float) -bitmap.getHeight() * scaledScaled / 2.0F);
                                        matrix.preScale(scaledScaled, scaledScaled, 0.0F, 0.0F);
                                        canvas.drawBitmap(bitmap, matrix, paint);
                                        remaining -= scaledWidth.get(bitmapIndex);
                                        bitmapIndex = (bitmapIndex + 1) % size;
                                        step++;
                                    }
                                }
                            }
                        } else if (drawTool instanceof DrawTool.BrushPen) {
                            final Path path = buffers.path;
                            this.buildPath(path);
                            final DrawTool.BrushPen brushPen = (DrawTool.BrushPen) drawTool;
                            final List<Bitmap> bitmaps = brushPen.bitmapsAlias;
                            final Bitmap bitmap = CollectionsKt.last(bitmaps);
                            int width = bitmap.getWidth();
                            final PathMeasure pathMeasure = buffers.pathMeasure;
                            pathMeasure.setPath(path, false);
                            float v2 = paint.getStrokeWidth();
                            // As in BitmapPen, the last bitmap sets a scale that gives twice the
                            // stroke width, and every stamp is scaled and centred by that bitmap's
                            // size.
                            float scale = v2 / (float) width * 2.0F;
                            // Spacing is the scaled width times spacingPercent: stroke 10 and 0.25
                            // give 20 * 0.25 = 5, so a path of length 52 yields (int) 10.4 = 10
                            // stamps at 0, 5, ..., 45.
                            float brush = (float) width * scale * brushPen.spacingPercent;
                            int stampCount = (int) (pathMeasure.getLength() / brush);
                            Matrix matrix = buffers.matrix;
                            // A path shorter than one spacing draws a single stamp of the last
                            // bitmap, centred on the last point.
                            if (stampCount == 0) {
                                matrix.reset();
                                PointF point = CollectionsKt.last(points);
                                matrix.preScale(scale, scale);
                                matrix.postTranslate(point.x - (float) bitmap.getWidth() * scale / (float) 2, point.y - (float) bitmap.getHeight() * scale / (float) 2);
                                canvas.drawBitmap(bitmap, matrix, paint);
                            } else {
                                int steps = stampCount < 1 ? 1 : stampCount;

                                for (int i = 0; i < steps; ++i) {
                                    matrix.reset();
                                    pathMeasure.getMatrix((float) i * brush, matrix, 3);
                                    if (brushPen.rotate) {
                                        // The rotation grows by 60 degrees per stamp and repeats
                                        // every six stamps: 0, 60, ..., 300, 0.
                                        int angle = i * 60 % 360;
                                        matrix.preRotate((float) angle);
                                    }

                                    float x = -1.0F * (float) bitmap.getWidth() * scale;
                                    float y = -1.0F * ((float) bitmap.getHeight()) * scale;
                                    // Scaling applies first and the half-size shift second, so the
                                    // stamp is centred on the path point.
                                    matrix.preTranslate(x / 2.0F, y / 2.0F);
                                    matrix.preScale(scale, scale);
                                    // Stamps cycle through the bitmaps in list order, by index
                                    // modulo the list size.
                                    canvas.drawBitmap(bitmaps.get(i % bitmaps.size()), matrix, paint);
                                }
                            }
                        } else if (drawTool instanceof DrawTool.PatternPen) {
                            final Path path = buffers.path;
                            this.buildPath(path);
                            final DrawTool.PatternPen patternPen = (DrawTool.PatternPen) drawTool;
                            // MIRROR tiles the bitmap in both directions and flips alternate
                            // tiles; the shader is removed afterwards so later draws are plain.
                            paint.setShader(new BitmapShader(patternPen.bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR));
                            canvas.drawPath(path, paint);
                            paint.setShader(null);
                        } else if (drawTool instanceof DrawTool.ArrowPen) {
                            Path path = buffers.path;
                            this.buildPath(path);
                            canvas.drawPath(path, paint);
                            if (!(drawTool instanceof DrawTool.ArrowPen)) {
                                throw new IllegalArgumentException("Failed requirement.".toString());
                            }

                            List<DrawPoint> pointList = points;
                            // An empty point list skips the arrowhead; the stroke itself has
                            // already been drawn.
                            DrawPoint lastPoint = !pointList.isEmpty() ? pointList.get(pointList.size() - 1) : null;
                            if (lastPoint != null) {
                                Bitmap arrow = ((DrawTool.ArrowPen) drawTool).arrow;
                                // The head is drawn only when the last point is pressed and a
                                // point four positions earlier exists, which means at least five
                                // points; that earlier point sets the direction.
                                if (lastPoint.pressed) {
                                    PointF previous = CollectionsKt.getOrNull(points, CollectionsKt.getLastIndex(points) - 4);
                                    if (previous != null) {
                                        ColorFilter colorFilters = paint.getColorFilter();
                                        // SRC_ATOP tints the arrow bitmap with the paint color
                                        // while keeping the bitmap's own transparency; the
                                        // previous filter is put back after drawing.
                                        paint.setColorFilter(new PorterDuffColorFilter(paint.getColor(), PorterDuff.Mode.SRC_ATOP));
                                        Matrix matrix = new Matrix();
                                        int arrowWidth = arrow.getWidth();
                                        float v6 = paint.getStrokeWidth() * 5;
                                        float width = (float) arrowWidth;
                                        // The arrow is scaled about its centre so that its width
                                        // becomes five times the stroke width; stroke 4 with a
                                        // 40-pixel bitmap gives 0.5.
                                        float arrowScale = v6 / width;
                                        float centerX = width / 2.0F;
                                        matrix.postScale(arrowScale, arrowScale, centerX, (float) arrow.getHeight() / 2.0F);
                                        // Heading straight down, dx = 0 and dy > 0 give an atan2
                                        // of 0 and a total rotation of 180; heading right, dx > 0
                                        // and dy = 0 give -90 + 180 = 90.
                                        float dx = lastPoint.x - previous.x;
                                        // point the arrow along the last stroke segment
                                        float degrees = (float) Math.toDegrees(-(double) (float) Math.atan2(dx, lastPoint.y - previous.y));
                                        // The extra 180 turns the bitmap around.
                                        matrix.postRotate(degrees + 180, centerX, (float) arrow.getHeight() / 2.0F);
                                        // This translate moves the bitmap's centre onto the last
                                        // point, since the scale and the rotation were both taken
                                        // about that centre.
                                        matrix.postTranslate(lastPoint.x - centerX, lastPoint.y - (float) arrow.getHeight() / 2.0F);
                                        canvas.drawBitmap(arrow, matrix, paint);
                                        paint.setColorFilter(colorFilters);
                                    }
                                }
                            }
                        }
                    } else {
                        // Both alpha pens stroke the plain path with the paint alpha set to
                        // alpha*255, truncated, so 0.5 gives 127; the previous alpha is restored
                        // afterwards.
                        float alpha;
                        if (drawTool instanceof DrawTool.AlphaPen) {
                            alpha = ((DrawTool.AlphaPen) drawTool).alpha;
                        } else {
                            if (!(drawTool instanceof DrawTool.AlphaSquarePen)) {
                                return;
                            }

                            DrawTool.AlphaSquarePen alphaSquarePen = (DrawTool.AlphaSquarePen) drawTool;
                            alpha = alphaSquarePen.alpha;
                        }

                        int previousAlpha = paint.getAlpha();
                        paint.setAlpha((int) (alpha * 255F));
                        Path path = buffers.path;
                        this.buildPath(path);
                        canvas.drawPath(path, paint);
                        paint.setAlpha(previousAlpha);
                    }
                }
            } else {
                // Default painting strokes the rebuilt path with the paint exactly as the caller
                // configured it.
                Path path = buffers.path;
                this.buildPath(path);
                canvas.drawPath(path, paint);
            }
        }

    }

    /**
     * Smooths through midpoints. It moves to the first point and draws a line to the midpoint of
     * the first two. Each later point adds a quadTo with the previous point as control, ending at
     * their midpoint. The path finally runs a line to the last point. Points (0,0), (10,0),
     * (10,10) give moveTo(0,0), lineTo(5,0), quadTo(10,0, 10,5), lineTo(10,10).
     */
    public final void buildPath(Path path) {
        // The path is reset first because the buffers reuse it; when isLine is false and there are
        // fewer than two points, it stays empty.
        path.reset();
        if (isLine) {
            path.moveTo(startX, startY);
            path.lineTo(endX, endY);
        } else if (points.size() > 1) {
            int index = 0;
            int lastIndex = points.size() - 1;
            PointF previous = null;
            if (0 <= lastIndex) {
                while (true) {
                    int nextIndex = index + 1;
                    PointF p = (PointF) points.get(index);
                    if (index == 0) {
                        path.moveTo(p.x, p.y);
                    } else {
                        if (previous == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }

                        PointF lastPoint = previous;
                        int two = 2;
                        float x = lastPoint.x + p.x;
                        float divisor = (float) two;
                        x /= divisor;
                        float lastY = lastPoint.y;
                        float y = (lastY + p.y) / divisor;
                        if (index == 1) {
                            path.lineTo(x, y);
                        } else {
                            path.quadTo(lastPoint.x, lastPoint.y, x, y);
                        }
                    }

                    previous = p;
                    if (nextIndex > lastIndex) {
                        break;
                    }

                    index = nextIndex;
                }
            }

            // Ends exactly on the last point, since the final quadTo stops at a midpoint.
            if (previous != null) {
                path.lineTo(previous.x, previous.y);
            }
        }

    }
}
