/*
 * Draws one sticker and turns touch gestures into edits of that sticker's matrix, size and style,
 * recording undoable changes with the parent container. attach must run before drawing or touch,
 * because onDraw and onTouchEvent dereference the sticker, parentView and editableState without
 * checks. editableState holds scratch arrays, paints, the matrix captured at ACTION_DOWN and the
 * scroll snapshot, and each gesture step overwrites them. ACTION_DOWN picks a touch mode,
 * ACTION_MOVE rebuilds the matrix from the down copy or scrolls the page, and ACTION_UP pushes
 * history and decides between tap, double tap, select and deselect. The setters below change the
 * sticker and then call invalidate.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.xiaopo.flying.note.StickerParentView;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerIconEvent;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.Arrays;
import java.util.Objects;

import kotlin.math.MathKt;

public final class StickerView2 extends View {

    /**
     * The sticker this view draws and edits. It is null until attach or setSticker assigns it.
     */
    public Sticker stickerItem;

    /**
     * Container that supplies the corner icons, the scroll view, the currently handled item, the
     * undo history and the operation listener.
     */
    public StickerParentView parentView;

    /**
     * State shared with other code: scratch point arrays, paints, the down and move matrices, and
     * scroll and size snapshots. Each event overwrites the values left by the previous one.
     */
    public EditableStickerState editableState;

    /**
     * Border edge chosen for edge scaling in touch mode 5: 1 for edge 1-2, 2 for edge 1-3, 3 for
     * edge 2-4, 4 for edge 3-4. A value of 0 makes ACTION_MOVE skip scaling.
     */
    public int scaleCorner;

    /**
     * Touch modes as used here: 0 idle after ACTION_UP, 1 drag, 3 icon gesture, 4 a tap just
     * before the reset to 0, 5 edge scaling.
     */
    public int touchMode = 0;
    /**
     * Icon hit at the last ACTION_DOWN, or null. In mode 3 it receives the move and up callbacks.
     */
    public BitmapStickerIcon activeIcon;


    /**
     * Margin in sticker-local units added around the sticker bounds for the frame and the hint
     * text. It is 0 for stickers that are not text stickers.
     */
    public float textPadding;

    /**
     * Uptime in ms of the last ACTION_UP that was processed. A later ACTION_UP within 200 ms of it
     * counts as a double tap.
     */
    public long lastTapTime;

    /**
     * Angle in degrees from the sticker's mapped centre to the down point, recorded at
     * ACTION_DOWN.
     */
    public float startAngle;
    /**
     * Distance from the sticker's mapped centre to the down point, recorded at ACTION_DOWN.
     */
    public float startDistance;
    /**
     * View-space pointer position at ACTION_DOWN. Drag, scale, slop and tap checks all measure
     * from it.
     */
    public float downX;
    public float downY;

    /**
     * Text style snapshot taken by refreshTextStyle. dispatchTextStyleChange uses it as the
     * "before" value.
     */
    public StickerOperation.StickerTextStyle.TextStyle originalTextStyle;

    /**
     * Alpha on a 0-255 scale that dispatchAlphaChange records as the old value, divided by 255.
     */
    public int alpha;

    /**
     * True while this sticker is the selected item. It gates frame drawing, dragging, icons and
     * edge scaling.
     */
    public boolean handling;

    /**
     * Only the context is passed to View. The sticker, parent and state must still come from
     * attach.
     */
    public StickerView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, null);
    }

    /**
     * Returns stickerItem, which can be null before attach.
     */
    public final Sticker getSticker() {
        Sticker sticker = stickerItem;
        if (sticker != null) {
            return sticker;
        }
        return null;
    }

    public final void setSticker(Sticker sticker) {
        stickerItem = sticker;
    }

    /***********************************************************************************************
     * STICKER RELATED
     ***********************************************************************************************/

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) return;
        // Precondition: a sticker must be set. It is drawn with no null check, before the frame so
        // the frame appears on top.
        Sticker sticker = getSticker();
        /**
         * Draw the sticker first
         */
        sticker.draw(canvas);
        if (handling) {
            /**
             * Draw frames
             * Map the coordinates to frames
             */
            float[] bitmapPoints = editableState.getBitmapPoints();
            // Fills bitmapPoints with the four corners of the padded sticker bounds, mapped
            // through the sticker matrix into view space.
            mapStickerPoints(getSticker(), bitmapPoints);
            // The frame joins 1-2, 1-3, 2-4 and 4-3, so corners 1 and 4 are diagonal. The rotation
            // below is the direction from corner 3 to corner 4: for an unrotated sticker y3 equals
            // y4 and x4 is greater than x3, so atan2(0, positive) gives 0°.
            final float x1 = bitmapPoints[0];
            final float y1 = bitmapPoints[1];
            final float x2 = bitmapPoints[2];
            final float y2 = bitmapPoints[3];
            final float x3 = bitmapPoints[4];
            final float y3 = bitmapPoints[5];
            final float x4 = bitmapPoints[6];
            final float y4 = bitmapPoints[7];

            // get the rotation degree
            float rotation = angleBetween(x4, y4, x3, y3);

            // Ln1 L1
            canvas.drawLine(x1, y1, x2, y2, editableState.getBorderPaint());
            // Ln1 L2
            canvas.drawLine(x1, y1, x3, y3, editableState.getBorderPaint());
            // Ln1 L3
            canvas.drawLine(x2, y2, x4, y4, editableState.getBorderPaint());
            // Ln1 L4
            canvas.drawLine(x4, y4, x3, y3, editableState.getBorderPaint());

            /**
             * draw 4 circles at the middle point of each frame (only for zoomable drawable stickers)
             */
            if (getSticker() instanceof DrawableSticker) {
                // Resize dots appear only on drawable stickers that allow zooming. They sit at the
                // midpoint of each frame edge, with a radius of 3.5 dp.
                if (((DrawableSticker)getSticker()).getNeedZoom()) {
                    final float radius = AppUtilsKt.dpToPx(getContext(), 3.5f);
                    Paint circlePaint = editableState.getBorderResizePaint();

                    canvas.drawCircle((x1 + x2) / 2f, (y1 + y2) / 2f, radius, circlePaint);
                    canvas.drawCircle((x1 + x3) / 2f, (y1 + y3) / 2f, radius, circlePaint);
                    canvas.drawCircle((x2 + x4) / 2f, (y2 + y4) / 2f, radius, circlePaint);
                    canvas.drawCircle((x3 + x4) / 2f, (y3 + y4) / 2f, radius, circlePaint);
                }
            }

            /**
             * draw icons at the corners
             */
            for (BitmapStickerIcon icon : parentView.getIcons$library_note_release()) {
                switch (icon.position) {
                    case 3: {
                        positionIcon(icon, x4, y4, rotation);
                        break;
                    }

                    case 0: {
                        positionIcon(icon, x1, y1, rotation);
                        break;
                    }

                    case 2: {
                        positionIcon(icon, x3, y3, rotation);
                        break;
                    }

                    case 1: {
                        positionIcon(icon, x2, y2, rotation);
                        break;
                    }
                }

                // draw the corner icon
                canvas.save();
                // The save/restore pair keeps each icon's matrix from affecting the next icon or
                // later drawing.
                canvas.concat(icon.matrix);
                icon.drawable.setBounds(icon.bounds);
                icon.drawable.draw(canvas);
                canvas.restore();
            }

            /**
             * Draw the scaffold text beside the text sticker
             */
            if (getSticker() instanceof TextSticker) {
                // The hint text is drawn on a canvas rotated about the frame centre by the frame
                // rotation, so it follows the sticker's tilt.
                TextScaffoldView doubleTapTextScaffold = editableState.getDoubleTapTextScaffold();
                float centerX = (x1 + x4) / 2;
                float centerY = (y1 + y4) / 2;

                int checkpoint;
                // Text boxes at least as wide as they are tall get the hint below the sticker.
                // Taller boxes get it to the right.
                if (((TextSticker)getSticker()).boxWidth >= ((TextSticker)getSticker()).boxHeight) {
                    checkpoint = canvas.save();
                    canvas.rotate(rotation, centerX, centerY);
                    try {
                        // The baseline sits below the bottom edge by the padding, one text height
                        // and 13.5 × density. For example, centerY 300, current height 100,
                        // padding 10, text size 20 and density 2 give 300+50+10+20+27 = 407.
                        float yOffset = doubleTapTextScaffold.paint.getTextSize();
                        float textOverlayY = getSticker().getCurrentHeight() / 2.0f + centerY + textPadding + yOffset;
                        String text = doubleTapTextScaffold.text;
                        // Subtracting half the measured text width centres the hint horizontally
                        // on the sticker.
                        float textOverlayX = centerX - doubleTapTextScaffold.textWidth / 2.0f;
                        Paint paint = doubleTapTextScaffold.paint;
                        textOverlayY += editableState.getDensity() * 13.5f;

                        canvas.drawText(text, textOverlayX, textOverlayY, paint);
                    } finally {
                        // restoreToCount in finally removes the rotation even if drawing throws,
                        // so later drawing is not rotated.
                        canvas.restoreToCount(checkpoint);
                    }
                } else {
                    checkpoint = canvas.save();
                    canvas.rotate(rotation, centerX, centerY);
                    try {
                        final String messageText = doubleTapTextScaffold.text;
                        // To the right: centre plus half the current width, then the padding and
                        // 13.5 × density. Adding half the text size to y roughly centres the text
                        // vertically on the sticker.
                        final float textOverlayX =centerX + getSticker().getCurrentWidth() / 2.0f + textPadding + editableState.getDensity() * 13.5f;
                        final float textOverlayY = centerY + doubleTapTextScaffold.paint.getTextSize() / 2.0f;
                        final Paint paint = doubleTapTextScaffold.paint;

                        canvas.drawText(messageText, textOverlayX, textOverlayY, paint);
                    } finally {
                        canvas.restoreToCount(checkpoint);
                    }
                }
            }
        }
    }

    /**
     * Handles one pointer gesture. ACTION_DOWN chooses the mode and captures the start state.
     * ACTION_MOVE applies the mode or scrolls the page. ACTION_UP commits history and resolves
     * taps. Every other action is consumed without effect.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) return false;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // A disabled view refuses the gesture, so it passes to other views.
                if (!isEnabled()) return false;
                // Drag is the default mode. Touching an icon or a border edge replaces it below.
                touchMode = 1;

                downX = event.getX();
                downY = event.getY();

                // cache the touch information
                editableState.setEnabled(false);
                // The enabled flag false means "page not scrolled yet". ACTION_MOVE sets it true
                // once it scrolls, and ACTION_UP then skips all tap and history handling. The
                // scroll Y and raw Y stored here are the base for that scroll.
                editableState.setState(parentView.getScrollView$library_note_release().getScrollY());
                editableState.setScale(event.getRawY());

                PointF currentMidPoint = editableState.getMidPoint();

                // When this sticker is not handled, the reference points are zeroed rather than
                // mapped.
                if (!handling) {
                    currentMidPoint.set(0f, 0f);
                } else {
                    getSticker().getMappedCenterPoint(currentMidPoint, editableState.getPoint(), editableState.getTmp());
                }

                // top-left corner of the sticker in view coordinates
                PointF currentPointTopLeft = editableState.getTopLeftPoint();
                if (!handling) {
                    currentPointTopLeft.set(0f, 0f);
                } else {
                    Sticker sticker = getSticker();
                    float[] point = editableState.getPoint();
                    float[] tmp = editableState.getTmp();
                    // Multiplying by 0 selects the sticker's local (0,0) corner. That corner is
                    // then mapped through the matrix into view space.
                    currentPointTopLeft.set(sticker.getWidth() * 0f, sticker.getHeight() * 0f);
                    tmp[0] = currentPointTopLeft.x;
                    tmp[1] = currentPointTopLeft.y;
                    sticker.matrix.mapPoints(point, tmp);
                    currentPointTopLeft.set(point[0], point[1]);
                }

                // The box size at down time becomes the "before" size of a StickerSizeChange when
                // a stretch-icon drag ends.
                if (getSticker() instanceof TextSticker) {
                    editableState.setDownSize(new Size(getSticker().getWidth(), getSticker().getHeight()));
                }

                startDistance = distance(currentMidPoint.x, currentMidPoint.y, downX, downY);

                Math.abs(currentPointTopLeft.x - event.getX());
                Math.abs(currentPointTopLeft.y - event.getY());

                startAngle = angleBetween(currentMidPoint.x, currentMidPoint.y, downX, downY);

                // Moves and scales rebuild the matrix from this copy plus the total pointer delta,
                // so per-event deltas never accumulate.
                editableState.getDownMatrix().set(getSticker().matrix);

                BitmapStickerIcon stickerIcon = null;
                // An icon is hit when the pointer lies within twice its radius of the icon's
                // centre. For example, with radius 20 a touch 30 px away gives 900 ≤ 1600, a hit.
                // The first icon in list order that matches wins.
                for (final BitmapStickerIcon i : parentView.getIcons$library_note_release()) {
                    float distX = i.x - downX;
                    float distY = i.y - downY;
                    double totalRadius = (i.radius + i.radius);
                    double result = Math.pow(totalRadius, 2.0);

                    if ((distX * distX + distY * distY) <= result) {
                        stickerIcon = i;
                        break;
                    }
                }

                activeIcon = stickerIcon;

                boolean touchedSticker;
                if (!handling) {
                    // another item is being handled, otherwise check whether the sticker was hit
                    if (parentView.getCurrentHandlingItem() != null
                            && parentView.getCurrentHandlingItem() != this) {
                        // While a different item is handled, this unselected sticker ignores the
                        // touch even if the touch is inside it.
                        touchedSticker = false;
                    } else {
                        // Otherwise the gesture is claimed only when the down point falls inside
                        // the sticker's rotated bounds.
                        touchedSticker = isInsideSticker(getSticker(), downX, downY);
                    }
                } else {
                    /**
                     * Handles touch event on an icon or on the border
                     */
                    if (stickerIcon != null) {
                        // Mode 3 routes the rest of the gesture to the icon's event handler.
                        touchMode = 3;
                        StickerIconEvent listener = stickerIcon.iconEvent;
                        if (listener != null) {
                            listener.onActionDown(event);
                        }
                    } else {
                        /**
                         * if touched near a border line, set the mode to edge scaling
                         */
                        Sticker stkItem = getSticker();
                        // Edge scaling is only offered on zoomable drawable stickers, with a 10 dp
                        // tolerance around each frame edge. Edges are tested in the order 1-2,
                        // 1-3, 2-4, 3-4, so near a corner the earlier edge wins.
                        if ((stkItem instanceof DrawableSticker && ((DrawableSticker) stkItem).getNeedZoom())) {
                            float[] bitmapPoints = editableState.getBitmapPoints();
                            mapStickerPoints(getSticker(), bitmapPoints);
                            final float x1 = bitmapPoints[0];
                            final float y1 = bitmapPoints[1];
                            final float x2 = bitmapPoints[2];
                            final float y2 = bitmapPoints[3];
                            final float x3 = bitmapPoints[4];
                            final float y3 = bitmapPoints[5];
                            final float x4 = bitmapPoints[6];
                            final float y4 = bitmapPoints[7];

                            final int TOUCH_OFFSET = AppUtilsKt.dpToPx(getContext(), 10);

                            boolean isComplete = false;
                            if (distanceToSegment(downX, downY, x1, y1, x2, y2) <= TOUCH_OFFSET) {
                                scaleCorner = 1;
                                isComplete = true;
                            } else if (distanceToSegment(downX, downY, x1, y1, x3, y3) <= TOUCH_OFFSET) {
                                scaleCorner = 2;
                                isComplete = true;
                            } else if (distanceToSegment(downX, downY, x2, y2, x4, y4) <= TOUCH_OFFSET) {
                                scaleCorner = 3;
                                isComplete = true;
                            } else if (distanceToSegment(downX, downY, x3, y3, x4, y4) <= TOUCH_OFFSET) {
                                scaleCorner = 4;
                                isComplete = true;
                            }

                            if (isComplete) {
                                touchMode = 5;
                            }
                        }
                    }

                    invalidate();
                    // A handled sticker claims every down, even outside its frame, so that a tap
                    // elsewhere can reach the deselect branch on ACTION_UP.
                    touchedSticker = true;
                }

                /**
                 * if moving sticker allowed, intercept touch event
                 */
                if (!touchedSticker) {
                    // Returning false leaves the touch to the parent or to views underneath.
                    return false;
                }

                // Stops the parent, including the scroll view, from intercepting the rest of this
                // gesture.
                parentView.requestDisallowInterceptTouchEvent(true);
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                switch (touchMode) {
                    case 1: {
                        // if currently handling sticker, allow it to move around, otherwise ignore
                        if (getHandling()) {
                            // Dragging translates the down matrix by the total offset from the
                            // down point. For example, a down at x=100 and a move to x=130 shift
                            // the sticker 30 px.
                            Matrix tempMatrix = editableState.getMoveMatrix();
                            tempMatrix.set(editableState.getDownMatrix());
                            tempMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                            getSticker().matrix.set(tempMatrix);
                        }
                        break;
                    }

                    case 3: {
                        // Icon moves are forwarded only while this sticker is handled and an icon
                        // was hit.
                        if (getHandling()) {
                            if (activeIcon != null) {
                                StickerIconEvent listener = activeIcon.iconEvent;
                                if (listener != null) {
                                    listener.onActionMove(event);
                                }
                            }
                        }
                        break;
                    }

                    case 5: {
                        if (!handling) break;
                        if (!(getSticker() instanceof DrawableSticker)) break;
                        if (scaleCorner == 0) break;
                        // Scaling starts from the down matrix, but the frame lines come from the
                        // current matrix, which the previous move already changed.
                        Matrix tempMatrix = editableState.getMoveMatrix();
                        tempMatrix.set(editableState.getDownMatrix());
                        float[] bitmapPoints = editableState.getBitmapPoints();
                        mapStickerPoints(getSticker(), bitmapPoints);
                        final float x1 = bitmapPoints[0];
                        final float y1 = bitmapPoints[1];
                        final float x2 = bitmapPoints[2];
                        final float y2 = bitmapPoints[3];
                        final float x3 = bitmapPoints[4];
                        final float y3 = bitmapPoints[5];
                        final float x4 = bitmapPoints[6];
                        final float y4 = bitmapPoints[7];

                        switch (scaleCorner) {
                            case 1: {
                                float distance = distanceToLine(event.getX(), event.getY(), x3, y3, x4, y4) / distanceToLine(downX, downY, x3, y3, x4, y4);
                                tempMatrix.preScale(1f, distance, getSticker().flippedVertically ? 0 : getSticker().getWidth(),  getSticker().flippedVertically ? 0 : getSticker().getHeight());
                                break;
                            }

                            case 2: {
                                final float distance = distanceToLine(event.getX(), event.getY(), x2, y2, x4, y4) / distanceToLine(downX, downY, x2, y2, x4, y4);
                                final float mappedX = getSticker().flippedHorizontally ? 0 : getSticker().getWidth();
                                final float mappedY = getSticker().flippedHorizontally ? 0 : getSticker().getHeight();

                                tempMatrix.preScale(distance, 1f, mappedX,  mappedY);
                                break;
                            }

                            case 3: {
                                final float distance = distanceToLine(event.getX(), event.getY(), x1, y1, x3, y3) / distanceToLine(downX, downY, x1, y1, x3, y3);
                                final float mappedX = getSticker().flippedHorizontally ? getSticker().getWidth() : 0 ;
                                final float mappedY = getSticker().flippedHorizontally ? getSticker().getHeight() : 0;

                                tempMatrix.preScale(distance, 1f, mappedX,  mappedY);
                                break;
                            }

                            case 4: {
                                float distance = distanceToLine(event.getX(), event.getY(), x1, y1, x2, y2) / distanceToLine(downX, downY, x1, y1, x2, y2);
                                final float mappedX = getSticker().flippedVertically ? getSticker().getWidth() : 0 ;
                                final float mappedY = getSticker().flippedVertically ? getSticker().getHeight() : 0;

                                tempMatrix.preScale(1f, distance, mappedX, mappedY);
                                break;
                            }
                        }

                        getSticker().matrix.set(tempMatrix);
                        break;
                    }
                }

                // editableState.getMode() acts as a slop distance in pixels. Movement beyond it on
                // either axis counts as a drag.
                final int offset = editableState.getMode();
                if (Math.abs(event.getX() - downX) > offset
                        || Math.abs(event.getY() - downY) > offset
                ) {
                    // scroll the page only while no item is being handled
                    if (parentView.getCurrentHandlingItem() == null) {
                        ScrollView scrollView = parentView.getScrollView$library_note_release();
                        // Scrolls by the raw finger travel since down. For example, scrollY 500 at
                        // down, raw Y 800 at down and 700 now give scrollTo(0, 600). The raw Y is
                        // used because the view itself moves with the scroll.
                        scrollView.scrollTo(0, MathKt.roundToInt(editableState.getState() + editableState.getScale() - event.getRawY()));
                        editableState.setEnabled(true);
                    }
                }
                invalidate();
                return true;
            }

            // A secondary pointer lifting is consumed and changes no state.
            case MotionEvent.ACTION_POINTER_UP: {
                return true;
            }

            case MotionEvent.ACTION_UP: {
                // The whole block is skipped for gestures that scrolled the page.
                if (!editableState.getEnabled()) {
                    long currentTime = SystemClock.uptimeMillis();
                    int offset = editableState.getMode();
                    // A tap means the pointer stayed strictly within the slop on both axes.
                    boolean canTouch = (Math.abs(event.getX() - downX) < offset) && (Math.abs(event.getY() - downY) < offset);

                    // A real drag that changed the matrix records an undo step. Both matrices are
                    // copied so later edits cannot alter the stored history.
                    if (getHandling() && !canTouch && !Objects.equals(editableState.getDownMatrix(), getSticker().matrix)) {
                        Sticker sticker = getSticker();
                        Matrix oldMatrix = new Matrix();
                        oldMatrix.set(editableState.getDownMatrix());
                        Matrix newMatrix = new Matrix();
                        newMatrix.set(getSticker().matrix);
                        parentView.pushHistory(
                                new StickerOperation.StickerMatrix(sticker, oldMatrix, newMatrix)
                        );
                    }

                    // The branches are exclusive and the first match wins. A tap on an icon
                    // completes that icon's action. A drag on a stretch icon records a size change
                    // for text stickers.
                    if (getHandling() && canTouch && touchMode == 3
                            && activeIcon != null) {
                        StickerIconEvent listener = activeIcon.iconEvent;
                        if (listener != null) {
                            listener.onActionUp(event);
                        }
                    } else if (getHandling() && (!canTouch &&
                                touchMode == 3 && activeIcon != null)
                                    && activeIcon.iconEvent instanceof StretchIconEvent
                    ) {
                        final TextSticker sticker = (getSticker() instanceof TextSticker) ? (TextSticker) getSticker(): null;
                        if (sticker != null) {
                            Size downSize = editableState.getDownSize();
                            parentView.pushHistory(new StickerOperation.StickerSizeChange(sticker,
                                    new Size(downSize.getWidth(), downSize.getHeight()),
                                    new Size(sticker.boxWidth, sticker.boxHeight)));
                        }
                    } else if (getHandling() && touchMode == 1 && canTouch) {
                        // A tap on a handled sticker in drag mode is checked as a double tap.
                        // lastTapTime is updated on every processed ACTION_UP, not only on taps.
                        touchMode = 4;

                        long elapse = currentTime - lastTapTime;
                        final long durationDiff = 200;

                        // A second tap within 200 ms cancels the pending stop-handling runnable
                        // and reports the tap. Otherwise stop-handling is scheduled after
                        // formatTapDuration's delay.
                        if (elapse < durationDiff) {
                            removeCallbacks(parentView.getStopHandlingRunnable$library_note_release());
                            StickerParentView.OnStickerOperationListener listener = parentView.getOnStickerOperationListener();
                            if (listener != null) {
                                listener.onStickerTapped(getSticker());
                            }
                        } else {
                            postDelayed(parentView.getStopHandlingRunnable$library_note_release(),
                                    formatTapDuration(getSticker(), event.getX(), event.getY()));
                        }
                    } else if (getHandling() && touchMode == 1) {
                        // the handled sticker was dragged
                        StickerParentView.OnStickerOperationListener listener = parentView.getOnStickerOperationListener();
                        // Reached when a handled sticker was dragged past the slop in drag mode.
                        if (listener != null) {
                            listener.onStickerFlipped(getSticker());
                        }
                    } else if (!getHandling() && canTouch) {
                        // Tapping an unhandled sticker asks the parent to make it the handled
                        // item.
                        parentView.handleSticker(this);
                    } else if (getHandling() && canTouch) {
                        // stop handling this sticker
                        parentView.stopHandling(this);
                    }

                    // The mode resets only when the block ran. Scrolled gestures keep their mode
                    // until the next ACTION_DOWN sets it again.
                    touchMode = 0;
                    lastTapTime = currentTime;
                }
                break;
            }
            default:
                return true;
        }

        // Only ACTION_UP reaches this point. It keeps the parent from intercepting before
        // returning.
        parentView.requestDisallowInterceptTouchEvent(true);

        return true;
    }

    /**
     * Stuff used by onTouchEvent
     */
    public final float distance(float x1, float y1, float x2, float y2) {
        // Euclidean distance, computed in double and narrowed to float. For example, (0,0) to
        // (3,4) gives 5.
        double dX = (double) x1 - x2;
        double dY = (double) y1 - y2;
        return (float) Math.sqrt(dX * dX + dY * dY);
    }

    // ln2 f(x): Ax + By + C = 0
    public final float distanceToLine(float x, float y, float x1, float y1, float x2, float y2) {
        // Perpendicular distance to the infinite line through the two points, using Ax+By+C=0. For
        // example, the line (0,0)-(10,0) has A=0, B=-10, C=0, so the point (5,3) gives 30/10 = 3.
        // Identical points give 0/0, which is NaN.
        float A = (y2 - y1);
        float B = -(x2 - x1);
        float C = -((y2 - y1) * x1 - (x2 - x1) * y1);

        return (float) (Math.abs(A * x + B * y + C) / (Math.sqrt(A * A + B * B)));
    }

    // distance from (x,y) to the closest point of the segment (x1,y1)-(x2,y2)
    private float distanceToSegment(float x, float y, float x1, float y1, float x2, float y2) {
        // Projects the point onto the segment and clamps t to [0,1]. For example, the segment
        // (0,0)-(10,0) and the point (15,3) give t=1.5, clamped to 1, so the distance to (10,0) is
        // about 5.83. A zero-length segment uses t=0.
        float dx = x2 - x1;
        float dy = y2 - y1;
        float lenSq = dx * dx + dy * dy;
        float t = lenSq == 0f ? 0f : ((x - x1) * dx + (y - y1) * dy) / lenSq;
        t = Math.max(0f, Math.min(1f, t));
        return distance(x, y, x1 + t * dx, y1 + t * dy);
    }

    /**
     * Direction in degrees, in (-180, 180], of the vector from the touch point to the centre. For
     * example, centre (0,0) and touch (-1,-1) give atan2(1,1) = 45°.
     */
    public final float angleBetween(float centerX, float centerY, float touchX, float touchY) {
        return (float) Math.toDegrees(Math.atan2((double) centerY - touchY, (double) centerX - touchX));
    }

    /**
     * Delay before stop-handling runs after a single tap: 200 ms when the tap lands inside a text
     * sticker, otherwise 0 ms, so it runs on the next loop pass.
     */
    private long formatTapDuration(Sticker target, float eventX, float eventY) {
        long fixedDuration = 0;

        if (target instanceof TextSticker) {
            boolean inTarget = isInsideSticker(target, eventX, eventY);
            if (inTarget) {
                fixedDuration = 200;
            }
        }

        return fixedDuration;
    }

    /**
     * Only text stickers are resized. The layout is rebuilt before the redraw so the new box is
     * used.
     */
    public final void setTextDimensions(int newWidth, int newHeight) {
        Sticker target = getSticker();
        if (!(target instanceof TextSticker)) return;

        ((TextSticker)target).setBoxSize(newWidth, newHeight);
        ((TextSticker)target).updateTextLayout();

        invalidate();
    }

    public final void setTextContent$library_note_release(StickerOperation.StickerTextStyle.TextStyle content) {
        Sticker target = getSticker();
        if (target instanceof TextSticker) {
            TextSticker currentSticker = (TextSticker) target;
            // Both the stored text and the displayed text take the new string. Alpha arrives as
            // 0-1 and is scaled to 0-255, so 0.5 becomes Math.round(127.5) = 128. The view is
            // redrawn even for stickers that are not text stickers.
            currentSticker.displayText = currentSticker.text = content.text;
            ((TextSticker)target).setTextAlpha(Math.round(255.0f * content.alpha));
            ((TextSticker)target).textPaint.setTypeface(content.typeface);
            ((TextSticker)target).textPaint.setColor(content.color);
            ((TextSticker)target).textPaint.setTextSize(content.size);
            ((TextSticker)target).updateTextLayout();
        }

        invalidate();
    }

    public final void setStickerAlpha(float v) {
        // Converts a 0-1 fraction to 0-255. roundToInt rounds half up, so 0.5 gives 128.
        getSticker().setAlpha(MathKt.roundToInt(v * 255.0f));
        invalidate();
    }

    public final void setStickerColor(int color) {
        getSticker().setColor(color);
        invalidate();
    }
    // handy funcs
    public final void positionIcon(BitmapStickerIcon icon, float x, float y, float rotation) {
        // Stores the corner as the icon centre used for hit tests. The matrix rotates the icon
        // about its own centre, then translates so that centre lands on (x, y).
        icon.x = x;
        icon.y = y;
        icon.matrix.reset();
        icon.matrix.postRotate(rotation, icon.getWidth() / 2f, icon.getHeight() / 2f);
        icon.matrix.postTranslate(x - icon.getWidth() / 2f, y - icon.getHeight() / 2f);
    }

    // bit 1 flips horizontally, bit 2 flips vertically
    public final void flip(int direction) {
        // Mirrors about the sticker's centre point. Bit 1 flips horizontally and bit 2 flips
        // vertically, so 3 does both. Each applied flip toggles its flag, and edge scaling reads
        // those flags to choose its pivot.
        PointF midPoint = editableState.getMidPoint();
        getSticker().getCenterPoint(midPoint);
        if ((direction & 1) > 0) {
            getSticker().matrix.preScale(-1.0f, 1.0f, midPoint.x, midPoint.y);
            getSticker().flippedHorizontally = !getSticker().flippedHorizontally;
        }
        if ((direction & 2) > 0) {
            getSticker().matrix.preScale(1.0f, -1.0f, midPoint.x, midPoint.y);
            getSticker().flippedVertically = !getSticker().flippedVertically;
        }
        StickerParentView.OnStickerOperationListener listener = parentView.getOnStickerOperationListener();
        if (listener != null) {
            listener.onStickerMirrored(getSticker());
        }
        invalidate();
    }

    /**
     * Hit-tests against the rotated sticker without a polygon test. It maps the corners to view
     * space, then undoes the rotation by rotating the corners and the point by -angle about the
     * origin. This makes the bounds axis-aligned. It overwrites the shared tmp array.
     */
    public final boolean isInsideSticker(Sticker stickerItem, float x, float y) {
        float[] tmp = editableState.getTmp();
        tmp[0] = x;
        tmp[1] = y;
        float width = stickerItem.getWidth();
        float height = stickerItem.getHeight();
        // rotate the corners and the touch point back so the bounds are axis-aligned
        Matrix rotateMatrix = new Matrix();
        rotateMatrix.setRotate(-stickerItem.getCurrentAngle());
        stickerItem.fillBoundPoints(stickerItem.boundPoints, 0.0f, 0.0f, width, height);
        stickerItem.matrix.mapPoints(stickerItem.mappedBoundPoints, stickerItem.boundPoints);
        rotateMatrix.mapPoints(stickerItem.unrotatedBoundPoints, stickerItem.mappedBoundPoints);
        rotateMatrix.mapPoints(stickerItem.unrotatedPoint, tmp);
        RectF bounds = stickerItem.unrotatedBounds;
        float[] points = stickerItem.unrotatedBoundPoints;
        // The bounds start inverted at ±infinity, so the first corner sets all four sides.
        bounds.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int index = 1; index < points.length; index += 2) {
            // coordinates rounded to one decimal place
            float px = Math.round(points[index - 1] * 10.0f) / 10.0f;
            // Rounding to 0.1 absorbs floating-point noise from the two mappings. For example,
            // 99.96 becomes 100.0.
            float py = Math.round(points[index] * 10.0f) / 10.0f;
            bounds.left = px < bounds.left ? px : bounds.left;
            bounds.top = py < bounds.top ? py : bounds.top;
            bounds.right = px > bounds.right ? px : bounds.right;
            bounds.bottom = py > bounds.bottom ? py : bounds.bottom;
        }
        bounds.sort();
        float[] point = stickerItem.unrotatedPoint;
        // RectF.contains includes the left and top edges but excludes the right and bottom edges.
        return bounds.contains(point[0], point[1]);
    }

    /**
     * A null sticker yields all-zero corners. Otherwise eventCache receives the eight coordinates
     * of the local rectangle grown by textPadding on every side and mapped through the matrix. For
     * example, width 200 and padding 10 give a local span of -10 to 210.
     */
    public final void mapStickerPoints(Sticker stickerItem, float[] eventCache) {
        if (stickerItem == null) {
            Arrays.fill(eventCache, 0f);
            return;
        } else {
            final float pad = 0 - textPadding;
            final float[] point = editableState.getBounds();
            stickerItem.fillBoundPoints(point, pad, pad,
                        stickerItem.getWidth() + textPadding,
                        stickerItem.getHeight() + textPadding);
            stickerItem.matrix.mapPoints(eventCache, editableState.getBounds());
        }
    }

    public final boolean getHandling() {
        return handling;
    }

    /**
     * Call before a text edit so dispatchTextStyleChange has a "before" style. Stickers that are
     * not text stickers clear the snapshot.
     */
    public final void refreshTextStyle() {
        TextSticker textSticker = (getSticker() instanceof TextSticker)? (TextSticker) getSticker() : null;
        originalTextStyle = (textSticker != null) ? textSticker.getTextStyle() : null;
    }

    public final void dispatchAlphaChange() {
        // Records the old alpha field and the paint's current alpha as 0-1 fractions. For example,
        // 255 gives 1.0.
        parentView.pushHistory(new StickerOperation.StickerTranslation(getSticker(), alpha / 255f, getSticker().getPaint().getAlpha() / 255f));
    }

    public final void dispatchTextStyleChange() {
        Sticker sticker = getSticker();
        StickerOperation.StickerTextStyle.TextStyle original = originalTextStyle;

        // With no snapshot, as for stickers that are not text stickers, no history entry is
        // pushed.
        if (null == original) return;

        StickerOperation.StickerTextStyle.TextStyle current = (getSticker() instanceof TextSticker) ? ((TextSticker) getSticker()).getTextStyle() : null;

        if (null == current) return;

        // Pushes the style change even when the original and current styles are equal.
        parentView.pushHistory(new StickerOperation.StickerTextStyle(sticker, original, current));
    }

    private static void getCurrentMode$annotations() {
    }

    /**
     * Only sets the flag. The caller must invalidate for the frame to appear or disappear.
     */
    public final void setHandling(boolean handling) {
        this.handling = handling;
    }

    /**
     * Must run before any draw or touch. It binds the parent, the sticker and the shared state
     * that the rest of the class dereferences.
     */
    public final void attach(StickerParentView activity, Sticker current, EditableStickerState cache) {
        this.parentView = activity;

        this.setSticker(current);

        editableState = cache;

        float textPadding = 0.0f;
        if (getSticker() instanceof TextSticker) {
            Context context = this.getContext();
            // The padding is expressed in local units and then scaled by the matrix, so 8 dp is
            // divided by the sticker's current scale. For example, at density 2 and scale 2, 16 px
            // becomes 8.0.
            textPadding = AppUtilsKt.dpToPx(context, 8f) / ((TextSticker)getSticker()).getCurrentScale();
        }
        this.textPadding = textPadding;
    }
}
