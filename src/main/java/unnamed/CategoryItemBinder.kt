package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornenex.toxx.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.signature.ObjectKey

class CategoryItemBinder(val entity: CategoryEntity) : ItemAdapter() {

    override fun getLayoutId(): Int {
        return R.layout.list_item_category
    }

    /**
     * Starts as the entity id but can be replaced through setItemId.
     */
    private var itemId = entity.id
    override fun getItemId(): Long = itemId
    override fun setItemId(id: Long) {
        itemId = id
    }

    override fun getViewType(): Int {
        return R.layout.list_item_category
    }

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        return CategoryViewHolder(v)
    }

    override fun bindViewHolder(b: RecyclerView.ViewHolder?, payloads: List<Any>) {
        b as CategoryViewHolder
        super.bindViewHolder(b, payloads)
        // A non-empty payload list only reapplies margins, so the image is not reloaded.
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
            Glide.with(imageCategory.context)
                .load(entity.imageFile)
                .signature(ObjectKey(entity.imageFile.lastModified().toLong()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(RoundedCorners(imageCategory.context.dp(9)))
                .into(imageCategory)
            applyMargins(b)
        }
    }

    private fun applyMargins(b: CategoryViewHolder) {
        // Assigning the params back, not just mutating them, makes the view lay out again.
        b.binding.root.layoutParams =
            (b.binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Even values of b.f() get the start margin and odd values the end margin.
                if (b.f() % 2 == 0) {
                    marginStart = b.itemView.context.dp(10)
                    marginEnd = 0
                } else {
                    marginStart = 0
                    marginEnd = b.itemView.context.dp(10)
                }
            }
    }

    class CategoryViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = ListItemCategoryBinding.bind(v)
    }
}
