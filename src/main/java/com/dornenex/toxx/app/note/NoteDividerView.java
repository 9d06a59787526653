/*
 * Custom view that draws horizontal page-break markers, each a centred text label with short
 * dashes repeated out to both edges. onDraw picks the marker heights from backgroundType: EmptyOp
 * repeats every height of the binding's top background image, DuplicateOp follows the bottoms of
 * children in the middle background layout, and ScaleOp steps through scaleTopHeight plus
 * multiples of scaleStepHeight. setBinding must be called before drawing, since onDraw reads the
 * top image and middle layout through getBinding. setBackgroundType and setPages redraw only when
 * the value changes, while the two scale height setters never invalidate on their own.
 */
package com.dornenex.toxx.app.note;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.IntProgression;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.dornenex.toxx.R;

import unnamed.ActivityNoteBinding;
import unnamed.AppUtilsKt;
import unnamed.EditOperation;

public final class NoteDividerView extends View {

    /**
     * Set through setBinding; getBinding returns null until then.
     */
    public ActivityNoteBinding binding;

    public final TextPaint dividerPaint;
    public final String dividerText;
    public final Rect textBounds;
    /**
     * Dash length along the line; together with dividerSpacing it forms the step between dash
     * starts.
     */
    public final int dividerWidth;
    public final int dividerHeight;
    public final GradientDrawable dividerDrawable;
    /**
     * Gap between each side of the label and the nearest dash.
     */
    public final int edgeOffset;
    public final int dividerSpacing;

    public EditOperation backgroundType = EditOperation.EmptyOp.INSTANCE;

    /**
     * Both default to 1 and are read only in ScaleOp mode with a non-zero page count.
     */
    public int scaleStepHeight = 1;
    public int scaleTopHeight = 1;
    /**
     * Zero means a single marker at the top image height in DuplicateOp and ScaleOp; in ScaleOp a
     * non-zero value bounds the step index.
     */
    public int pages;

    public NoteDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        dividerPaint = new TextPaint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setTextSize(AppUtilsKt.spToPx(context, 10));
        dividerPaint.setColor(Color.parseColor("#CACACA"));

        dividerText = context.getString(R.string.note_divider);

        textBounds = new Rect();
        // Measured once here and reused to centre the label in every drawDividers call.
        dividerPaint.getTextBounds(dividerText, 0, dividerText.length(), textBounds);

        dividerWidth = AppUtilsKt.dpToPx(context, 2);
        dividerHeight = (int) AppUtilsKt.dpToPxFloat(context, 1f);

        dividerDrawable = new GradientDrawable();
        dividerDrawable.setShape(GradientDrawable.RECTANGLE);
        dividerDrawable.setSize(dividerWidth, dividerHeight);
        dividerDrawable.setColor(Color.parseColor("#CACACA"));

        edgeOffset = AppUtilsKt.dpToPx(context, 6);
        dividerSpacing = AppUtilsKt.dpToPx(context, 5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas == null) {
            return;
        }

