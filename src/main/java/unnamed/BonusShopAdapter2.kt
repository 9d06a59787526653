package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dornenex.toxx.R

/**
 * Rows are matched by id, and a matched row is rebound only when the items are not ==.
 */
class BonusShopAdapter2(
    private val onItemClick: (BonusItem) -> Unit
) : ListAdapter<BonusItem, BonusShopAdapter2.BonusItemViewHolder>(object : DiffUtil.ItemCallback<BonusItem>() {
    override fun areItemsTheSame(oldItem: BonusItem, newItem: BonusItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: BonusItem, newItem: BonusItem): Boolean {
        return oldItem == newItem
    }
}) {

    class BonusItemViewHolder(val binding: ItemBonusBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusItemViewHolder {
        val binding = ItemBonusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = BonusItemViewHolder(binding)

        val layoutParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
        /**
         * This width to height ratio of about 0.465 applies only on a constrained dimension. For
         * example, a 200 px wide image gets about 430 px of height.
         */
        layoutParams.dimensionRatio = "0.4651162790"
        binding.image.layoutParams = layoutParams

        binding.button.setOnClickListener {
            // The listener is attached once per holder, so the position is looked up at click
            // time. NO_POSITION, seen while the row is being removed or laid out, ignores the
            // click.
            val position = viewHolder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener
            val item = getItem(position)
            onItemClick(item)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: BonusItemViewHolder, position: Int) {
        val binding = holder.binding
        val context = binding.root.context

        getItem(position)?.let { item ->
            Glide.with(binding.image)
                .load(item.imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)

            binding.price.text = item.points.toString()

            binding.button.apply {
                // Both branches set stroke, tint, text colour and text. Holders are recycled, so
                // any property left unset would keep the previous item's look.
                if (!item.owned) {
                    strokeWidth = 0
                    backgroundTintList = android.content.res.ColorStateList.valueOf(
                        ThemeColors.resolveColor(context, R.attr.colorPrimary)
                    )
                    setTextColor(Color.WHITE)
                    setText(R.string.bonus_shop_redeem)
                } else {
                    strokeWidth = context.dpToPx(1)
                    backgroundTintList = android.content.res.ColorStateList.valueOf(Color.WHITE)
                    setTextColor(ThemeColors.resolveColor(context, R.attr.colorPrimary))
                    setText(R.string.bonus_shop_download)
                }
            }
        }
    }
}
