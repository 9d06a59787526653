/*
 * Checks that the web screen loads its url extra with JavaScript on, and that its WebViewClient
 * passes links to other apps. An app link leaves through a VIEW intent and finishes the screen. A
 * link no activity resolves is still reported handled, and the page stays.
 */
package com.dornenex.toxx.app.base.ui

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewActivityTest {
    @Test
    fun loadsTheUrlAndHandsAppLinksToTheApp() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
            .putExtra("url", "https://www.app.example/user-protocol.html")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = shadowOf(activity.binding.webView)
        assertEquals("https://www.app.example/user-protocol.html", webView.lastLoadedUrl)
        assertTrue(activity.binding.webView.settings.javaScriptEnabled)

        // Calls the client as the WebView would for a navigation. True means the WebView does not
        // load the link itself.
        val handled = webView.webViewClient.shouldOverrideUrlLoading(activity.binding.webView, "toxx://noteedit?id=7")
        assertTrue(handled)
        assertTrue(activity.isFinishing)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The link is rewritten before it is handed over: host noteedit gains the path /content
        // and keeps the query id=7.
        assertEquals("toxx://noteedit/content?id=7", started.dataString)
    }

    @Test
    fun aLinkThatNoAppOpensKeepsThePage() {
        // With activity checks on, startActivity throws when no activity resolves the intent, as
        // happens for the mailto link below.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).checkActivities(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
            .putExtra("url", "https://www.app.example/user-protocol.html")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        val handled = shadowOf(activity.binding.webView).webViewClient
            .shouldOverrideUrlLoading(activity.binding.webView, "mailto:help@app.example")
        assertTrue(handled)
        assertFalse(activity.isFinishing)
    }
}
