package unnamed

import android.content.Context
import android.view.View
import androidx.core.content.edit
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.HomeFragment
import com.dornenex.toxx.app.list.category.CategoryFragment
import com.mikepenz.fastadapter.FastAdapter

/**
 * Two home list taps. Built with a category row's holder: opens that category
 * (dest_category, CategoryFragment.createArguments). Built with a
 * context: the mode switch, which flips pref_home_list_mode between the diary grid (0) and the
 * by-day list (1), shows the mode's icon and loads the diaries again so the list is rebuilt.
 */
class HomeModeListItemClickListener private constructor(
    private val viewHolder: RecyclerView.ViewHolder?,
    private val context: Context?,
    private val fragment: HomeFragment
) : View.OnClickListener {

    constructor(viewHolder: RecyclerView.ViewHolder, fragment: HomeFragment) : this(viewHolder, null, fragment)

    constructor(context: Context, fragment: HomeFragment) : this(null, context, fragment)

    override fun onClick(v: View) {
        if (viewHolder != null) {
            val item = FastAdapter.getHolderAdapterItem<CategoryItemBinder>(viewHolder) ?: return
            fragment.findNavController().navigate(R.id.dest_category, CategoryFragment.createArguments(item.entity.id))
        } else {
            val preferences = PreferenceUtils.getPreferences(context!!)
            val mode = if (preferences.getInt("pref_home_list_mode", 0) == 0) 1 else 0
            preferences.edit { putInt("pref_home_list_mode", mode) }
            (v as? android.widget.ImageView)?.setImageResource(
                if (mode == 0) R.drawable.ic_home_list_mode_diary else R.drawable.ic_home_list_mode_day
            )
            fragment.listViewModel.invalidateCache()
        }
    }
}
