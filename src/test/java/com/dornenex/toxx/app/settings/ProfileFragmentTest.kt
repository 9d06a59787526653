/*
 * Drives the profile screen through Robolectric against the served backend that ServedScreenTest
 * provides. Each test first signs a user in through the sign-in activity's view model. It then
 * hosts the main nav graph at the user tab and taps its "more" button to reach the profile.
 * Results are checked in four places: the profile's views, the backend's `accounts` and `headImg`,
 * the stored user read back through GetUser, and the local sticker history table. Waits go through
 * the main looper's idle, or through `idleUntil` on a view-model result where one idle pass is not
 * enough.
 */
package com.dornenex.toxx.app.settings

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.hostMainGraph
import com.dornenex.toxx.app.list.idleUntil
import com.dornenex.toxx.app.list.shownView
import com.dornenex.toxx.app.third.auth.AuthActivity
import com.dornenex.toxx.data.ServedScreenTest
import com.dornenex.toxx.data.data.HistoryStickerData
import com.dornenex.toxx.data.db.DatabaseModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.dornenex.toxx.data.appRetrofit
import kotlinx.coroutines.flow.first
import unnamed.GetUser
import unnamed.Outcome
import unnamed.PreferenceUtils
import unnamed.UserRepositoryImpl
import unnamed.AuthorizeLogIn
import unnamed.UserProfile

/** The profile screen, reached from the user tab's "more" entry as the main nav graph joins them. */
@RunWith(FirstRunRunner::class)
class ProfileFragmentTest : ServedScreenTest() {
    /**
     * Set by openProfile and read again at the end of the deletion test, to see where navigation
     * lands after the dialog closes.
     */
    private lateinit var host: NavHostFragment

    /** Signs Ann in through the sign-in screen's view model, then opens the user tab and its "more" entry. */
    private fun openProfile(avatar: String? = null): ProfileFragment {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // The sign-in must be stored before the graph is hosted, so that the profile opens for a
        // signed-in user. `avatar` becomes the user's icon URL and is null by default.
        runBlocking { auth.viewModel.authorizeLogIn(AuthorizeLogIn.LogInRequest(2, UserProfile("7", "Ann", avatar, "QQ"))) }

        host = hostMainGraph(R.id.dest_user)
        host.shownView.findViewById<View>(R.id.btnUserMore).performClick()
        // Idling the main looper lets the navigation started by the click finish before the
        // destination is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.dest_profile, host.navController.currentDestination!!.id)
        // The primary navigation fragment is the screen now shown; the cast fails the test if any
        // other screen opened.
        return host.childFragmentManager.primaryNavigationFragment as ProfileFragment
    }

    @Test
    fun theProfileOpenedFromTheUserTabShowsTheNickname() {
        val profile = openProfile()
        assertEquals("Ann", profile.requireView().findViewById<TextView>(R.id.textProfileNickname).text.toString())
        assertEquals("QQ", profile.requireView().findViewById<TextView>(R.id.textProfileSignInInfoDetail).text.toString())
    }

    @Test
    fun deletingTheAccountAsksTwiceThenRemovesItOnTheServerAndSignsOut() {
        val profile = openProfile()
        val preferences = PreferenceUtils.getPreferences(profile.requireContext())
        // The stored token is the key the backend keeps the account under, so the test checks it
        // before and after the deletion.
        val token = preferences.getString("token", null)!!
        // The work editor's used stickers, as its sticker panel stores them.
        val eternal = DatabaseModule.provideEternalDatabase(profile.requireContext()).dao
        // Writes one history sticker row on the IO dispatcher, so the test can see that deleting
        // the account also empties this local table.
        runBlocking(Dispatchers.IO) { eternal.insertHistoryStickers(listOf(HistoryStickerData(stickerId = 21, thumb = "t", image = "i", isUnlock = 1))) }

        profile.requireView().findViewById<View>(R.id.btnProfileDeleteAccount).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val confirm = sheet.findViewById<View>(R.id.btnConfirm)
        // The same confirm button on the same sheet is clicked twice. This first click only swaps
        // the title for the second alert, so the account must still exist on the server.
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The first click only asks again.
        assertEquals(profile.getString(R.string.settings_delete_account_alert2_title),
            sheet.findViewById<TextView>(R.id.textTitle).text.toString())
        assertTrue(server.accounts.containsKey(token))

        confirm.performClick()
        // The second click starts the deletion. The test polls until the view model's result
        // becomes a success, because one idle pass may come too early.
        idleUntil { profile.getViewModel().deleteAccountResult.value is Outcome.Success<*, *> }

        assertFalse(server.accounts.containsKey(token))
        // A freshly built GetUser over the same preferences emits null, showing that no signed-in
        // user remains in storage.
        assertNull(runBlocking { GetUser(UserRepositoryImpl(profile.requireContext(), appRetrofit(profile.requireContext(), preferences), preferences)).execute(Unit).first() })
        assertEquals(emptyList<HistoryStickerData>(), runBlocking(Dispatchers.IO) { eternal.getHistoryStickers() })
        val deleting = ShadowDialog.getLatestDialog()
        // After the deletion, the latest dialog is the one with the deleting-account text visible.
        assertEquals(View.VISIBLE, deleting.findViewById<View>(R.id.textDeletingAccount).visibility)
        // Closing the dialog leaves the profile of the deleted account.
        deleting.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Dismissing that dialog pops the profile and leaves the user tab as the current
        // destination.
        assertEquals(R.id.dest_user, host.navController.currentDestination!!.id)
    }

    @Test
    fun theDefaultAvatarChosenInTheSheetReachesTheServerAndIsShown() {
        // The backend starts with an icon set, so its reset to an empty string can be observed.
        server.headImg = "http://a/i.png"
        val profile = openProfile("http://a/i.png")

        profile.requireView().findViewById<View>(R.id.cardProfileChangeAvatar).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.viewChangeAvatarDefaultClickArea).performClick()
        // The reset is asynchronous; the asserts run only after the view model reports success.
        idleUntil { profile.getViewModel().defaultAvatarResult.value is Outcome.Success<*, *> }

        assertEquals("", server.headImg)
        // The screen rebinds from the user it reads now: the stored one, without the icon.
        assertNull(profile.getViewModel().user.value!!.iconUrl)
        val avatar = profile.requireView().findViewById<ImageView>(R.id.imageProfileAvatar).drawable
        // `createdFromResId` shows which drawable resource the avatar was loaded from: the default
        // one, because the stored icon is now null.
        assertEquals(R.drawable.ic_default_avatar, shadowOf(avatar).createdFromResId)
    }
}
