package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Where "rate" leads: the app's page in the store app when one is there, else the same page on the web.
 */
object RateAndRedirect {
    @JvmStatic
    fun storeIntent(context: Context): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))

    @JvmStatic
    fun webIntent(context: Context): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName))
}
