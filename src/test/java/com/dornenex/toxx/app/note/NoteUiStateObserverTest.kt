/*
 * Drives the note editor from its create-note intent through the background panel under
 * Robolectric. Tapping the background button inflates a NoteBackgroundView into the below-menu
 * layout. The panel picks a category and lists its backgrounds, and one unlocked background is
 * applied to the note. Back then removes the panel. idleUntil runs between these steps because
 * inflation and list loading finish on later main-looper turns.
 */
package com.dornenex.toxx.app.note

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.Toxx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.IntentNavigator
import unnamed.NoteBackground

/** The note editor's panels, as the home screen's create-note opens the editor (IntentNavigator.createNoteIntent). */
@RunWith(FirstRunRunner::class)
class NoteUiStateObserverTest {
    private val app = ApplicationProvider.getApplicationContext<Toxx>()

    /**
     * Polls up to 500 rounds, idling the main looper and sleeping 10 ms each time, so it waits
     * about five seconds plus idling before failing. An exception thrown by done, such as a failed
     * cast or a null list while views are still being built, counts as not yet done.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theBackgroundPanelListsTheServersBackgroundsPicksOneAndBackClosesIt() {
        val intent = IntentNavigator(dagger.Lazy { null }).createNoteIntent(app, null, -1L, null, 0, 0)
        // setup() takes the activity through create, start and resume, so its binding is ready for
        // clicks.
        val screen = Robolectric.buildActivity(NoteActivity::class.java, intent).setup().get()

        screen.binding.viewBackground.performClick()
        idleUntil { screen.binding.layoutBelowMenu.childCount == 1 }
        val panel = screen.binding.layoutBelowMenu.getChildAt(0) as NoteBackgroundView
        assertTrue(screen.binding.btnBackground.isSelected)
        // The first category is picked as its row binds, and its backgrounds are listed; an unlocked one picked is the note's.
        idleUntil { panel.selectedCategory != null && panel.backgroundListener.itemCount > 0 }
        val background = (0 until panel.backgroundListener.itemCount).map { panel.backgroundListener.currentList!![it] as NoteBackground }
            .first { !it.product.locked }
        // The panel's change callback is called directly instead of tapping a row. The view
        // model's setting must then hold that same background.
        panel.getOnChangeBackground().invoke(background)
        assertEquals(background, screen.viewModel.settingLiveData.value)

        // Back is dispatched and the looper is idled once, so the back callback's removal of the
        // panel has run before the checks.
        screen.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, screen.binding.layoutBelowMenu.childCount)
        assertFalse(screen.binding.btnBackground.isSelected)
    }
}
