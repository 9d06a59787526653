package unnamed

import android.view.View
import com.dornenex.toxx.app.list.HomeTabs

/**
 * A tap on one of the home tabs: its index goes to the tabs' listener.
 */
class HomeTabClickListener(private val tabs: HomeTabs, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        tabs.listener?.onTabSelected(index)
    }
}
