package unnamed

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.dornenex.toxx.ui.MainActivity

/**
 * Keeps the main nav bar on the current destination: its tab is selected, and the bar hides on
 * destinations that are not tabs.
 */
class DestinationChangedHandler(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.binding.nav.setDest(destination.id)
    }
}
