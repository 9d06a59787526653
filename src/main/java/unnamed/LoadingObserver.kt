package unnamed

import androidx.lifecycle.Observer
import com.dornenex.toxx.app.list.mood.MoodListFragment
import com.dornenex.toxx.app.work.WorkActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import java.time.LocalDate

/**
 * Watches a screen's loading state; the constructor picks the screen.
 * WorkActivity: while the opened diary (or draft) loads a blocking dialog shows (WorkActivity.progressHelper); a failed
 * load closes it, a loaded one is closed by its restore (WorkLayoutRestoreJob).
 * MoodListFragment: once the calendar's first months are loaded, puts the month calendar (CalendarState) above the mood
 * list: a day with a mood opens it to change, a day picked twice records a mood for it, scrolling the months moves the
 * selected month; in week mode the moods move up to yDesiredForMini.
 */
class LoadingObserver private constructor(
    private val activity: WorkActivity?,
    private val binding: MoodListBinding?,
    private val items: ItemAdapter<*>?,
    private val fragment: MoodListFragment?,
    private val adapter: FastAdapter<*>?,
    private val yDesiredForMini: Float,
    private val paddingTop: Float
) : (Outcome<Long, DiaryBundle?>) -> Unit, Observer<Boolean?> {

    constructor(activity: WorkActivity) : this(activity, null, null, null, null, 0f, 0f)

    constructor(
        binding: MoodListBinding, items: ItemAdapter<*>, fragment: MoodListFragment, adapter: FastAdapter<*>,
        yDesiredForMini: Float, paddingTop: Float
    ) : this(null, binding, items, fragment, adapter, yDesiredForMini, paddingTop)

    override fun invoke(value: Outcome<Long, DiaryBundle?>) {
        val activity = activity!!
        if (value is Outcome.Processing) {
            if (activity.progressHelper == null) {
                activity.progressHelper = LoadingDialog(activity).also { it.show() }
            }
        } else if (value is Outcome.Failed || (value as? Outcome.Success)?.result == null) {
            activity.progressHelper?.dismiss()
            activity.progressHelper = null
        }
    }

    override fun onChanged(value: Boolean?) {
        val binding = binding!!
        val fragment = fragment!!
        @Suppress("UNCHECKED_CAST")
        val items = items as ItemAdapter<CalendarState>
        if (value == true || items.adapterItemCount > 0) {
            return
        }
        val viewModel = fragment.getCalendarViewModel()
        val month = viewModel.selectedMonth.value
        items.add(
            CalendarState(month ?: LocalDate.now(), null, false,
                { date -> fragment.openChangeMood(0L, date) },
                { date -> viewModel._selectedMonth.value = date },
                { isWeekMode ->
                    binding.layoutContent.translationY = if (isWeekMode) yDesiredForMini - binding.layoutContent.top else 0f
                },
                { date -> viewModel.moodsByDate.get(date) },
                { date -> viewModel._selectedMonth.value = date },
                { mood -> fragment.openChangeMood(mood.id, null) },
                { height, _ ->
                    val params = binding.listMood.layoutParams
                    params.height = (height + paddingTop).toInt()
                    binding.listMood.layoutParams = params
                })
        )
    }
}
