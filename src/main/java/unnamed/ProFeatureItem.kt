/*
 * A FastAdapter binding item. createBinding inflates the page and finds its three views once, and
 * bindView fills them from the resource ids the item was built with. The item holds only ids, so
 * text and picture are resolved at each bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.dornenex.toxx.R
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/** One page of the pro screen's feature pager: a picture, a title and a description. */
class ProFeatureItem(
    @StringRes private val title: Int,
    @StringRes private val desp: Int,
    @DrawableRes private val image: Int
) : AbstractBindingItem<ProFeatureItem.Binding>() {

    /**
     * A ViewBinding built by hand over the views that createBinding finds. getRoot returns the
     * inflated layout.
     */
    class Binding(val rootView: View, val image: ImageView, val title: TextView, val desp: TextView) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    /**
     * The layout id also serves as the view type, so all feature pages share one kind of recycled
     * view.
     */
    override val type: Int get() = R.layout.list_item_pro_feature

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): Binding {
        // attachToRoot is false because the list attaches the view itself.
        val view = inflater.inflate(R.layout.list_item_pro_feature, parent, false)
        return Binding(
            view, view.findViewById(R.id.imageProFeature), view.findViewById(R.id.textProFeatureTitle),
            view.findViewById(R.id.textProFeatureDesp)
        )
    }

    override fun bindView(binding: Binding, payloads: List<Any>) {
        // Payloads are ignored, so every bind sets all three views again.
        binding.image.setImageResource(image)
        binding.title.setText(title)
        binding.desp.setText(desp)
    }
}
