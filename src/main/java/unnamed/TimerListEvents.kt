package unnamed

import android.content.Context
import com.dornenex.toxx.app.timer.list.InsufficientStorageDialog

/**
 * The timer list's edit event: the timers are kept in memory only, so the insufficient-storage
 * sheet is shown.
 */
fun onTimerListEvent(context: Context) {
    InsufficientStorageDialog(context, null).invokeSuspend(Unit)
}
