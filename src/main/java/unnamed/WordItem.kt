package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.R
import com.mikepenz.fastadapter.items.AbstractItem

/** A word or sentence of the characters page's grid; its id is the word's. */
abstract class WordItem(val model: WordModel) : AbstractItem<WordItem.ViewHolder>() {
    init {
        identifier = model.id
    }

    override val type: Int
        get() = layoutRes

    override fun getViewHolder(v: View) = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder.itemView as TextView).text = model.content
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

/** A word: as many of the grid's four columns as its text needs. */
class StringItem(model: WordModel) : WordItem(model) {
    override val layoutRes: Int
        get() = R.layout.list_item_explorer_words_name
}

/** A sentence: a whole row of the grid. */
class SentenceItem(model: WordModel) : WordItem(model) {
    override val layoutRes: Int
        get() = R.layout.list_item_explorer_words_sentence
}
