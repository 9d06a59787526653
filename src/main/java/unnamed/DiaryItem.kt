/*
 * A FastAdapter list item wrapping a Diary, laid out in alternating columns by margins. A full
 * bind loads the entity's image file with Glide and sets the margins. A bind with an EmptyPayload
 * only reapplies the margins and skips the image reload. Identity and equality both come from the
 * entity.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.dornenex.toxx.app.list.`DiaryItem$ViewHolder`
import com.mikepenz.fastadapter.items.AbstractItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.signature.ObjectKey
import com.dornenex.toxx.R

class DiaryItem(val entity: Diary) : AbstractItem<`DiaryItem$ViewHolder`>() {

    override val layoutRes: Int
        get() = R.layout.list_item_diary

    override val type: Int
        get() = R.layout.list_item_diary

    /**
     * Taken from entity.id once, at construction; FastAdapter matches items across list updates by
     * this value.
     */
    override var identifier: Long = entity.id

    override fun getViewHolder(v: View): `DiaryItem$ViewHolder` = `DiaryItem$ViewHolder`(v)

    override fun bindView(holder: `DiaryItem$ViewHolder`, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // Payloads other than EmptyPayload fall through the when and do nothing.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                when(payload) {
                    EmptyPayload -> {
                        applyMargins(holder)
                    }
                }
            }
        } else {
            holder.binding.imageView.apply {
                Glide.with(this)
                    .load(entity.getImageFile(context))
                    .transition(withCrossFade())
                    .signature(ObjectKey(entity.updateTime.toString()))
                    .into(this)
                applyMargins(holder)
            }
        }

    }

    // Odd positions get a start margin, even positions an end margin
    private fun applyMargins(holder: `DiaryItem$ViewHolder`) {
        val view = holder.binding.root
        val lp =
            view.layoutParams as ViewGroup.MarginLayoutParams
        // Position 3 gives 3 % 2 == 1, so a 9 dp start margin and a zero end margin; NO_POSITION
        // (-1) gives -1 and takes the else branch.
        if (holder.bindingAdapterPosition % 2 == 1) {
            lp.marginStart =
                holder.itemView.context.dpToPx(MARGIN_DP)
            lp.marginEnd = 0
        } else {
            lp.marginStart = 0
            lp.marginEnd =
                holder.itemView.context.dpToPx(MARGIN_DP)
        }
        // Assigning the params back requests a new layout, so the changed margins take effect.
        view.layoutParams = lp
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiaryItem) return false

        if (entity != other.entity) return false

        return true
    }

    override fun hashCode(): Int = entity.hashCode()

    override fun toString(): String = "DiaryItem(entity=$entity)"

    private companion object {

        const val MARGIN_DP = 9

    }

}
