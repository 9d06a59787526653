/*
 * A View that draws one sticker and lets the user select, drag, pinch-zoom, rotate and tap it and
 * its corner icons. onTouchEvent works through a mode field. A press chooses icon touch or drag,
 * or deselects when it lands outside the sticker. A second pointer switches to zoom and rotate,
 * and move events rebuild the sticker matrix from a snapshot taken at the press. Up events report
 * clicks, double taps and finished drags to the parent's listener. onDraw paints the sticker and,
 * while handling is set, its border and the parent's icons placed at the mapped corners. Scratch
 * arrays, matrices and the paint come from config.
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
import android.view.MotionEvent;
import android.view.View;

import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerIconEvent;
import com.xiaopo.flying.sticker.StickerParentView;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
public final class StickerItemView extends View {
  /**
   * The finger's distance from the center (one pointer) or between pointers (two) when the gesture
   * began; it is the denominator of the zoom scale.
   */
  public float lastDistance;
  /**
   * The angle in degrees paired with lastDistance; the rotation applied is the current angle minus
   * this value.
   */
  public float lastAngle;
  /**
   * The first pointer's position at ACTION_DOWN, used for drag offsets, slop tests and icon hit
   * testing.
   */
  public float downX;
  public float downY;
  /**
   * The parent icon hit at the last press, or null; it receives the move and up callbacks in mode
   * 3.
   */
  public BitmapStickerIcon handledIcon;
  public StickerParentView stickerParent;
  public Sticker sticker;

  /**
   * Whether this item is the selected one; it gates border drawing and every matrix change.
   */
  public boolean handling;
  /**
   * Uptime of the previous up event, compared with the next one for the 200 ms double-tap check.
   */
  public long lastClickTime;

  // 0 idle, 1 drag, 2 zoom and rotate, 3 icon touch, 4 click
  public int mode;

  public StickerConfig config;

  public final Sticker getSticker() {
    Sticker sticker = this.sticker;
    if (sticker != null) {
      return sticker;
    }

    return null;
  }

  public final void setSticker(Sticker sticker) {
    Intrinsics.checkNotNullParameter(sticker, "<set-?>");
    this.sticker = sticker;
  }

  private static void getCurrentMode$annotations() {
  }

  public final boolean getHandling() {
    return this.handling;
  }

  public final void setHandling(boolean handling) {
    this.handling = handling;
  }

  private final boolean getSupportDrawing() {
    return getSticker() instanceof DrawableSticker;
  }

  /**
   * Resets the icon matrix, rotates it about the icon's own center, then translates it so that
   * center lands on (x, y). For example, a 40x40 icon placed at (100, 50) is translated by (80,
   * 30).
   */
  public final void placeIcon(BitmapStickerIcon icon, float x, float y, float rotation) {
    icon.x = x;
    icon.y = y;
    icon.matrix.reset();

    icon.matrix.postRotate(rotation, icon.getWidth() / 2f, icon.getHeight() / 2f);
    icon.matrix
        .postTranslate(x - icon.getWidth() / 2f, y - icon.getHeight() / 2f);
  }

  /**
   * Euclidean distance computed in double; for example, (3, 4) to (0, 0) gives 5.
   */
  public final float distance(float x1, float y1, float x2, float y2) {
    double x = (double) x1 - x2;
    double y = (double) y1 - y2;

    return (float) Math.sqrt(x * x + y * y);
  }

  /**
   * Distance between the first two pointers, or 0 when fewer than two are down.
   */
  public final float pointerDistance(MotionEvent event) {
    if (event == null || event.getPointerCount() < 2) {
      return 0f;
    }

    return distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
  }

  /**
   * Direction in degrees from the second point to the first, between -180 and 180. For example,
   * (0, 10) seen from (0, 0) gives 90, which points down on screen because y grows downward.
   */
  public final float angle(float x1, float y1, float x2, float y2) {
    double x = (double) x1 - x2;
    double y = (double) y1 - y2;
    double radians = Math.atan2(y, x);
    return (float) Math.toDegrees(radians);
  }

  public final float pointerAngle(MotionEvent event) {
    if (event == null || event.getPointerCount() < 2) {
      return 0f;
    }
    return angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
  }

  /**
   * Returns the first parent icon whose center lies within twice the icon radius of the press
   * point, comparing squared distances; radius 30 accepts points up to 60 px away. It reads downX
   * and downY from the latest press, not the current pointer.
   */
  public final BitmapStickerIcon findIconUnderTouch() {
    StickerParentView stickerParent = this.stickerParent;

    for (BitmapStickerIcon icon : stickerParent.getIcons$library_sticker_release()) {
      float tmpX = icon.x - downX;
      float tmpY = icon.y - this.downY;
      double radius = icon.radius;
      if (tmpY * tmpY + tmpX * tmpX <= Math.pow(radius + radius, 2.0)) {
        return icon;
      }
    }

    return null;
  }

  /**
   * Hit test that undoes rotation. The sticker's corners are mapped through its matrix and rotated
   * back by its current angle, and the touch point is rotated back the same way. Containment is
   * then checked in the resulting axis-aligned box. It overwrites config.touchPoint and the
   * sticker's scratch arrays.
   */
  public final boolean isPointInSticker(Sticker sticker, float x, float y) {
    float[] points = this.config.touchPoint;
    points[0] = x;
    points[1] = y;
    float width = sticker.getWidth();
    float height = sticker.getHeight();
    Matrix unrotateMatrix = new Matrix();
    unrotateMatrix.setRotate(-sticker.getCurrentAngle());
    sticker.fillBoundPoints(sticker.boundPoints, 0.0F, 0.0F, width, height);
    sticker.matrix.mapPoints(sticker.mappedBoundPoints, sticker.boundPoints);
    unrotateMatrix.mapPoints(sticker.unrotatedBoundPoints, sticker.mappedBoundPoints);
    unrotateMatrix.mapPoints(sticker.unrotatedPoint, points);
    RectF bounds = sticker.unrotatedBounds;
    float[] rotatedPoints = sticker.unrotatedBoundPoints;
    // Starting inverted lets the first corner set every edge.
    bounds.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

    // bounding box of the unrotated corners, rounded to one decimal
    for (int i = 1; i < rotatedPoints.length; i += 2) {
      // Rounds to one decimal; for example, 12.34 becomes 123.4, rounds to 123, then 12.3.
      float rotatedX = Math.round(rotatedPoints[i - 1] * 10.0F) / 10.0F;
      float rotatedY = Math.round(rotatedPoints[i] * 10.0F) / 10.0F;
      float edge = bounds.left;
      if (rotatedX < edge) {
        edge = rotatedX;
      }

      bounds.left = edge;
      edge = bounds.top;
      if (rotatedY < edge) {
        edge = rotatedY;
      }

      bounds.top = edge;
      edge = bounds.right;
      if (rotatedX > edge) {
        edge = rotatedX;
      }

      bounds.right = edge;
      edge = bounds.bottom;
      if (rotatedY > edge) {
        edge = rotatedY;
      }

      bounds.bottom = edge;
    }

    // Guarantees left <= right and top <= bottom before contains is called.
    bounds.sort();
    return sticker.unrotatedBounds.contains(sticker.unrotatedPoint[0], sticker.unrotatedPoint[1]);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (canvas == null) return;

    if (getSticker() != null) getSticker().draw(canvas);

    // Only the selected item draws its border and icons.
    if (!this.handling) {
      return;
    }

    float[] points = this.config.drawPoints;
    Sticker sticker = this.getSticker();
    if (sticker == null) {
      // Without a sticker, the border collapses to the origin.
      Arrays.fill(points, 0.0F);
    } else {
      sticker.fillBoundPoints(
          this.config.sourcePoints,
          0.0F, 0.0F, sticker.getWidth(), sticker.getHeight());
      float[] sourcePoints = this.config.sourcePoints;
      // Corners in view space: the source corners mapped through the sticker matrix.
      sticker.matrix.mapPoints(points, sourcePoints);
    }

    float tx0 = points[0];
    float ty0 = points[1];
    float tx1 = points[2];
    float ty1 = points[3];
    float tx2 = points[4];
    float ty2 = points[5];
    float tx3 = points[6];
    float ty3 = points[7];
    Paint paint = this.config.borderPaint;
    // Edges join corners 0-1, 0-2, 1-3 and 3-2, so corners 0 and 3 are opposite.
    canvas.drawLine(tx0, ty0, tx1, ty1, paint);
    canvas.drawLine(tx0, ty0, tx2, ty2, paint);
    canvas.drawLine(tx1, ty1, tx3, ty3, paint);
    canvas.drawLine(tx3, ty3, tx2, ty2, paint);

    // Icons share the rotation of the edge running from corner 2 to corner 3; corner 2 at (0, 0)
    // and corner 3 at (100, 0) give 0 degrees.
    float base_rotation = this.angle(tx3, ty3, tx2, ty2);
    List<BitmapStickerIcon> icons = this.stickerParent.getIcons$library_sticker_release();

    for (int i = 0; i < icons.size(); i++) {
      BitmapStickerIcon icon = icons.get(i);
      // Position picks the corner; any other value leaves the icon's previous matrix in place.
      switch (icon.position) {
        case 0:
          this.placeIcon(icon, tx0, ty0, base_rotation);
          break;
        case 1:
          this.placeIcon(icon, tx1, ty1, base_rotation);
          break;
        case 2:
          this.placeIcon(icon, tx2, ty2, base_rotation);
          break;
        case 3:
          this.placeIcon(icon, tx3, ty3, base_rotation);
      }

      // Save and restore keep the icon matrix from affecting later draws on the canvas.
      canvas.save();
      canvas.concat(icon.matrix);
      icon.drawable.setBounds(icon.bounds);
      icon.drawable.draw(canvas);
      canvas.restore();
    }
  }

  @Override
  @SuppressLint({"ClickableViewAccessibility"})
  public boolean onTouchEvent(MotionEvent event) {
    if (event == null) {
      return false;
    }

    // Masked actions are 0 down, 1 up, 2 move, 5 second pointer down and 6 pointer up; any other
    // action is consumed without further work.
    switch (event.getActionMasked()) {
      case 0: {
        // A disabled view refuses the whole gesture.
        if (!this.isEnabled()) {
          return false;
        }

        // Every press starts as a drag; the branches below may change it to icon touch.
        this.mode = 1;
        this.downX = event.getX();
        this.downY = event.getY();
        PointF center = this.config.center;
        // An unselected item measures from the origin; a second pointer later replaces these
        // values.
        if (!this.handling) {
          center.set(0.0F, 0.0F);
        } else {
          Sticker sticker = this.getSticker();
          sticker.getMappedCenterPoint(center, this.config.anchorBuffer, this.config.touchPoint);
        }

        center = this.config.center;
        this.lastDistance = this.distance(center.x, center.y, this.downX, this.downY);
        this.lastAngle = this.angle(center.x, center.y, this.downX, this.downY);
        BitmapStickerIcon icon = this.findIconUnderTouch();
        this.handledIcon = icon;
        // Icons count only on a selected item; a hit switches to mode 3 and forwards the down
        // event.
        if (this.handling && icon != null) {
          this.mode = 3;
          StickerIconEvent callback = icon.iconEvent;
          if (callback != null) {
            callback.onActionDown(event);
          }
        } else {
          // A press outside the sticker is refused, so this view gets no further events for the
          // gesture. A selected item first clears itself from the parent and reports deselection.
          if (!this.isPointInSticker(this.getSticker(), this.downX, this.downY)) {
            // touch outside the sticker drops its selection
            StickerParentView parent = this.stickerParent;
            Objects.requireNonNull(parent);
            if (this.getHandling()) {
              this.setHandling(false);
              if (parent.currentHandlingItem == this) {
                parent.currentHandlingItem = null;
                StickerParentView.StickerOperationListener listener = parent.onStickerOperationListener;
                if (listener != null) {
                  listener.onStickerDeselected(this.getSticker());
                }
              }
              this.invalidate();
            }
            return false;
          }

          this.stickerParent.selectItem(this);
        }

        if (this.handling) {
          // Snapshot of the matrix at the press; every move rebuilds from it.
          this.config.downMatrix.set(this.getSticker().matrix);
          this.stickerParent.selectItem(this);
          StickerParentView.StickerOperationListener listener =
              this.stickerParent.getOnStickerOperationListener();
          if (listener != null) {
            listener.onStickerTouchedDown(this.getSticker());
          }
        }

        // With no icon hit and no selection, the gesture is declined.
        if (this.handledIcon == null && !this.handling) {
          return false;
        }

        this.invalidate();
        break;
      }
      case 1: {
        StickerConfig config = this.config;
        long timestamp = SystemClock.uptimeMillis();

        // An icon tap counts only if the finger stayed within touchSlop of the press on both axes.
        if (this.mode == 3 && this.handledIcon != null && this.getHandling()
            && Math.abs(this.downX - event.getX()) <= config.touchSlop
            && Math.abs(this.downY - event.getY()) <= config.touchSlop) {
          BitmapStickerIcon icon = this.handledIcon;
          if (icon != null) {
            StickerIconEvent callback = icon.iconEvent;
            if (callback != null) {
              callback.onActionUp(event);
            }
          }
        }

        // A short, stationary press on a selected item becomes a click (mode 4), which also keeps
        // the drag-finished report below from firing.
        if (this.mode == 1 && Math.abs(event.getX() - this.downX) < config.touchSlop && Math.abs(event.getY() - this.downY) < config.touchSlop && this.getHandling()) {
          this.mode = 4;
          StickerParentView.StickerOperationListener listener =
              this.stickerParent.getOnStickerOperationListener();
          if (listener != null) {
            listener.onStickerTouchedDown(this.getSticker());
          }

          // Two ups less than 200 ms apart report a flip; ups at 1000 and 1150 ms qualify.
          // lastClickTime is updated on every up, not only on clicks.
          if (timestamp - this.lastClickTime < 200L) {
            StickerParentView.StickerOperationListener doubleTapListener =
                this.stickerParent.getOnStickerOperationListener();
            if (doubleTapListener != null) {
              doubleTapListener.onStickerFlipped(this.getSticker());
            }
          }
        }

        if (this.mode == 1 && this.getHandling()) {
          StickerParentView.StickerOperationListener listener =
              this.stickerParent.getOnStickerOperationListener();
          if (listener != null) {
            listener.onStickerDragFinished(this.getSticker());
          }
        }

        // Returns to idle for the next gesture.
        this.mode = 0;
        this.lastClickTime = timestamp;
        break;
      }
      case 2: {
        StickerConfig config = this.config;

        switch (this.mode) {
          case 1:
            if (this.getHandling()) {
              Matrix currentMatrix = config.currentMatrix;
              currentMatrix.set(config.downMatrix);
              // The translation is the total offset from the press applied to the snapshot, so
              // moves never accumulate; a press at (10, 10) moved to (40, 25) shifts the sticker
              // by (30, 15).
              currentMatrix.postTranslate(event.getX() - this.downX, event.getY() - this.downY);
              this.getSticker().matrix.set(currentMatrix);
            }
            break;
          case 2:
            if (this.getHandling()) {
              float newDistance = this.pointerDistance(event);
              float newAngle = this.pointerAngle(event);
              Matrix currentMatrix = config.currentMatrix;
              currentMatrix.set(config.downMatrix);
              // Scale is relative to the distance at pointer-down, so 100 px growing to 150 px
              // gives 1.5. Scale and rotation both pivot on the pointers' midpoint.
              float scale = newDistance / this.lastDistance;
              currentMatrix.postScale(scale, scale, config.center.x, config.center.y);
              currentMatrix.postRotate(newAngle - this.lastAngle, config.center.x, config.center.y);
              this.getSticker().matrix.set(currentMatrix);
            }
            break;
          case 3:
            if (this.getHandling()) {
              BitmapStickerIcon icon = this.handledIcon;
              if (icon != null) {
                StickerIconEvent callback = icon.iconEvent;
                if (callback != null) {
                  callback.onActionMove(event);
                }
              }
            }
        }

        // Redraws after each move, whatever the mode.
        this.invalidate();
        return true;
      }
      case 5: {
        // On a second pointer, records the starting distance and angle between the pointers and
        // uses their midpoint as the pivot.
        this.lastDistance = this.pointerDistance(event);
        this.lastAngle = this.pointerAngle(event);
        PointF center = this.config.center;
        if (event.getPointerCount() < 2) {
          center.set(0.0F, 0.0F);
        } else {
          center.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
        }

        // Enters zoom mode only if the second pointer lands on the selected sticker and no icon
        // was hit; findIconUnderTouch still tests the original press point.
        if (this.handling && this.isPointInSticker(this.getSticker(), event.getX(1), event.getY(1))
            && this.findIconUnderTouch() == null) {
          this.mode = 2;
          this.config.downMatrix.set(this.getSticker().matrix);
        }
        return true;
      }
      case 6: {
        // Lifting a pointer ends the mode; a finished zoom is reported to the listener.
        if (this.mode == 2 && this.handling) {
          StickerParentView.StickerOperationListener listener =
              this.stickerParent.getOnStickerOperationListener();
          if (listener != null) {
            listener.onStickerZoomFinished(this.getSticker());
          }
        }

        this.mode = 0;
        break;
      }
      default:
        return true;
    }

    // After down, up and pointer-up events, the parent is told not to intercept the rest of the
    // gesture.
    this.stickerParent.requestDisallowInterceptTouchEvent(true);
    return true;
  }

  public StickerItemView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, (AttributeSet) null);
  }
}
