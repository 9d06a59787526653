package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

/** Starts [intent]; nothing happens when no activity handles it. */
fun Context.safeStartActivity(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    }
}
