/*
 * Binds one BonusTask into a FastAdapter row inflated from list_item_bonus_task, holding the row's
 * views in a hand-written ViewBinding so bindView needs no lookups.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.dornenex.toxx.R
import com.google.android.material.button.MaterialButton
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/** One bonus task row: icon, title, progress and reward; its button does the task, collects its gold, or is done. */
class TaskItem(@JvmField val task: BonusTask) : AbstractBindingItem<TaskItem.Binding>() {

    class Binding(val rootView: View, val image: ImageView, val title: TextView, val content: TextView, val button: MaterialButton) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    init {
        // The task id becomes the item's identifier, which the adapter uses to tell rows apart.
        identifier = task.id
    }

    override val type: Int get() = R.layout.list_item_bonus_task

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): Binding {
        val view = inflater.inflate(R.layout.list_item_bonus_task, parent, false)
        // The four child views are found once here, when the row is created, so each rebind reuses
        // them.
        return Binding(view, view.findViewById(R.id.image), view.findViewById(R.id.textTitle), view.findViewById(R.id.textContent), view.findViewById(R.id.btnTask))
    }

    override fun bindView(binding: Binding, payloads: List<Any>) {
        if (task.iconImageUrl.isNotEmpty()) Glide.with(binding.image).load(task.iconImageUrl).into(binding.image)
        binding.title.text = task.title
        // For example, description "Write", progress 2, target 5 and reward 10 give "Write (2/5)
        // +10".
        binding.content.text = "${task.description} (${task.progress}/${task.targetCount}) +${task.reward}"
        // Completion is checked before pending, so a task that is both shows the done label.
        binding.button.setText(
            when {
                task.isCompleted -> R.string.bonus_task_done
                task.isPending -> R.string.bonus_task_receive
                else -> R.string.bonus_task_do
            }
        )
        // Only a completed task disables the button; a pending task keeps it tappable.
        binding.button.isEnabled = !task.isCompleted
        // The row's click (FastAdapterClickListener) decides; the button only passes it on.
        binding.button.setOnClickListener { binding.rootView.performClick() }
    }
}
