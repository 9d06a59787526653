package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.R
import com.dornenex.toxx.app.timer.list.TimerListFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import kotlinx.coroutines.launch

/**
 * The actions of a timer row: edit, delete (after a confirmation) and pin.
 */
class TimerItemEventHook(
    private val fragment: TimerListFragment,
    private val context: Context
) : ClickEventHook<TimerEntityItem<*>>() {

    override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? =
        (viewHolder as? CountdownTimerItem.ViewHolder)?.binding?.let {
            listOf(it.viewTimerItemEdit, it.viewTimerItemDelete, it.viewTimerItemPin)
        }

    override fun onClick(
        v: View,
        position: Int,
        fastAdapter: FastAdapter<TimerEntityItem<*>>,
        item: TimerEntityItem<*>
    ) {
        val viewModel = fragment.viewModel
        val id = item.timer.id
        when (v.id) {
            R.id.viewTimerItemEdit -> (item as? CountdownTimerItem)?.onEdit?.invoke(item)
            R.id.viewTimerItemPin -> viewModel.viewModelScope.launch { runPinTimer(viewModel, id) }
            R.id.viewTimerItemDelete -> {
                AnalyticsEvents.Tracker.INSTANCE.track("function_click", "countdown")
                AlertDialog.Builder(v.context)
                    .setTitle(R.string.timer_delete_confirm_title)
                    .setMessage(R.string.timer_delete_confirm_desp)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        viewModel.viewModelScope.launch { TimerDeleteJob(viewModel, id).run() }
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        }
    }
}
