// Stand-in for material-popup-menu's item list adapter (no registry serves the library; see PopupMenuBuilder.kt):
// the sections' items one after the other, each custom item inflated from its layout and handed to its view-bound
// callback; a click runs the item's callback and, for items that dismiss on select, closes the menu.
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MenuAdapter(
    private val sections: List<MenuPopup.PopupMenuSection>,
    private val dismiss: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<MenuPopup.PopupMenuItem>()

    val totalItemCount: Int
        get() = items.size

    fun initialize() {
        items.clear()
        sections.forEach { items.addAll(it.items) }
    }

    override fun getItemCount() = totalItemCount

    override fun getItemViewType(position: Int) = (items[position] as MenuPopup.PopupMenuCustomItem).layoutResId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        item.viewBoundCallback?.invoke(holder.itemView)
        holder.itemView.setOnClickListener { _: View ->
            item.callback?.invoke()
            if (item.dismissOnSelect) dismiss()
        }
    }
}
