package unnamed

import android.view.View
import com.dornenex.toxx.app.explorer.words.ExplorerWordsTabs

/** A tab of the words screen's tab strip: moves the selection under it, then tells the listener. */
class ExplorerTabClickListener(private val tabs: ExplorerWordsTabs, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        tabs.selectTab(position)
        tabs.listener?.onTabSelected(position)
    }
}
