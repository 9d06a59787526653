package unnamed

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.dornenex.toxx.app.work.WorkActivity

/** Another panel of the work editor (frames, stickers) takes the focus off the text areas. */
class DestinationChangedListener(private val activity: WorkActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.getFocusedEditor()?.clearFocus()
    }
}
