/*
 * Exercises MainNavBar inside a plain AppCompatActivity. setDest marks the matching tab selected,
 * a tab click reports its destination id through the listener, and a destination with no tab hides
 * the bar once its animation finishes.
 */
package com.dornenex.toxx.ui

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dornenex.toxx.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainNavBarTest {
    @Test
    fun tabsFollowTheDestinationAndClicksAskForTheirGraph() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // No attribute set is passed.
        val bar = MainNavBar(activity, null)
        val asked = mutableListOf<Int>()
        // Records every destination id the bar asks for, in order.
        bar.listener = MainNavBar.OnDestChangedListener { asked += it }

        bar.setDest(R.id.dest_timer_list)
        assertTrue(bar.binding.timerView.isSelected)
        assertFalse(bar.binding.diaryView.isSelected)

        bar.binding.explorerView.performClick()
        bar.binding.diaryView.performClick()
        // The diary tab asks for dest_home, not for a diary destination.
        assertEquals(listOf(R.id.dest_explorer, R.id.dest_home), asked)

        // A destination that is no tab hides the bar once its animation ends.
        bar.setDest(R.id.dest_category)
        // Idling the main looper lets the hide animation run to its end.
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, bar.visibility)
    }
}
