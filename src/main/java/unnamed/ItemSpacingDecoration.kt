package unnamed

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The home list's row spacing (9 dp under each item; the items set their own side margins). As a
 * touch listener it takes no touch away from the list.
 */
class ItemSpacingDecoration : RecyclerView.ItemDecoration(), RecyclerView.OnItemTouchListener {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, dpToPx(parent.context, 9))
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = false

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
