/*
 * Binds a CategoryEntity to one row of a FastAdapter category list. It supplies the row's layout,
 * identifier and view holder, loads the entity's image file with rounded corners, and sets the
 * row's side margins from its position. A bind with payloads only refreshes the margins, while a
 * full bind also reloads the image.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.dornenex.toxx.app.list.`CategoryItem$ViewHolder`
import com.mikepenz.fastadapter.items.AbstractItem
import com.bumptech.glide.Glide
import com.dornenex.toxx.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.signature.ObjectKey

class CategoryItemBinder(val entity: CategoryEntity) : AbstractItem<`CategoryItem$ViewHolder`>() {

    override val layoutRes: Int
        get() = R.layout.list_item_category

    /**
     * Starts as the entity's id; the identifier setter replaces it without changing the entity.
     */
    private var itemId = entity.id
    override var identifier: Long
        get() = itemId
        set(id) {
            itemId = id
        }

    override val type: Int
        get() = R.layout.list_item_category

    override fun getViewHolder(v: View): `CategoryItem$ViewHolder` {
        return `CategoryItem$ViewHolder`(v)
    }

    override fun bindView(b: `CategoryItem$ViewHolder`, payloads: List<Any>) {
        super.bindView(b, payloads)
        // Partial rebinds carrying EmptyPayload only reapply margins, so a position change can
        // update the margins without reloading the image; other payload values are ignored.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                when (payload) {
                    EmptyPayload -> {
                        applyMargins(b)
                    }
                }

            }
        } else {
            val imageCategory = b.binding.imageCategory
            // The image file's last-modified time is used as the Glide signature, so the cached
            // image is replaced when the file on disk changes.
            Glide.with(imageCategory.context)
                .load(entity.imageFile)
                .signature(ObjectKey(entity.imageFile.lastModified().toLong()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(RoundedCorners(imageCategory.context.dp(9)))
                .into(imageCategory)
            applyMargins(b)
        }
    }

    private fun applyMargins(b: `CategoryItem$ViewHolder`) {
        // For example, position 3 is odd, so it gets a 10 dp end margin and no start margin. The
        // cast requires the parent to give the row MarginLayoutParams.
        b.binding.root.layoutParams =
            (b.binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Even values of b.bindingAdapterPosition get the start margin and odd values the end margin.
                if (b.bindingAdapterPosition % 2 == 0) {
                    marginStart = b.itemView.context.dp(10)
                    marginEnd = 0
                } else {
                    marginStart = 0
                    marginEnd = b.itemView.context.dp(10)
                }
            }
    }
}
