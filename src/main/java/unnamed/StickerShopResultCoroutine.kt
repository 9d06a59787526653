package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.dornenex.toxx.app.work.shop.WorkStickerShopActivity

/**
 * The sign-in a pro purchase without an account asked for (handleProResult): once signed in, the
 * purchase is taken up as there; a cancelled sign-in leaves the shop as it is.
 */
suspend fun handleLoginResult(activity: WorkStickerShopActivity, result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
        activity.handleProResult()
    }
}
