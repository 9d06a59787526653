/*
 * Wires the edit, delete and pin buttons of each timer row to click handlers through FastAdapter's
 * custom event hook. onBindMany picks the three buttons and attachEvent gives each a listener.
 * Delete gets a DispatchingClickListener built from the holder, fragment and context. Edit and pin
 * share one listener that looks up the row's item when clicked and branches on the clicked view's
 * id.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.R
import com.dornenex.toxx.app.timer.list.TimerListFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.listeners.CustomEventHook
import kotlinx.coroutines.launch

/**
 * The actions of a timer row: edit, pin, and delete (after a confirmation: DispatchingClickListener's timer list kind).
 */
class TimerItemEventHook(
    private val fragment: TimerListFragment,
    private val context: Context
) : CustomEventHook<TimerEntityItem<*>>() {

    /**
     * Rows whose holder is not a CountdownTimerItem.ViewHolder yield null, so none of their views
     * are hooked.
     */
    override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? =
        (viewHolder as? CountdownTimerItem.ViewHolder)?.binding?.let {
            listOf(it.viewTimerItemEdit, it.viewTimerItemDelete, it.viewTimerItemPin)
        }

    override fun attachEvent(view: View, viewHolder: RecyclerView.ViewHolder) {
        // Delete returns early so that its listener is not replaced by the shared one below.
        if (view.id == R.id.viewTimerItemDelete) {
            view.setOnClickListener(DispatchingClickListener(viewHolder, fragment, context))
            return
        }
        view.setOnClickListener { v ->
            val item = FastAdapter.getHolderAdapterItem<TimerEntityItem<*>>(viewHolder) ?: return@setOnClickListener
            val viewModel = fragment.viewModel
            val id = item.timer.id
            when (v.id) {
                // Only a CountdownTimerItem with an onEdit callback reacts; any other item does
                // nothing.
                R.id.viewTimerItemEdit -> (item as? CountdownTimerItem)?.onEdit?.invoke(item)
                // Pinning runs in the view model's scope, so it outlives the row's view.
                R.id.viewTimerItemPin -> viewModel.viewModelScope.launch { runPinTimer(viewModel, id) }
            }
        }
    }
}
