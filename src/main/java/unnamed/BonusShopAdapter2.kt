/*
 * Shows bonus shop wallpapers as a diffed list in which each row has an image, a price and one
 * button that calls onItemClick with that row's entity. DiffUtil matches rows by id and redraws a
 * row when its old and new entities are not equal. The button's look switches between a redeem
 * style and a download style depending on owned.
 */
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
import com.dornenex.toxx.app.bonus.databinding.ListItemBonusShopBinding

class BonusShopAdapter2(
    val onItemClick: (BonusShopWallpaperEntity) -> Unit
) : ListAdapter<BonusShopWallpaperEntity, BonusShopAdapter2.BonusItemViewHolder>(object : DiffUtil.ItemCallback<BonusShopWallpaperEntity>() {
    override fun areItemsTheSame(oldItem: BonusShopWallpaperEntity, newItem: BonusShopWallpaperEntity): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: BonusShopWallpaperEntity, newItem: BonusShopWallpaperEntity): Boolean {
        // Relies on the entity's equals to decide whether a row with the same id must be rebound.
        return oldItem == newItem
    }
}) {

    class BonusItemViewHolder(val binding: ListItemBonusShopBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusItemViewHolder {
        val binding = ListItemBonusShopBinding.inflate(LayoutInflater.from(parent.context), parent)
        val viewHolder = BonusItemViewHolder(binding)

        val layoutParams = binding.imageView.layoutParams as ConstraintLayout.LayoutParams
        /**
         * Set once when the holder is created, since the ratio is the same for every row and need
         * not be reapplied in bind.
         */
        layoutParams.dimensionRatio = "0.4651162790"
        binding.imageView.layoutParams = layoutParams

        binding.button.setOnClickListener {
            // The position is read at click time rather than captured at creation, because holders
            // are reused; a click while the row is being removed gives NO_POSITION and is ignored.
            val position = viewHolder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener
            val item = getItem(position)
            onItemClick(item)
        }

        return viewHolder
    }

    /** The row click (ClickHandler's case reads it). */
    public override fun getItem(position: Int): BonusShopWallpaperEntity = super.getItem(position)

    override fun onBindViewHolder(holder: BonusItemViewHolder, position: Int) {
        val binding = holder.binding
        val context = binding.root.context

        getItem(position)?.let { item ->
            Glide.with(binding.imageView)
                .load(item.imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imageView)

            binding.titleView.text = item.price.toString()

            binding.button.apply {
                // Both branches set stroke, tint, text color and label, so a recycled holder never
                // keeps the other state's look.
                if (!item.owned) {
                    strokeWidth = 0
                    backgroundTintList = android.content.res.ColorStateList.valueOf(
                        context.themeColor(R.attr.colorPrimary)
                    )
                    setTextColor(Color.WHITE)
                    setText(R.string.bonus_shop_redeem)
                } else {
                    strokeWidth = context.dpToPx(1)
                    backgroundTintList = android.content.res.ColorStateList.valueOf(Color.WHITE)
                    setTextColor(context.themeColor(R.attr.colorPrimary))
                    setText(R.string.bonus_shop_download)
                }
            }
        }
    }
}
