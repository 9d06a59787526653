package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornenex.toxx.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class DiaryItemDelegate(
    private val entity: MineDiaryEntity,
) : ItemAdapter.Delegate() {

    /**
     * Starts as the entity id, but setItemId can replace it.
     */
    private var itemId = entity.id

    override val layoutId: Int
        get() = R.layout.list_item_diary_ad

    override val layoutRes: Int
        get() = R.layout.list_item_diary

    override fun provideItemId(): Long {
        return itemId
    }

    override fun setItemId(id: Long) {
        itemId = id
    }

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {

        return DiaryViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // This cast throws if the holder did not come from createViewHolder.
        val diaryHolder = holder as DiaryViewHolder
        super.onBindViewHolder(diaryHolder, payloads)

        // A non-empty payload list is a partial update. Only margins are rebound, and the image is
        // not reloaded.
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                when (it) {
                    // Only EmptyPayload is handled. Other payloads are ignored.
                    EmptyPayload -> {
                        holder.bindMargins()
                    }
                }
            }
        } else {
            Glide.with(diaryHolder.binding.image)
                .load(entity.imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(diaryHolder.binding.image)

            holder.bindMargins()
        }
    }

    private fun DiaryViewHolder.bindMargins() {
        val itemView = binding.root
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams

        // Odd values of f() get a 9 dp start margin, even values a 9 dp end margin. The other side
        // is reset to 0 because holders are reused.
        if (f() % 2 == 1) {
            layoutParams.marginStart = this.itemView.context.dpToPx(9)
            layoutParams.marginEnd = 0
        } else {
            layoutParams.marginStart = 0
            layoutParams.marginEnd = this.itemView.context.dpToPx(9)
        }

        // Reassigning the params makes the view apply the changed margins.
        itemView.layoutParams = layoutParams
    }

    class DiaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemAddCategoryBinding.bind(view)
    }
}
