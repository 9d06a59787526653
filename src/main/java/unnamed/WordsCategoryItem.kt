/*
 * Shows one named choice of a picker as a FastAdapter row in the shared word-name layout, carrying
 * any value of type T alongside it.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.R
import com.mikepenz.fastadapter.items.AbstractItem

/** A category or character of the characters page's pickers, by name; marked when selected. */
class WordsCategoryItem<T>(val value: T, id: Long, private val name: String) : AbstractItem<WordsCategoryItem.ViewHolder>() {
    /**
     * The caller's id becomes the FastAdapter identifier, so ids must be unique within one adapter
     * for selection and updates to find the right item.
     */
    init {
        identifier = id
    }

    override val type: Int
        get() = R.layout.list_item_explorer_words_name

    override val layoutRes: Int
        get() = R.layout.list_item_explorer_words_name

    override fun getViewHolder(v: View) = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder.itemView as TextView).text = name
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
