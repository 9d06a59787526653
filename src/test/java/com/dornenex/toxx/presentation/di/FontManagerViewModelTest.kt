/*
 * Builds the font manager's view model over the frame repository and takes one server font through
 * the cache. The paged list shows the system font and two server fonts. The second entry's URL is
 * downloaded through fontDetailRequest and removed through deleteRequest, and fontCacheChecker
 * reports the cache state at each step.
 */
package com.dornenex.toxx.presentation.di

import android.app.Application
import com.dornenex.toxx.data.repositories.RepositoryModule
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.FontManagerViewModel
import unnamed.Outcome

/** The font settings' view model as ViewModelModule builds it, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FontManagerViewModelTest : ServerBackedTest() {
    private val frames = RepositoryModule.provideFrameRepository(Dispatchers.IO, { it }, app,
        retrofit, preferences, database) { null }
    private val viewModel = ViewModelModule.fontManagerViewModel(Dispatchers.IO, { it }, frames) as FontManagerViewModel

    @Test
    fun aServerFontIsDownloadedThenRemoved() {
        val fonts = viewModel.fontSourceState.pagedList.awaited { it.size == 3 }
        assertEquals(listOf("System font", "Round", "Brush"), fonts.map { it.name })
        // Index 1 is the Round font; its URL is the key for the download, the cache check and the
        // delete.
        val url = fonts[1]!!.fontUrl!!
        assertFalse(viewModel.fontCacheChecker.check(url))

        viewModel.fontDetailRequest.value = url
        val file = (viewModel.fontFileResult.awaited { it is Outcome.Success } as Outcome.Success).result
        assertEquals("round.ttf", file.name)
        assertTrue(viewModel.fontCacheChecker.check(url))

        viewModel.deleteRequest.value = url
        // Waiting for the delete's success before the check keeps the cache check from running
        // ahead of the removal.
        viewModel.deleteResult.awaited { it is Outcome.Success }
        assertFalse(viewModel.fontCacheChecker.check(url))
    }
}
