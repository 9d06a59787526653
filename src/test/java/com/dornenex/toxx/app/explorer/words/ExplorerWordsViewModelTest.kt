/*
 * Checks that the explorer words view model, obtained through a ViewModelProvider just as the
 * explorer screen would obtain it, delivers the day's sentence from the served data. It hosts the
 * main graph at dest_explorer, takes the list fragment shown there, and observes the model's
 * everyday LiveData until a success arrives.
 */
package com.dornenex.toxx.app.explorer.words

import com.dornenex.toxx.app.list.hostMainGraph
import com.dornenex.toxx.app.list.idleUntil
import com.dornenex.toxx.data.ServedScreenTest
import unnamed.ExplorerEverydayEntity
import unnamed.Outcome
import androidx.lifecycle.ViewModelProvider
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.explorer.ExplorerListFragment
import com.dornenex.toxx.presentation.explorer.ExplorerWordsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The words' view model, made by the app's factory inside dest_explorer, fetches the day's sentence from the server. */
@RunWith(FirstRunRunner::class)
class ExplorerWordsViewModelTest : ServedScreenTest() {
    @Test
    fun theDaysSentenceComesFromTheServer() {
        val host = hostMainGraph(R.id.dest_explorer)
        val list = host.childFragmentManager.primaryNavigationFragment as ExplorerListFragment
        // Scoping the provider to dest_explorer's back stack entry puts the model in that entry's
        // store; the factory handed in is the list fragment's listAdapter, as it stands.
        val model = ViewModelProvider(host.navController.getViewModelStoreOwner(R.id.dest_explorer), list.listAdapter)[ExplorerWordsViewModel::class.java]
        var sentence: String? = null
        // Only an Outcome.Success carrying an ExplorerEverydayEntity sets the sentence; any other
        // outcome leaves it null, so the wait below keeps going.
        model.everyday.observe(list.viewLifecycleOwner) { sentence = ((it as? Outcome.Success<*, *>)?.result as? ExplorerEverydayEntity)?.content }
        idleUntil { sentence != null }
        assertEquals("Every day is a page.", sentence)
    }
}
