/*
 * Suspend function object that fills the mood calendar list with one item per month, from a fixed
 * first month through the current month. The month list is built on Dispatchers.IO. The rest of
 * the work runs back in the caller's context, where the list goes into the adapter through a diff
 * and the view scrolls to the newest month.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.app.list.mood.MoodCalendarFragment
import com.dornenex.toxx.app.list.mood.MoodCalendarFragment.MoodCalendarItem
import java.time.LocalDate
import java.time.Month
import java.time.YearMonth
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

class MoodCalendarMonthsLoader(
    private val monthsInput: ItemAdapter<MoodCalendarItem>,
    private val binding: ItemBonusBinding,
    private val fragment: MoodCalendarFragment,
    /** ScreenObserver's launch passes null here: launch brings its own completion. */
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        withContext(Dispatchers.IO) {
            val firstMonth = YearMonth.of(2008, Month.JANUARY)
            val nowMonth = YearMonth.now()
            mutableListOf<YearMonth>().apply {
                var current = firstMonth
                // isAfter makes the current month inclusive; if the first month equals the current
                // month, the list holds one entry.
                while (!current.isAfter(nowMonth)) {
                    add(current)
                    current = current.plusMonths(1)
                }
            }
        }.run {
            // moodsByDate is read at lookup time, so items see the latest map. The lookup gives
            // null when no map is loaded or no mood exists for that date.
            val moodLookup: (LocalDate) -> MoodEntity? = { date ->
                fragment.viewModel.moodsByDate.value?.get(date)
            }
            // FastAdapterDiffUtil.set replaces the adapter contents with a computed diff, so
            // months that did not change are not rebound.
            FastAdapterDiffUtil.set(monthsInput, map { MoodCalendarItem(it, moodLookup) })
            (binding.list as RecyclerView).scrollToPosition(this.lastIndex)
        }
    }

}
