package unnamed

import androidx.lifecycle.viewModelScope
import com.dornenex.toxx.app.list.mood.MoodListFragment
import kotlinx.coroutines.launch
import java.time.YearMonth

/** The month picked on the mood list's year-month picker: the calendar loads it and moves there. */
class YearMonthPickerListener(private val fragment: MoodListFragment) : (YearMonth) -> Unit {
    override fun invoke(month: YearMonth) {
        val viewModel = fragment.getCalendarViewModel()
        viewModel.viewModelScope.launch { viewModel.changeYearMonth(month) }
    }
}
