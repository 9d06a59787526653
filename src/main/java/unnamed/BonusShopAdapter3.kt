package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornenex.toxx.R

class BonusShopAdapter3(
    val onItemClick: (BonusShopDiaryFrameEntity2) -> Unit,
) : DiffListAdapter<
    BonusShopDiaryFrameEntity2,
    BonusShopAdapter3.BonusShopViewHolder,
    >(
    object : DiffUtil.ItemCallback<BonusShopDiaryFrameEntity2>() {
        /**
         * Rows are matched by id. Full equality then decides whether a matched row is rebound.
         */
        override fun areItemsTheSame(
            old: BonusShopDiaryFrameEntity2,
            new: BonusShopDiaryFrameEntity2,
        ): Boolean {
            return old.id == new.id
        }

        override fun areContentsTheSame(
            old: BonusShopDiaryFrameEntity2,
            new: BonusShopDiaryFrameEntity2,
        ): Boolean {
            return old == new
        }
    },
) {

    class BonusShopViewHolder(
        val binding: ItemBonusBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: BonusShopViewHolder, position: Int) {
        val entity = differ.getItem(position)

        val context = holder.binding.root.context
        /**
         * A null entry leaves the holder's views as they were last bound.
         */
        if (entity != null) {
            Glide.with(holder.binding.image)
                .load(entity.previewImageUrl)
                .transition(imageTransition())
                .into(holder.binding.image)
            holder.binding.price.text = entity.price.toString()
            // Both branches set stroke, tint, text colour and label. A recycled holder therefore
            // keeps nothing from its previous row.
            if (!entity.owned) {
                holder.binding.button.strokeWidth = 0
                setBackgroundTint(
                    holder.binding.button,
                    colorStateListOf(context.resolveColor(R.attr.colorPrimary)),
                )
                holder.binding.button.setTextColor(Color.WHITE)
                holder.binding.button.setText(R.string.bonus_shop_redeem)
            } else {
                // Owned items get a one-dp outline on a white fill, the inverse of the redeem
                // style.
                holder.binding.button.strokeWidth = context.dpToPx(1)
                setBackgroundTint(holder.binding.button, colorStateListOf(Color.WHITE))
                holder.binding.button.setTextColor(
                    context.resolveColor(R.attr.colorPrimary),
                )
                holder.binding.button.setText(R.string.bonus_shop_use)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BonusShopViewHolder {
        val viewHolder = BonusShopViewHolder(
            ItemBonusBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
        // Every row shares the same ratio, so it is set once when the holder is made rather than
        // on each bind.
        viewHolder.binding.image.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "0.77669902912"
        }
        // The listener is attached once per holder rather than on every bind.
        viewHolder.binding.button.setOnClickListener(
            BonusShopItemClickListener(this, viewHolder),
        )
        return viewHolder
    }
}
