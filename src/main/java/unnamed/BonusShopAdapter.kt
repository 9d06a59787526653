/*
 * Shows a paged list of bonus items, each row with an image, its price and a button that hands the
 * row's item to onItemClick. Rows come from the PagedList via getItem and are diffed by id, then
 * by equality. The click listener is attached once per holder, while binding only restyles the
 * row.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornenex.toxx.R
import com.dornenex.toxx.app.bonus.databinding.ListItemBonusShopBinding
import android.content.res.ColorStateList
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class BonusShopAdapter(
    val onItemClick: (BonusItem) -> Unit,
) : PagedListAdapter<BonusItem, BonusShopAdapter.BonusViewHolder>(object : DiffUtil.ItemCallback<BonusItem>() {
    /**
     * Matching on id alone means a changed price or owned flag rebinds the existing row instead of
     * replacing it.
     */
    override fun areItemsTheSame(oldItem: BonusItem, newItem: BonusItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: BonusItem, newItem: BonusItem): Boolean {
        return oldItem == newItem
    }

}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusViewHolder {
        val binding =
            ListItemBonusShopBinding.inflate(LayoutInflater.from(parent.context), parent)
        val holder = BonusViewHolder(binding)
        binding.imageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "0.5574912891"
        }
        binding.button.setOnClickListener {
            // Position is read at tap time because holders are reused for different items; a
            // pending layout change (NO_POSITION) or a null paging placeholder skips the callback.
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
        // A null item is a placeholder not yet loaded, so the recycled row keeps the image and
        // button look it last had.
        if (item != null) {
            Glide.with(holder.binding.imageView)
                .load(item.imageUrl).transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.imageView)
            holder.binding.titleView.text = item.price.toString()
            holder.binding.button.apply {
                // Both branches set stroke, tint, text color and label so a recycled row never
                // mixes states: an item not owned gets a filled primary-colored button with white
                // text, an owned one a white button with a 1 dp outline and primary text.
                if (!item.owned) {
                    setStrokeWidth(0)
                    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(context.themeColor(R.attr.colorPrimary)))
                    setTextColor(Color.WHITE)
                    setText(R.string.bonus_shop_redeem)
                } else {
                    setStrokeWidth(context.dpToPx(1))
                    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(Color.WHITE))
                    setTextColor(context.themeColor(R.attr.colorPrimary))
                    setText(R.string.bonus_shop_use)
                }
            }
        }
    }

    /** The row click (ClickHandler's case reads it). */
    public override fun getItem(position: Int): BonusItem? = super.getItem(position)

    class BonusViewHolder(val binding: ListItemBonusShopBinding) : RecyclerView.ViewHolder(binding.root)

}
