/*
 * Holds no state: each helper works only on the Context, adapter or NavController passed in, so
 * the helpers can be called in any order.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.R
import com.dornenex.toxx.app.base.ui.WebViewActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.select.SelectExtension

/**
 * Shared helpers: opening links, the clipboard, navigation with the default animations and the
 * selection extension of a list adapter.
 */
object DownloadUtils {
    /**
     * With z true the link opens inside the app's WebViewActivity, which receives it under the
     * "url" extra; with z false an ACTION_VIEW intent lets the system pick a handler for the
     * parsed URI.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String, z: Boolean = true) {
        val intent = if (z) {
            Intent(context, WebViewActivity::class.java).putExtra("url", url)
        } else {
            val uri = Uri.parse(url)
            Intent("android.intent.action.VIEW", uri)
        }
        context.startActivity(intent)
    }

    /**
     * The adapter's selection extension, created on first use and the same instance afterwards.
     */
    @JvmStatic
    fun <Item : IItem<out RecyclerView.ViewHolder>> getOrCreateExtension(adapter: FastAdapter<Item>): SelectExtension<Item> =
        adapter.getOrCreateExtension<SelectExtension<Item>>(SelectExtension::class.java)!!

    @JvmStatic
    fun copyToClipboard(context: Context, content: CharSequence) {
        val manager = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        // If the clipboard service comes back null the copy is skipped, yet the copied toast below
        // is still shown.
        manager?.setPrimaryClip(ClipData.newPlainText("text", content))
        Toast.makeText(context, R.string.explorer_copied, Toast.LENGTH_SHORT).show()
    }

    /**
     * Navigates to destination or action id i with no arguments, using the default enter and exit
     * animations going forward and the pop animations when going back.
     */
    @JvmStatic
    fun navigateWithDefaultAnims(
        controller: NavController,
        i: Int,
    ) {
        val options = navOptions {
            anim {
                enter = R.anim.nav_default_enter_anim
                exit = R.anim.nav_default_exit_anim
                popEnter = R.anim.nav_default_pop_enter_anim
                popExit = R.anim.nav_default_pop_exit_anim
            }
        }
        controller.navigate(i, null, options)
    }
}
