/*
 * Records touch strokes into an undoable history and shows them. A stroke is built by newStroke on
 * touch down, grows point by point, and is previewed by drawCurrent on the working bitmap, which
 * is a copy of layer with the stroke on top. On touch up, finishStroke drops any undone steps,
 * appends the stroke and calls refresh, which repaints layer from steps 0 to currentStep and
 * gathers their tags. Callers that move currentStep for undo or redo must call refresh afterwards.
 * Both bitmaps exist only once the view has a non-zero size, and touches are refused until then.
 */
package com.imendon.cococam.library.draw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawPoint;
import unnamed.DrawTool;
import unnamed.ToolRenderer;

/**
 * A drawing surface: each touch stroke is drawn with the chosen tool, colour and width (the
 * eraser clears what it covers), kept as one step of the history for undo and redo.
 */
public class DrawView extends View {

    /** Told when a stroke is finished (to tag it and refresh the undo state), and of undo and redo. */
    public interface Listener {
        void onDrawn(ToolRenderer stroke);

        void onUndo();

        void onRedo();
    }

    /** Every stroke drawn; those after currentStep were undone and go on the next stroke. */
    public final List<ToolRenderer> steps = new ArrayList<>();
    /** Index of the last applied step; -1 when none is. */
    public int currentStep = -1;
    /** The tags of the applied strokes, in drawing order. */
    public final List<Object> items = new ArrayList<>();

    /**
     * False by default, so touches are refused until setCanDraw(true) is called.
     */
    private boolean canDraw;
    private DrawTool drawTool = DrawTool.DrawToolType.INSTANCE;
    private float drawWidth = 10f;
    private int drawColor = 0xFF000000;
    private boolean drawStraight;
    private Listener listener;

    /**
     * The stroke between touch down and up; null otherwise, which makes onDraw show layer instead
     * of working.
     */
    private ToolRenderer current;
    /**
     * layer holds the applied steps and working holds layer plus the current stroke; both are
     * view-sized and are made again on each size change.
     */
    private Bitmap layer;
    private Bitmap working;

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getCanDraw() {
        return canDraw;
    }

    public void setCanDraw(boolean canDraw) {
        this.canDraw = canDraw;
    }

    public DrawTool getDrawTool() {
        return drawTool;
    }

    public void setDrawTool(DrawTool drawTool) {
        this.drawTool = drawTool;
    }

    public float getDrawWidth() {
        return drawWidth;
    }

    public void setDrawWidth(float drawWidth) {
        this.drawWidth = drawWidth;
    }

    public int getDrawColor() {
        return drawColor;
    }

    public void setDrawColor(int drawColor) {
        this.drawColor = drawColor;
    }

    public void setDrawStraight(boolean drawStraight) {
        this.drawStraight = drawStraight;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean getCanUndo() {
        return currentStep >= 0;
    }

    public boolean getCanRedo() {
        // True while undone steps remain: with 3 steps and currentStep 0, steps 1 and 2 can be
        // redone and getCanUndo is also true.
        return currentStep < steps.size() - 1;
    }

    /** Draws the applied steps again, after currentStep has changed. */
    public void refresh() {
        items.clear();
        // Before the first sizing there is no bitmap, so only items is rebuilt; onSizeChanged
        // replays the steps once a bitmap exists.
        if (layer != null) {
            // Clearing to transparent makes the replay start from an empty surface, so an eraser
            // step can only clear what earlier steps drew.
            layer.eraseColor(0);
            Canvas canvas = new Canvas(layer);
            // The size check keeps a currentStep beyond the list's end from reading out of range.
            for (int i = 0; i <= currentStep && i < steps.size(); i++) {
                steps.get(i).draw(canvas);
            }
        }
        for (int i = 0; i <= currentStep && i < steps.size(); i++) {
            Object tag = steps.get(i).tag;
            if (tag != null) items.add(tag);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects a zero or negative size, so such changes keep the old
        // bitmaps.
        if (w <= 0 || h <= 0) return;
        layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        working = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        refresh();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap shown = current != null ? working : layer;
        if (shown != null) canvas.drawBitmap(shown, 0f, 0f, null);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false passes the event on to other views; without layer, drawCurrent would
        // have no bitmap to copy.
        if (!canDraw || !isEnabled() || layer == null) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handling the down event with true is what makes the later move and up events
                // arrive here.
                current = newStroke(x, y);
                drawCurrent();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move or up event with no stroke, for instance after a cancel, is left
                // unhandled.
                if (current == null) return false;
                current.points.add(new DrawPoint(x, y, true));
                current.endX = x;
                current.endY = y;
                drawCurrent();
                return true;
            case MotionEvent.ACTION_UP:
                if (current == null) return false;
                current.points.add(new DrawPoint(x, y, true));
                current.endX = x;
                current.endY = y;
                finishStroke();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled stroke is dropped without entering the history, and invalidate
                // brings layer back on screen.
                current = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private ToolRenderer newStroke(float x, float y) {
        // Each stroke gets its own Paint holding the width and colour in force at touch down, so
        // later setter calls don't change strokes already in the history.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(drawWidth);
        paint.setColor(drawColor);
        if (drawTool instanceof DrawTool.BrushPen) {
            // The brush stamps its bitmaps in the chosen colour.
            DrawTool.BrushPen brush = (DrawTool.BrushPen) drawTool;
            // bitmapsAlias is rebuilt on every touch down from bitmapsCache in the current
            // drawColor.
            brush.bitmapsAlias.clear();
            for (Bitmap bitmap : brush.getBitmapsCache()) {
                brush.bitmapsAlias.add(tint(bitmap, drawColor));
            }
        }
        // Only the eraser tool gives ERASE; every other tool draws.
        DrawMode mode = drawTool instanceof DrawTool.EraserPen ? DrawMode.ERASE : DrawMode.DRAW;
        List<DrawPoint> points = new ArrayList<>();
        points.add(new DrawPoint(x, y, true));
        // Start and end both lie at the touch point until a move event extends them.
        return new ToolRenderer(paint, points, mode, drawTool, drawStraight, x, y, x, y,
                new ToolRenderer.DrawBuffers(drawWidth, null, null, null, null, null, null, 0x7E));
    }

    /**
     * SRC_IN keeps each source pixel's alpha and replaces its colour: a pixel of alpha 128 becomes
     * color at about half of color's own alpha, and transparent pixels stay transparent.
     */
    private static Bitmap tint(Bitmap bitmap, int color) {
        Bitmap tinted = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(tinted).drawBitmap(bitmap, 0f, 0f, paint);
        return tinted;
    }

    private void drawCurrent() {
        // The preview is rebuilt from scratch on each event: working is cleared, layer is copied
        // in and the whole current stroke is drawn over it. layer itself is untouched until the
        // stroke is finished.
        working.eraseColor(0);
        Canvas canvas = new Canvas(working);
        canvas.drawBitmap(layer, 0f, 0f, null);
        current.draw(canvas);
        invalidate();
    }

    private void finishStroke() {
        ToolRenderer stroke = current;
        current = null;
        // A new stroke drops the undone steps.
        while (steps.size() > currentStep + 1) {
            steps.remove(steps.size() - 1);
        }
        steps.add(stroke);
        currentStep = steps.size() - 1;
        // onDrawn runs before refresh, so a tag the listener gives the stroke is already in place
        // when refresh gathers items.
        if (listener != null) listener.onDrawn(stroke);
        refresh();
    }
}
