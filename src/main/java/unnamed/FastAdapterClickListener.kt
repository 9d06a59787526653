package unnamed

import android.view.View
import com.dornenex.toxx.app.bonus.BonusTaskView
import com.mikepenz.fastadapter.IAdapter

/**
 * The bonus task list's row click (kind 1; kind 0 was the tabs of BonusShopView, whose twin BonusDiaryView is built
 * with TabClickListener): a reached task's gold is collected, an open one done; a received one does nothing.
 */
class FastAdapterClickListener(private val view: BonusTaskView, private val kind: Int) : (View?, IAdapter<TaskItem>, TaskItem, Int) -> Boolean {
    override fun invoke(v: View?, adapter: IAdapter<TaskItem>, item: TaskItem, position: Int): Boolean {
        val task = item.task
        when {
            task.isCompleted -> return false
            task.isPending -> view.onReceiveBonus?.invoke(item)
            else -> view.onCompleteTask?.invoke(item)
        }
        return true
    }
}
