package com.dornenex.toxx.app.bonus

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.idleUntil
import com.dornenex.toxx.app.list.openHomeBanner
import com.dornenex.toxx.app.list.screen
import com.dornenex.toxx.data.ServedScreenTest
import com.dornenex.toxx.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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
}
