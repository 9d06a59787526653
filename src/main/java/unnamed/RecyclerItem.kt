package unnamed

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.dornenex.toxx.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/** A diary offered for a diary widget (SelectDiaryActivity): its preview, marked while [selected]. */
class RecyclerItem(val diary: Diary) : AbstractItem<RecyclerItem.ViewHolder>() {
    /** The item's FastAdapter selection under the name the select screen reads. */
    var selected: Boolean
        @JvmName("selected") get() = isSelected
        @JvmName("select") set(value) {
            isSelected = value
        }

    override val layoutRes: Int get() = R.layout.list_item_select_diary

    override val type: Int get() = R.layout.list_item_select_diary

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    /** Payload of a change of [selected] alone: only the mark is redrawn. */
    object SelectionPayload

    class ViewHolder(view: View) : FastAdapter.ViewHolder<RecyclerItem>(view) {
        private val image: ImageView = view.findViewById(R.id.imageSelectDiary)
        private val mark: View = view.findViewById(R.id.viewSelectDiaryMark)

        override fun bindView(item: RecyclerItem, payloads: List<Any>) {
            mark.visibility = if (item.selected) View.VISIBLE else View.GONE
            if (SelectionPayload in payloads) return
            Glide.with(image).load(item.diary.getImageFile(itemView.context))
                .signature(ObjectKey(item.diary.updateTime)).into(image)
        }

        override fun unbindView(item: RecyclerItem) {
            Glide.with(image).clear(image)
        }
    }
}
