package unnamed

import android.view.View
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem

/**
 * Clicks on a day row's nested diaries: the clicked diary goes to the day item's click callback.
 */
class OnDayClickHandler(private val dayItem: CalendarDayItem) :
    (View?, IAdapter<IItem<*>>, IItem<*>, Int) -> Boolean {
    override fun invoke(view: View?, adapter: IAdapter<IItem<*>>, item: IItem<*>, position: Int): Boolean {
        if (item !is CalendarDayItem.DiaryEntryItem) return false
        dayItem.onItemClick.invoke(item.entity)
        return true
    }
}
