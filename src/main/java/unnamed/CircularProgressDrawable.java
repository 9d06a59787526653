/*
 * Draws a circular progress indicator centred on the canvas origin. draw paints a full-circle
 * track in the spec's track colour. drawProgress paints an arc between two fractions of a turn,
 * and when capRadius is positive it adds rounded caps at both ends through drawCap. A direction of
 * 1 keeps the sweeps as computed, and a negative value reverses them. The size is the indicator
 * size plus twice the track thickness.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class CircularProgressDrawable extends ProgressDrawingDelegate<CircularProgress> {
    public float capRadius;

    public int direction = 1;
    public float radius;
    public float strokeWidth;

    public CircularProgressDrawable(CircularProgress circularProgress) {
        super(circularProgress);
    }

    // Draws the rounded cap at one end of the arc.
    public final void drawCap(Canvas canvas, Paint paint, float f, float f2, float f3, boolean z, RectF rectF) {
        int i;
        // z picks the sign for the cap side: drawProgress passes true at the arc's start and false
        // at its end, so the cap at each end extends beyond the arc, away from it.
        if (z) {
            i = -1;
        } else {
            i = 1;
        }
        canvas.save();
        canvas.rotate(f3);
        float f4 = f2 * ((float) i);
        // Working in the frame rotated to the arc's end, this fills a strip across the stroke that
        // is capRadius long and inset by capRadius at the inner and outer edges. The two
        // quarter-circle wedges drawn next round those corners.
        canvas.drawRect((this.radius - (f / 2.0f)) + f2, Math.min(0.0f, this.direction * f4), (this.radius + (f / 2.0f)) - f2, Math.max(0.0f, f4 * ((float) this.direction)), paint);
        canvas.translate((this.radius - (f / 2.0f)) + f2, 0.0f);
        canvas.drawArc(rectF, 180.0f, (((float) (-i)) * 90.0f) * ((float) this.direction), true, paint);
        // This moves from the inner wedge centre (the inner edge plus capRadius) to the outer one
        // (the outer edge minus capRadius).
        canvas.translate(f - (2.0f * f2), 0.0f);
        canvas.drawArc(rectF, 0.0f, (((float) i) * 90.0f) * ((float) this.direction), true, paint);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The track colour gets its alpha from drawable.alpha, so the track fades along with the
        // drawable.
        int a = PreferenceUtils.withAlpha(((CircularProgress) this.spec).trackColor, drawable.alpha);
        paint.setStyle(Paint.Style.STROKE);
        // BUTT caps keep the stroke ends square, and rounded ends come only from drawCap.
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(a);
        paint.setStrokeWidth(this.strokeWidth);
        float f = this.radius;
        canvas.drawArc(new RectF(-f, -f, f, f), 0.0f, 360.0f, false, paint);
    }

    @Override
    public void drawProgress(Canvas canvas, Paint paint, float f, float f2, int i) {
        // Equal start and end fractions draw nothing at all.
        if (f != f2) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.BUTT);
            paint.setAntiAlias(true);
            paint.setColor(i);
            paint.setStrokeWidth(this.strokeWidth);
            float f3 = f * 360.0f;
            float f4 = this.direction;
            float f5 = f3 * f4;
            float f6 = 1.0f;
            // When the end fraction is below the start, a full turn is added so the sweep runs
            // forward past zero. For example, f=0.9 and f2=0.1 give (0.1+1−0.9)×360 = 72°, not
            // −288°.
            if (f2 >= f) {
                f6 = 0.0f;
            }
            float f7 = (((f2 + f6) - f) * 360.0f) * f4;
            float f8 = this.radius;
            canvas.drawArc(new RectF(-f8, -f8, f8, f8), f5, f7, false, paint);
            // Caps are drawn only when capRadius is positive and the arc is shorter than a full
            // circle.
            if (this.capRadius > 0.0f && Math.abs(f7) < 360.0f) {
                paint.setStyle(Paint.Style.FILL);
                float f9 = this.capRadius;
                RectF rectF = new RectF(-f9, -f9, f9, f9);
                drawCap(canvas, paint, this.strokeWidth, this.capRadius, f5, true, rectF);
                drawCap(canvas, paint, this.strokeWidth, this.capRadius, f5 + f7, false, rectF);
            }
        }
    }

    @Override
    public int getHeight() {
        CircularProgress circularProgress = this.spec;
        return (circularProgress.trackThickness * 2) + circularProgress.indicatorSize;
    }

    @Override
    public int getWidth() {
        CircularProgress circularProgress = this.spec;
        return (circularProgress.trackThickness * 2) + circularProgress.indicatorSize;
    }
}
