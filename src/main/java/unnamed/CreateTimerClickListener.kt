package unnamed

import android.view.View
import com.dornenex.toxx.app.timer.widgets.SelectTimerActivity

/**
 * The widget's timer choice's create button: the main screen opens on a new timer for this widget
 * (NavigationAction.CreateTimer with its id and kind), and the choice closes.
 */
class CreateTimerClickListener(
    private val activity: SelectTimerActivity,
    private val appWidgetId: Int,
    private val advanced: Boolean
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(
            activity.analytics.createMainIntent(activity, NavigationAction.CreateTimer(appWidgetId, advanced))
        )
        activity.finish()
    }
}
