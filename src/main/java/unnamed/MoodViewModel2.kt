/*
 * Keeps moods in memory for a window of months around the selected month. Each change to the
 * selected date is mapped to a YearMonth and launches a coroutine that loads the seven-month
 * window, then clears the loading flag. Months already marked in loadedMonths are skipped, and
 * evicting a date from moodsByDate clears its month's mark.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MoodViewModel2(
    private val getMoodMonthSnapshot: GetMoodMonthSnapshot
) : ViewModel() {

    private val selectedMonth = MutableLiveData(LocalDate.now())
    val selectedMonthLiveData = selectedMonth.asLiveData()

    private val isLoading = MutableLiveData(true)
    val isLoadingLiveData = isLoading.asLiveData()

    /**
     * Seven months are kept: the selected month plus three on each side. 217 dates is 7 months of
     * 31 days; a date pushed out takes its month's mark with it, so that month is loaded again.
     */
    private val loadedMonths = LruCache<YearMonth, Boolean>(7)
    private val moodsByDate: LruCache<LocalDate, Mood> = object : LruCache<LocalDate, Mood>(7 * 31) {
        // Explicit removals and replacements of a date's mood arrive with evicted false and leave
        // the month marked.
        override fun entryRemoved(evicted: Boolean, key: LocalDate, oldValue: Mood, newValue: Mood?) {
            if (evicted) loadedMonths.remove(YearMonth.from(key))
        }
    }

    val refreshTrigger = MutableLiveData<Event<Unit>>()
    val refreshTriggerLiveData: LiveData<Event<Unit>> = refreshTrigger

    val selectDateEvent = MutableLiveData<Event<LocalDate>>()
    val selectDateEventLiveData: LiveData<Event<LocalDate>> = selectDateEvent

    var today = LocalDate.now()

    init {
        selectedMonthLiveData
            .map(YearMonthMapper())
            .asLiveData()
            .observeForever {
                // Each month change starts its own coroutine, and nothing here sets isLoading back
                // to true.
                viewModelScope.launch {
                    loadMonthsAround(it)
                    isLoading.value = false
                }
            }
    }

    // Loads the given month and the three months on each side of it.
    private suspend fun loadMonthsAround(yearMonth: YearMonth) {
        loadMonthMoods(yearMonth)
        loadMonthMoods(yearMonth.minusMonths(1))
        loadMonthMoods(yearMonth.minusMonths(2))
        loadMonthMoods(yearMonth.minusMonths(3))

        loadMonthMoods(yearMonth.plusMonths(1))
        loadMonthMoods(yearMonth.plusMonths(2))
        loadMonthMoods(yearMonth.plusMonths(3))
    }


    private suspend fun loadMonthMoods(yearMonth: YearMonth) {
        if (loadedMonths.get(yearMonth) == true) {
            return
        }
        // The month is marked before the fetch, so an overlapping call for the same month returns
        // at once.
        loadedMonths.put(yearMonth, true)
        val moods = getMoodMonthSnapshot(yearMonth)
        for (mood in moods) {
            moodsByDate.put(mood.date, mood)
        }
    }


    private class YearMonthMapper : Mapper<LocalDate, YearMonth> {
        /**
         * The day is dropped: the 15th and the 30th of one month map to the same YearMonth.
         */
        override fun apply(input: LocalDate): YearMonth {
            return YearMonth.of(input.year, input.month)
        }

    }

}
