/*
 * Binds one HomeAd into a FastAdapter list item: a full bind loads the ad image with Glide and
 * sets side margins, and a partial bind only re-applies the margins. The margins depend on the
 * holder's current adapter position, so they are re-applied whenever that position may have
 * changed.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.dornenex.toxx.app.list.`DiaryAdItem$ViewHolder`
import com.mikepenz.fastadapter.items.AbstractItem
import com.bumptech.glide.Glide
import com.dornenex.toxx.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class DiaryItemDelegate(
    val entity: HomeAd,
) : AbstractItem<`DiaryAdItem$ViewHolder`>() {

    /**
     * Starts as the entity's id, but the identifier setter overwrites it, so identifier and
     * entity.id can differ afterwards.
     */
    private var itemId = entity.id

    override val type: Int
        get() = R.layout.list_item_diary_ad

    override val layoutRes: Int
        get() = R.layout.list_item_diary

    override var identifier: Long
        get() = itemId
        set(id) {
            itemId = id
        }

    override fun getViewHolder(v: View): `DiaryAdItem$ViewHolder` {

        return `DiaryAdItem$ViewHolder`(v)
    }

    override fun bindView(holder: `DiaryAdItem$ViewHolder`, payloads: List<Any>) {
        val diaryHolder = holder
        super.bindView(diaryHolder, payloads)

        // A partial rebind handles only EmptyPayload entries, by recomputing margins without
        // reloading the image; any other payload is ignored.
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                when (it) {
                    EmptyPayload -> {
                        holder.bindMargins()
                    }
                }
            }
        } else {
            Glide.with(diaryHolder.binding.imageView)
                .load(entity.image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(diaryHolder.binding.imageView)

            holder.bindMargins()
        }
    }

    private fun `DiaryAdItem$ViewHolder`.bindMargins() {
        val itemView = binding.root
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams

        // Odd positions get a 9dp start margin and no end margin, and even positions get the
        // reverse; position 3 gets marginStart 9dp. A NO_POSITION of -1 gives -1 % 2 == -1, so it
        // takes the even branch.
        if (bindingAdapterPosition % 2 == 1) {
            layoutParams.marginStart = this.itemView.context.dpToPx(9)
            layoutParams.marginEnd = 0
        } else {
            layoutParams.marginStart = 0
            layoutParams.marginEnd = this.itemView.context.dpToPx(9)
        }

        // Assigning the params back makes the view pick up the changed margins.
        itemView.layoutParams = layoutParams
    }
}
