package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.signature.ObjectKey
import com.dornenex.toxx.R

class DiaryItem(private val entity: Diary) : ItemAdapter() {

    override val layoutResId: Int
        get() = R.layout.list_item_diary

    override val secondaryLayoutResId: Int
        get() = R.layout.list_item_diary

    override var itemId: Long = entity.id

    override fun createViewHolder(v: View): RecyclerView.ViewHolder = DiaryItemViewHolder(v)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        holder as DiaryItemViewHolder
        super.bindViewHolder(holder, payloads)
        // A payload-only rebind skips the image load and just re-applies the margins, which depend
        // on position.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                when(payload) {
                    EmptyPayload -> {
                        applyMargins(holder)
                    }
                }
            }
        } else {
            holder.binding.image.apply {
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
    private fun applyMargins(holder: DiaryItemViewHolder) {
        val view = holder.binding.root
        val lp =
            view.layoutParams as ViewGroup.MarginLayoutParams
        // When the holder has no position, bindingAdapterPosition is -1, and -1 % 2 is -1, so it
        // gets an end margin.
        if (holder.bindingAdapterPosition % 2 == 1) {
            lp.marginStart =
                holder.itemView.context.dpToPx(MARGIN_DP)
            lp.marginEnd = 0
        } else {
            lp.marginStart = 0
            lp.marginEnd =
                holder.itemView.context.dpToPx(MARGIN_DP)
        }
        // Assigning the params back requests a layout, so the new margins take effect.
        view.layoutParams = lp
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiaryItem) return false

        // Equality and hashCode both rest only on entity.
        if (entity != other.entity) return false

        return true
    }

    override fun hashCode(): Int = entity.hashCode()

    override fun toString(): String = "DiaryItem(entity=$entity)"

    class DiaryItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding = ItemAddCategoryBinding.bind(view)

    }

    private companion object {

        const val MARGIN_DP = 9

    }

}