        // Every label is centred horizontally on the view.
        float x = getWidth() / 2f;
        if (backgroundType instanceof EditOperation.EmptyOp) {
            float pageHeight = getBinding().imageWorkBackgroundTop.getHeight();
            float y = pageHeight;
            // The do-while draws at least one marker; with a zero page height it stops after that
            // one. Example: page height 500 and view height 1600 give markers at 500, 1000 and
            // 1500, then 2000 ends the loop.
            do {
                drawDividers(canvas, x, y);
                y += pageHeight;
            } while (pageHeight > 0 && y < getHeight());
        } else if (backgroundType instanceof EditOperation.DuplicateOp) {
            if (pages != 0) {
                int childCount = getBinding().layoutWorkBackgroundMiddle.getChildCount();
                // Every fourth child marks the end of a page
                for(int i = 1;i < childCount; i += 4){
                    View child = getBinding().layoutWorkBackgroundMiddle.getChildAt(i);
                    if (child != null) {
                        // The child's bottom is measured from the middle layout's top, so the top
                        // image height is added to it.
                        float y = getBinding().imageWorkBackgroundTop.getHeight() + child.getBottom();
                        drawDividers(canvas, x, y);
                    }
                }
            } else {
                drawDividers(canvas, x, getBinding().imageWorkBackgroundTop.getHeight());
            }
        } else if (backgroundType instanceof EditOperation.ScaleOp) {
            if (pages != 0) {
                int i = 2;
                do {
                    // Index runs 2, 6, 10 and so on while it stays within pages; e.g. pages 7
                    // gives markers at scaleTopHeight + 2 * step and + 6 * step, and pages 1 still
                    // draws once at index 2.
                    float y = scaleTopHeight + (scaleStepHeight * i);
                    drawDividers(canvas, x, y);
                    i += 4;
                } while (i <= pages);
            } else {
                drawDividers(canvas, x, getBinding().imageWorkBackgroundTop.getHeight());
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Redraws only for a real, non-empty size change.
        if(w > 0 && h > 0 && (w != oldw || h != oldh)) {
            invalidate();
        }
    }

    public final void drawDividers(Canvas canvas, float centerX, float lineY) {
        // Subtracting the bounds' exact centre puts the text's visual centre on (centerX, lineY),
        // because getTextBounds measures from the baseline origin.
        canvas.drawText(dividerText,
                centerX - textBounds.exactCenterX(), lineY - textBounds.exactCenterY(),
                dividerPaint);

        float textHalfWidth = textBounds.width() / 2f;

        // Dashes to the right of the text
        IntProgression progression = AppUtilsKt.withStep(
                AppUtilsKt.rangeUntil(MathKt.roundToInt(centerX + textHalfWidth + edgeOffset), getWidth()),
                dividerWidth + dividerSpacing);
        // The progression starts just right of the label plus edgeOffset and runs up to, but not
        // including, getWidth in dash-plus-gap steps; e.g. start 598, step 21 and width 640 yield
        // dashes at 598 and 619.
        int left = progression.getFirst();
        int last = progression.getLast();
        int step = progression.getStep();
        // Skips drawing when the progression is empty, such as when the label reaches the right
        // edge; otherwise it walks from first to last inclusive.
        if (step > 0 && left <= last || step < 0 && last <= left) {
            while (true) {
                dividerDrawable.setBounds(left, MathKt.roundToInt(lineY - dividerHeight / 2),
                        left + dividerWidth, MathKt.roundToInt(lineY + dividerHeight / 2));
                dividerDrawable.draw(canvas);
                if (left == last) {
                    break;
                }
                left += step;
            }
        }

        // Dashes to the left of the text
        int lineLeft = MathKt.roundToInt(centerX - textHalfWidth - edgeOffset);
        // Left dashes end at lineLeft and move left by the same step; one dash is drawn even when
        // lineLeft starts at or below zero, and the loop stops once lineLeft is no longer
        // positive.
        do {
            dividerDrawable.setBounds(lineLeft - dividerWidth, MathKt.roundToInt(lineY - dividerHeight / 2),
                    lineLeft, MathKt.roundToInt(lineY + dividerHeight / 2));
            dividerDrawable.draw(canvas);

            lineLeft -= dividerWidth + dividerSpacing;
        } while (lineLeft > 0);
    }

    public final EditOperation getBackgroundType() {
        return backgroundType;
    }

    public final void setBackgroundType(EditOperation value) {
        // Equal values return early so no redraw is requested.
        if (Intrinsics.areEqual(backgroundType, value)) {
            return;
        }
        backgroundType = value;
        invalidate();
    }

    public final ActivityNoteBinding getBinding() {
        ActivityNoteBinding noteBinding = binding;
        if (noteBinding != null) {
            return noteBinding;
        }
        return null;
    }

    public final void setBinding(ActivityNoteBinding noteBinding) {
        Intrinsics.checkNotNullParameter(noteBinding, "<set-?>");
        binding = noteBinding;
    }

    public final int getScaleStepHeight() {
        return scaleStepHeight;
    }

    public final void setScaleStepHeight(int i) {
        scaleStepHeight = i;
    }

    public final int getScaleTopHeight() {
        return scaleTopHeight;
    }

    public final void setScaleTopHeight(int i) {
        scaleTopHeight = i;
    }

    public final int getPages() {
        return pages;
    }

    public final void setPages(int i) {
        if (pages == i) {
            return;
        }

        pages = i;
        invalidate();
    }
}
