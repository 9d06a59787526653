package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornenex.toxx.R

class BonusShopAdapter(
    private val onItemClick: (BonusItem) -> Unit,
) : PagingDataAdapter<BonusItem, BonusShopAdapter.BonusViewHolder>(object : DiffUtil.ItemCallback<BonusItem>() {
    override fun areItemsTheSame(oldItem: BonusItem, newItem: BonusItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: BonusItem, newItem: BonusItem): Boolean {
        return oldItem == newItem
    }

}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusViewHolder {
        val binding =
            ItemBonusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BonusViewHolder(binding)
        binding.image.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "0.5574912891"
        }
        binding.button.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val item = getItem(position)
                if (item != null) {
                    onItemClick(item)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BonusViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.binding.root.context
        if (item != null) {
            Glide.with(holder.binding.image)
                .load(item.imageUrl).apply(GlideUtils.options)
                .into(holder.binding.image)
            holder.binding.text.text = item.price.toString()
            holder.binding.button.apply {
                if (!item.used) {
                    setStrokeWidth(0)
                    ViewCompat.setBackgroundTintList(this, context.resolveColor(R.attr.colorPrimary).toStateList())
                    setTextColor(Color.WHITE)
                    setText(R.string.bonus_shop_redeem)
                } else {
                    setStrokeWidth(context.dpToPx(1))
                    ViewCompat.setBackgroundTintList(this, Color.WHITE.toStateList())
                    setTextColor(context.resolveColor(R.attr.colorPrimary))
                    setText(R.string.bonus_shop_use)
                }
            }
        }
    }

    class BonusViewHolder(val binding: ItemBonusBinding) : RecyclerView.ViewHolder(binding.root)

}
