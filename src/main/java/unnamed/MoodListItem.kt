package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.dornenex.toxx.R
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/**
 * One mood sticker in the picker. Its lock is its category's (the picked one when the row was made); a locked sticker
 * is available once a rewarded ad unlocked it.
 */
class MoodListItem(@JvmField val entity: MoodImage) : AbstractBindingItem<MoodListItem.Binding>() {
    @JvmField
    var adUnlocked = false

    @JvmField
    var lock: ProductInfo = ProductInfo.DEFAULT

    class Binding(val rootView: FrameLayout, val image: ImageView, val imageLock: ImageView) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    init {
        identifier = entity.id
    }

    fun isAvailable() = !lock.locked || adUnlocked

    override val type: Int get() = R.layout.list_item_mood_sticker

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): Binding {
        val view = inflater.inflate(R.layout.list_item_mood_sticker, parent, false) as FrameLayout
        return Binding(view, view.findViewById(R.id.image), view.findViewById(R.id.imageLock))
    }

    override fun bindView(binding: Binding, payloads: List<Any>) {
        Glide.with(binding.image).load(entity.imageUrl).into(binding.image)
        binding.imageLock.visibility = if (isAvailable()) View.GONE else View.VISIBLE
    }
}
