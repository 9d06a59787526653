/*
 * Lets the user drag the image with a finger while moveEnabled is set, moving it through
 * translationX and translationY rather than through layout. ACTION_DOWN resets the gesture state,
 * records the start point and builds a matrix that undoes the parent's rotation. Each ACTION_MOVE
 * passes the raw screen step through that matrix, adds it to the translation, snaps back to zero
 * near the origin and fires a callback. ACTION_UP clicks if the finger stayed within the slop,
 * then fires onFinishMoving. MOVE and UP read the coordinates and matrix that DOWN set, so they
 * rely on a DOWN having come first.
 */
package com.dornenex.toxx.app.base.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs
import unnamed.dpToPx

class MoveImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    var onStartMoving: (() -> Unit)? = null
    var onMoving: (() -> Unit)? = null
    var onFinishMoving: (() -> Unit)? = null

    /**
     * When false, onTouchEvent returns false, so the event is not consumed and no translation or
     * callback happens.
     */
    var moveEnabled = false

    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var hasMoved = false
    /**
     * Used both to tell when a drag has started and to decide whether a release counts as a click.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val matrix = Matrix()
    /**
     * This is 4 dp in pixels, e.g. 8 px at density 2, so a translation of (3, -2) snaps to (0, 0).
     */
    private val snapDistance = dpToPx(context, 4)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!moveEnabled) return false

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                matrix.reset()
                val location = IntArray(2)
                getLocationOnScreen(location)
                // Undo the parent's rotation around this view's on-screen pivot.
                matrix.setRotate(
                    -(parent as View).rotation,
                    pivotX + location[0],
                    pivotY + location[1]
                )
                hasMoved = false
                // Raw screen coordinates do not change with this view's own translation, unlike
                // view-local coordinates, so the steps stay consistent while the view moves.
                val x = event.rawX
                val y = event.rawY
                downX = x
                lastX = x
                downY = y
                lastY = y
            }

            MotionEvent.ACTION_MOVE -> {
                val x = event.rawX
                val y = event.rawY
                // The finger's screen step, turned back by the parent's rotation into the
                // parent's axes, which the translation follows.
                val step = floatArrayOf(x - lastX, y - lastY).also { matrix.mapVectors(it) }
                translationX = translationX + step[0]
                translationY = translationY + step[1]
                // Snap back to the original position when close to it.
                if (abs(translationX) <= snapDistance && abs(translationY) <= snapDistance) {
                    translationX = 0f
                    translationY = 0f
                }
                lastX = x
                lastY = y

                // The slop is measured from the down point. onMoving fires on every move except
                // the one that first crosses the slop, including moves before the drag has
                // started.
                if (!hasMoved && (abs(x - downX) > touchSlop || abs(y - downY) > touchSlop)) {
                    hasMoved = true
                    onStartMoving?.invoke()
                } else {
                    onMoving?.invoke()
                }
            }

            MotionEvent.ACTION_UP -> {
                val x = event.rawX
                val y = event.rawY
                // This compares against the down point, not the last point, so a drag that ends
                // near where it began still performs a click.
                if (abs(x - downX) <= touchSlop && abs(y - downY) <= touchSlop) {
                    performClick()
                }
                // This fires on every release, including ones that were handled as clicks.
                onFinishMoving?.invoke()
            }
        }

        return true
    }
}
