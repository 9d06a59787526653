/*
 * Boots the app under the first-run runner and checks that its resources, manifest package and
 * theme resolve together, down to Material's colorPrimary in a plain AppCompatActivity's theme.
 */
package com.dornenex.toxx

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(FirstRunRunner::class)
class ResourcesTest {
    @Test
    fun manifestThemeAndResourcesWorkTogether() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("Toxx", app.getString(R.string.app_name))
        assertEquals("com.dornenex.toxx", app.packageName)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Index 0 of the returned array refers to colorPrimary, the one attribute asked for.
        val typed = activity.obtainStyledAttributes(intArrayOf(com.google.android.material.R.attr.colorPrimary))
        assert(typed.hasValue(0))
        typed.recycle()
    }
}
