package com.dornenex.toxx.app.explorer.words

import unnamed.ExplorerEverydayEntity
import unnamed.Outcome
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.explorer.ExplorerListFragment
import com.dornenex.toxx.data.startServer
import com.dornenex.toxx.presentation.explorer.ExplorerWordsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The words' view model, made by the app's factory inside dest_explorer, fetches the day's sentence from the server. */
@RunWith(FirstRunRunner::class)
class ExplorerWordsViewModelTest {
    @Test
    fun theDaysSentenceComesFromTheServer() {
        val server = startServer()
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
            val host = NavHostFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
            val graph = host.navController.navInflater.inflate(R.xml.nav_main)
            graph.startDestination = R.id.dest_explorer
            host.navController.graph = graph
            shadowOf(Looper.getMainLooper()).idle()
            val list = host.childFragmentManager.primaryNavigationFragment as ExplorerListFragment
            val model = ViewModelProvider(host.navController.getViewModelStoreOwner(R.id.dest_explorer), list.listAdapter)[ExplorerWordsViewModel::class.java]
            var sentence: String? = null
            model.everyday.observe(list.viewLifecycleOwner) { sentence = ((it as? Outcome.Success<*, *>)?.result as? ExplorerEverydayEntity)?.content }
            for (i in 0 until 500) {
                shadowOf(Looper.getMainLooper()).idle()
                if (sentence != null) break
                Thread.sleep(10)
            }
            assertEquals("Every day is a page.", sentence)
        } finally {
            server.stop()
        }
    }
}
