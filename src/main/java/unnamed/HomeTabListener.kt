package unnamed

import com.dornenex.toxx.app.list.HomeFragment
import com.dornenex.toxx.app.list.HomeTabs
import com.dornenex.toxx.app.list.databinding.FragmentHomeBinding

/**
 * The home tabs' choice: tab 0 shows the mixed list of diaries and notes, tabs 1 and 2 the
 * categories of that mode.
 */
class HomeTabListener(private val fragment: HomeFragment, private val binding: FragmentHomeBinding) :
    HomeTabs.Listener {
    override fun onTabSelected(tab: Int) {
        when (tab) {
            0 -> with(fragment) { binding.setupMixedList() }
            else -> fragment.setupModeList(binding, tab)
        }
    }
}
