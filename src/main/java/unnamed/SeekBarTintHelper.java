/*
 * Adds seek-bar handling on top of the progress-bar styler: applyAttributes first lets the base
 * class apply its attributes, then reads the thumb, tick mark and tick tint from XML. The tick
 * drawable and its tint flags live in fields shared by setTickMark, applyTickTint and
 * drawTickMarks, and applyTickTint runs again whenever the drawable or the tint values change.
 * drawTickMarks uses the seek bar's max, width and padding to paint one tick per step on a given
 * canvas.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Applies the thumb, the tick mark drawable and its tint of a {@link SeekBar}, and draws the tick marks.
 */
public class SeekBarTintHelper
        extends ProgressBarStyler {
    public final SeekBar seekBar;
    public ColorStateList tickTintList = null;
    public PorterDuff.Mode tickTintMode = null;
    /**
     * Both flags record that an explicit tint list or mode was read; applyTickTint leaves the
     * drawable untouched unless at least one is true.
     */
    public boolean hasTickTint = false;
    public boolean hasTickTintMode = false;
    public Drawable tickMark;

    public SeekBarTintHelper(SeekBar view) {
        super(view);
        seekBar = view;
    }

    @Override
    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        // The base progress-bar attributes are applied before the seek-bar ones are read.
        super.applyAttributes(attrs, defStyleAttr);

        TypedArrayWrapper a =
                TypedArrayWrapper.obtainStyledAttributes(
                        seekBar.getContext(),
                        attrs,
                        StyleableResources.SEEK_BAR_ATTRS,
                        defStyleAttr,
                        0);
        ViewCompat.saveAttributeDataForStyleable(
                seekBar,
                seekBar.getContext(),
                StyleableResources.SEEK_BAR_ATTRS,
                attrs,
                a.wrapped,
                defStyleAttr, 0);

        Drawable drawableThumb = a.getDrawableIfKnown(0);
        // The thumb is replaced only when a drawable was found, otherwise the view keeps its
        // existing thumb.
        if (drawableThumb != null) {
            seekBar.setThumb(drawableThumb);
        }
        setTickMark(a.getDrawable(1));
        // Index 3 holds the tint mode as an int; the current tickTintMode is passed in as the
        // default.
        if (a.hasValue(3)) {
            tickTintMode =
                    TintModeParser.parseTintMode(
                            a.getInt(3, -1),
                            tickTintMode);
            hasTickTintMode = true;
        }
        if (a.hasValue(2)) {
            tickTintList = a.getColorStateList(2);
            hasTickTint = true;
        }
        // The tint in setTickMark ran before the tint fields above were read, so this final call
        // is what applies the values just loaded from XML.
        a.wrapped.recycle();
        applyTickTint();
    }

    private void setTickMark(Drawable tickMark) {
        // The old drawable's callback is cleared so it can no longer invalidate this seek bar.
        if (this.tickMark != null) {
            this.tickMark.setCallback(null);
        }
        this.tickMark = tickMark;
        if (tickMark != null) {
            tickMark.setCallback(seekBar);
            DrawableCompat.c(tickMark, seekBar.getLayoutDirection());
            // A stateful tick is given the view's current state so it matches pressed or focused
            // state at once.
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
            applyTickTint();
        }

        // Invalidates even for a null drawable, so removed ticks disappear on the next draw.
        seekBar.invalidate();
    }

    public final void applyTickTint() {
        if (tickMark != null && (hasTickTint || hasTickTintMode)) {
            // mutate() keeps the tint from reaching other drawables that share the same state, and
            // the returned drawable replaces tickMark so later calls and drawing use it.
            tickMark = DrawableCompat.h(tickMark.mutate());
            if (hasTickTint) {
                tickMark.setTintList(tickTintList);
            }
            if (hasTickTintMode) {
                tickMark.setTintMode(tickTintMode);
            }
            // The state is set again after tinting so a tint list resolves to the colour for the
            // current state.
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
        }
    }

    public void drawTickMarks(Canvas canvas) {
        if (tickMark != null) {
            int max = seekBar.getMax();
            // One tick mark per step, centred vertically across the track
            if (max > 1) {
                int w = tickMark.getIntrinsicWidth();
                int h = tickMark.getIntrinsicHeight();
                // A negative intrinsic size falls back to a half-size of 1; an 8 by 8 tick gets
                // bounds (-4, -4, 4, 4), centred on the origin.
                int halfW = w >= 0 ? w / 2 : 1;
                int halfH = h >= 0 ? h / 2 : 1;
                tickMark.setBounds(-halfW, -halfH, halfW, halfH);
                // For a width of 300, paddings of 10 each and max 4, spacing is 280 / 4 = 70
                // pixels.
                float spacing = (float) (((seekBar.getWidth() - seekBar.getPaddingLeft()) - seekBar.getPaddingRight())) / (float) max;
                int saveCount = canvas.save();
                // The origin moves to the left padding at half the height, so each centred tick
                // sits on the track line.
                canvas.translate((float) seekBar.getPaddingLeft(), (float) (seekBar.getHeight() / 2));

                // The loop is inclusive, giving max + 1 ticks; for max 4 they fall at 0, 70, 140,
                // 210 and 280.
                for (int i = 0; i <= max; i++) {
                    tickMark.draw(canvas);
                    canvas.translate(spacing, 0.0f);
                }

                // Undoes every translation made above so later drawing on the canvas is
                // unaffected.
                canvas.restoreToCount(saveCount);
            }
        }
    }
}
