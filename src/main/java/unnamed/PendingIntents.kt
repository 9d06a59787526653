package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/** A pending intent starting [intent]'s activity; [requestCode] keeps pending intents of different widgets apart. */
fun Context.getActivity(intent: Intent, requestCode: Int): PendingIntent =
    PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
