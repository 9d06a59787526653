/*
 * Binds a paged list of shop entries to rows that show a preview image, the price and one action
 * button whose look depends on whether the entry is owned. PagedListAdapter diffs incoming pages
 * with the item callback below, treating equal ids as the same row and full equality as unchanged
 * content. Each holder is sized and wired once in onCreateViewHolder, then restyled on every bind.
 * Button clicks go to ClickHandler, which gets the adapter and the holder and can read rows
 * through the public getItem.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import android.content.res.ColorStateList
import androidx.core.view.ViewCompat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dornenex.toxx.R
import com.dornenex.toxx.app.bonus.databinding.ListItemBonusShopBinding

class BonusShopAdapter3(
    val onItemClick: (BonusShopDiaryFrameEntity) -> Unit,
) : PagedListAdapter<
    BonusShopDiaryFrameEntity,
    BonusShopAdapter3.BonusShopViewHolder,
    >(
    object : DiffUtil.ItemCallback<BonusShopDiaryFrameEntity>() {
        /**
         * Same id means same row, so DiffUtil can animate a moved or updated entry instead of
         * removing it and inserting a new one.
         */
        override fun areItemsTheSame(
            old: BonusShopDiaryFrameEntity,
            new: BonusShopDiaryFrameEntity,
        ): Boolean {
            return old.id == new.id
        }

        /**
         * Called only for rows whose ids already match; any field difference makes the row rebind.
         */
        override fun areContentsTheSame(
            old: BonusShopDiaryFrameEntity,
            new: BonusShopDiaryFrameEntity,
        ): Boolean {
            return old == new
        }
    },
) {

    class BonusShopViewHolder(
        val binding: ListItemBonusShopBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /** The row click (ClickHandler's case reads it). */
    public override fun getItem(position: Int): BonusShopDiaryFrameEntity? = super.getItem(position)

    override fun onBindViewHolder(holder: BonusShopViewHolder, position: Int) {
        /**
         * A paged list returns null for placeholders that are not loaded yet, and such rows are
         * left unbound.
         */
        val entity = getItem(position)

        val context = holder.binding.root.context
        if (entity != null) {
            Glide.with(holder.binding.imageView)
                .load(entity.previewImageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.imageView)
            holder.binding.titleView.text = entity.price.toString()
            // Both branches set the stroke, tint, text color and label, so a recycled holder never
            // carries the other state's styling. An unowned entry gets a filled primary button
            // labelled redeem; an owned one gets a 1 dp outlined white button with primary text,
            // labelled use.
            if (!entity.owned) {
                holder.binding.button.strokeWidth = 0
                ViewCompat.setBackgroundTintList(
                    holder.binding.button,
                    ColorStateList.valueOf(context.themeColor(R.attr.colorPrimary)),
                )
                holder.binding.button.setTextColor(Color.WHITE)
                holder.binding.button.setText(R.string.bonus_shop_redeem)
            } else {
                holder.binding.button.strokeWidth = context.dpToPx(1)
                ViewCompat.setBackgroundTintList(holder.binding.button, ColorStateList.valueOf(Color.WHITE))
                holder.binding.button.setTextColor(
                    context.themeColor(R.attr.colorPrimary),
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
            ListItemBonusShopBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
            ),
        )
        // The image ratio is fixed once per holder here rather than on each bind, since every row
        // uses the same value.
        viewHolder.binding.imageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "0.77669902912"
        }
        // One listener per holder; it receives the holder rather than a position because the same
        // holder is rebound to other rows later.
        viewHolder.binding.button.setOnClickListener(
            ClickHandler(this, viewHolder),
        )
        return viewHolder
    }
}
