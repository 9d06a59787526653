/*
 * A FastAdapter item whose layout resource doubles as its view type. Each bind empties the row and
 * refills it with image views that Glide loads with a cross-fade, so the layout root must be a
 * LinearLayout or the cast fails.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dornenex.toxx.R
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * The home ads as one full-width row of the by-day list: one image per ad, a tap hands that ad to
 * [onAdClick].
 */
class DayAdItem(
    val ads: List<HomeAd>,
    val onAdClick: (HomeAd) -> Unit
) : AbstractItem<DayAdItem.ViewHolder>() {

    override val layoutRes: Int get() = R.layout.list_item_day_ad

    override val type: Int get() = R.layout.list_item_day_ad

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        val row = holder.itemView as LinearLayout
        // Clearing first keeps a recycled row from holding images of an earlier bind; an empty ads
        // list leaves the row blank.
        row.removeAllViews()
        for (ad in ads) {
            val image = ImageView(row.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            // Width 0 with weight 1 splits the row evenly, e.g. three ads each take a third.
            row.addView(image, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            Glide.with(image).load(ad.image).transition(DrawableTransitionOptions.withCrossFade()).into(image)
            image.setOnClickListener { onAdClick(ad) }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
