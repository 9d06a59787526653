package com.dornenex.toxx.app.bonus

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.chinalwb.are.AREditText
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.goldShop
import com.dornenex.toxx.app.list.idleUntil
import com.dornenex.toxx.app.list.openHomeBanner
import com.dornenex.toxx.app.list.screen
import com.dornenex.toxx.app.work.WorkActivity
import com.dornenex.toxx.data.ServedScreenTest
import com.dornenex.toxx.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.BonusShopAdapter3

/** The bonus screen as the home banner of type 5 opens it, against the server replacement. */
@RunWith(FirstRunRunner::class)
class BonusFragmentTest : ServedScreenTest() {
    @Test
    fun theDaysGoldIsClaimedAndARedeemBeyondTheGoldIsRefused() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the server's second home banner is of type 5
        main.openHomeBanner(R.id.image2)
        assertEquals(R.id.dest_bonus, main.navController.currentDestination!!.id)
        val view = main.screen<BonusFragment>().requireView()

        // the week from the server: a missed day, today's (claimable), the days to come
        idleUntil { view.findViewById<View>(R.id.groupBonus).visibility == View.VISIBLE }
        view.findViewById<View>(R.id.viewBonus2).performClick()
        idleUntil { view.findViewById<TextView>(R.id.textBonus).text.toString() == "20" }
        assertEquals(20, server.gold)

        // the gold shop's diary frames: the one of 40 gold is refused with 20
        view.findViewById<View>(R.id.btnShop).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val frames = view.findViewById<ViewGroup>(R.id.container).getChildAt(0).findViewById<RecyclerView>(R.id.list)
        idleUntil { frames.findViewHolderForAdapterPosition(1) != null }
        (frames.findViewHolderForAdapterPosition(1) as BonusShopAdapter3.BonusShopViewHolder).binding.button.performClick()
        assertEquals(main.getString(R.string.bonus_insufficient_bonus), ShadowToast.getTextOfLatestToast())
        assertEquals(20, server.gold)
    }

    @Test
    fun aFrameRedeemedInTheGoldShopIsUsedInTheWorkEditor() {
        server.gold = 20
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val frames = main.goldShop(20).findViewById<RecyclerView>(R.id.list)
        val button = { (frames.findViewHolderForAdapterPosition(0) as BonusShopAdapter3.BonusShopViewHolder?)?.binding?.button }
        // The frame of 20 gold, redeemed once confirmed, then used: the work editor lays out that frame (handed over
        // without a frame group, -1), not the frame panel's first pick.
        idleUntil { button() != null }
        button()!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { button()?.text.toString() == main.getString(R.string.bonus_shop_use) }
        while (shadowOf(main).nextStartedActivity != null) Unit
        button()!!.performClick()
        val editor = Robolectric.buildActivity(WorkActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        idleUntil { editor.binding.layoutWorkTextGround.children.any { it is AREditText } }
        assertEquals(-1L, editor.viewModel.currentFrame!!.frameId)
    }
}
