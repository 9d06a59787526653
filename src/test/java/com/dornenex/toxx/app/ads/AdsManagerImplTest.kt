/*
 * Runs the rewarded-ad flow on a bare FragmentActivity under the plain Application, so none of the
 * app's own start-up takes part. The ad SDK's test switch decides whether an ad is available and
 * is set back to false after each test. Rewards are counted in the shared field.
 */
package com.dornenex.toxx.app.ads

import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.bykv.vk.openvk.TTVfSdk
import com.dornenex.toxx.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AdLoader

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsManagerImplTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private var rewards = 0
    private val loader: AdLoader = AdsManagerImpl().also { it.init(activity) }

    @After
    fun reset() = TTVfSdk.setTestAnswer(false)

    @Test
    fun noAdPaysNoReward() {
        var error: String? = null
        loader.requestRewardedAd(activity, false, 0, { error = it }) { rewards++ }
        shadowOf(Looper.getMainLooper()).idle()
        // With no ad, the error callback gets the code with its message, while the toast shows
        // only the code.
        assertEquals("20001 no ad", error)
        assertEquals("20001", ShadowToast.getTextOfLatestToast())
        assertEquals(0, rewards)
    }

    @Test
    fun watchedAdFromPromptPaysOnce() {
        TTVfSdk.setTestAnswer(true)
        // Mask 14 sets bits 1, 2 and 3, so the second, third and fourth arguments take their
        // defaults and the false, 0 and null given here are ignored.
        AdLoader.`requestRewardedAd$default`(loader, activity, false, 0, null, { rewards++ }, 14, null)
        val confirm = ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnConfirm)
        confirm.performClick()
        // The second click checks that one confirmation pays only once.
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, rewards)
    }
}
