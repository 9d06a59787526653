package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.R

data class AddCategoryItem(
    var isLocked: Boolean = false,
    var unlockedByRewards: Boolean = false
) : ItemAdapter<AddCategoryItem.AddCategoryViewHolder>() {

    override val layoutId: Int = R.layout.list_item_add_category
    override val itemViewType: Int = layoutId

    override fun createViewHolder(v: View): AddCategoryViewHolder {
        return AddCategoryViewHolder(v)
    }

    override fun onBindViewHolder(holder: AddCategoryViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, payloads)
        if (payloads.isEmpty()) {
            // The pro badge shows only while the item is locked and rewards have not unlocked it.
            holder.binding.imageAddCategoryPro.isVisible = isLocked && !unlockedByRewards
            applyMargins(holder)
        } else {
            for (payload in payloads) {
                // A partial rebind carrying EmptyPayload re-applies only the margins and leaves
                // the badge as it was.
                if (payload == EmptyPayload) {
                    applyMargins(holder)
                }
            }
        }
    }

    private fun applyMargins(holder: AddCategoryViewHolder) {
        val view = holder.binding.root
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // Even values of holder.f() put the wide margin at the start, odd values at the end. For
        // example, 0 gives 15dp start and 5dp end.
        if (holder.f() % 2 == 0) {
            layoutParams.marginStart = holder.itemView.context.dp(15)
            layoutParams.marginEnd = holder.itemView.context.dp(5)
        } else {
            layoutParams.marginStart = holder.itemView.context.dp(5)
            layoutParams.marginEnd = holder.itemView.context.dp(15)
        }
        // Reassigning layoutParams makes the view lay out again with the new margins.
        view.layoutParams = layoutParams
    }

    class AddCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemAddCategoryBinding.bind(itemView)
    }
}
