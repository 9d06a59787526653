/*
 * Shows the "add category" cell in a FastAdapter list, with a lock icon that appears only when the
 * item is locked and not unlocked by rewards. A full bind sets the icon and the margins. A partial
 * bind with EmptyPayload only reapplies the margins, which depend on the adapter position.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.`AddCategoryItem$ViewHolder`
import com.mikepenz.fastadapter.items.AbstractItem

data class AddCategoryItem(
    var isLocked: Boolean = false,
    var unlockedByRewards: Boolean = false
) : AbstractItem<`AddCategoryItem$ViewHolder`>() {

    override val layoutRes: Int get() = R.layout.list_item_add_category
    /**
     * The view type is the layout resource id, so items sharing this layout share recycled
     * holders.
     */
    override val type: Int get() = layoutRes

    override fun getViewHolder(v: View): `AddCategoryItem$ViewHolder` {
        return `AddCategoryItem$ViewHolder`(v)
    }

    override fun bindView(holder: `AddCategoryItem$ViewHolder`, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // No payloads means a full bind, so both the icon and the margins are refreshed.
        if (payloads.isEmpty()) {
            holder.binding.imageView.isVisible = isLocked && !unlockedByRewards
            applyMargins(holder)
        } else {
            for (payload in payloads) {
                // Payloads other than EmptyPayload are ignored here.
                if (payload == EmptyPayload) {
                    applyMargins(holder)
                }
            }
        }
    }

    private fun applyMargins(holder: `AddCategoryItem$ViewHolder`) {
        val view = holder.binding.getRoot()
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // Even values of holder.bindingAdapterPosition put the wide margin at the start, odd values at the end. For
        // example, 0 gives 15dp start and 5dp end.
        if (holder.bindingAdapterPosition % 2 == 0) {
            layoutParams.marginStart = holder.itemView.context.dp(15)
            layoutParams.marginEnd = holder.itemView.context.dp(5)
        } else {
            layoutParams.marginStart = holder.itemView.context.dp(5)
            layoutParams.marginEnd = holder.itemView.context.dp(15)
        }
        // Assigning layoutParams back makes the view apply the new margins.
        view.layoutParams = layoutParams
    }
}
