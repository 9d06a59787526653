/*
 * Scrolls the calendar so that a tagged view inside a month item lines up with the list's start
 * edge. It then posts a month refresh to run after the pending layout.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.ui.CalendarAdapter
import com.kizitonwose.calendarview.ui.CalendarLayoutManager
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.MonthViewHolder

class MonthScrollRunnable(
    private val layoutManager: CalendarLayoutManager,
    private val position: Int,
    private val monthItem: CalendarDay
) : Runnable {

    override fun run() {
        val monthHolder = layoutManager.calView
            .findViewHolderForAdapterPosition(position) as? MonthViewHolder

        // The holder is null when that position has no attached view, and then nothing is
        // scrolled.
        monthHolder ?: return


        val monthLayout = monthHolder.itemView
        val headerView = monthLayout.findViewWithTag<View>(monthItem.key.hashCode())
        val extraMonthSpace = if (headerView != null) {
            val rect = Rect()
            // Position of the tagged view relative to the month layout
            headerView.getDrawingRect(rect)
            (monthLayout as ViewGroup).offsetDescendantRectToMyCoords(headerView, rect)

            if (layoutManager.calView.orientation == RecyclerView.VERTICAL) {
                rect.top + layoutManager.calView.monthMarginTop
            } else {
                rect.left + layoutManager.calView.monthMarginStart
            }
        } else {
            // With no tagged view, the month item's own start is aligned to the edge.
            0
        }
        // The negative offset pushes the item past the start edge by the view's distance. For
        // example, a top of 40 plus a margin of 8 gives -48, which places the tagged view at the
        // edge.
        layoutManager.scrollToPositionWithOffset(position, -extraMonthSpace)
        layoutManager.calView.post {
            (layoutManager.calView.adapter as CalendarAdapter).refreshMonths()
        }
    }
}
