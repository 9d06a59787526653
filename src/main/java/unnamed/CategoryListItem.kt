/*
 * Shows one mood sticker category as a picker row. createBinding inflates list_item_mood_sticker
 * and gathers its image and lock views into a MoodListItem.Binding. bindView then loads the
 * category's preview with Glide and shows the lock only while the category is locked.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.dornenex.toxx.R
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/** One mood sticker category in the picker: its preview, and its lock. */
class CategoryListItem(@JvmField val entity: MoodImageCategory) : AbstractBindingItem<MoodListItem.Binding>() {
    init {
        // The adapter identifier is the category id, so rows for the same category count as one
        // item.
        identifier = entity.id
    }

    override val type: Int get() = R.layout.list_item_mood_sticker

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): MoodListItem.Binding {
        val view = inflater.inflate(R.layout.list_item_mood_sticker, parent, false) as FrameLayout
        return MoodListItem.Binding(view, view.findViewById(R.id.image), view.findViewById(R.id.imageLock))
    }

    override fun bindView(binding: MoodListItem.Binding, payloads: List<Any>) {
        Glide.with(binding.image).load(entity.preview).into(binding.image)
        // GONE rather than INVISIBLE, so an unlocked row keeps no space for the lock.
        binding.imageLock.visibility = if (entity.lock.locked) View.VISIBLE else View.GONE
    }
}
