/*
 * One listener class serves six screens. Each constructor stores its target with a kind number,
 * and every callback casts the target back by that pairing. Window insets are handled for the mood
 * list, the note activity and the note text view. Tab selection, calendar mode changes and nav bar
 * destination changes each use their own target kind. An instance must be registered only for the
 * callbacks that match its constructor's target, since any other call fails the cast.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.navigation.navOptions
import com.dornenex.toxx.app.explorer.words.ExplorerWordsTabs
import com.dornenex.toxx.app.list.mood.MoodListFragment
import com.dornenex.toxx.app.note.NoteActivity
import com.dornenex.toxx.app.timer.edit.CalendarSwitcher
import com.dornenex.toxx.app.timer.edit.databinding.FragmentTimerDatePickerBinding
import com.dornenex.toxx.ui.MainActivity
import com.dornenex.toxx.ui.MainNavBar

class WindowInsetsHandler : OnApplyWindowInsetsListener, ExplorerWordsTabs.Listener, CalendarSwitcher.Listener,
    MainNavBar.OnDestChangedListener {
    // Selects which kind of target this instance serves
    val kind: Int
    /**
     * Held as Any; each callback casts it to the type its kind was built from.
     */
    val target: Any

    constructor(target: MoodListFragment) {
        kind = 1
        this.target = target
    }

    constructor(target: NoteActivity) {
        kind = 2
        this.target = target
    }

    constructor(target: MainActivity) {
        kind = 5
        this.target = target
    }

    constructor(target: NoteTextView) {
        kind = 3
        this.target = target
    }

    constructor(target: FragmentExplorerWordsBinding) {
        kind = 0
        this.target = target
    }

    constructor(target: FragmentTimerDatePickerBinding) {
        kind = 4
        this.target = target
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            1 -> {
                val fragment = target as MoodListFragment
                // With the keyboard hidden, focus is cleared from the whole window so no list
                // field keeps it; the insets are passed on unconsumed.
                if (!insets.isVisible(WindowInsetsCompat.Type.ime())) {
                    fragment.activity?.window?.decorView?.clearFocus()
                }
                return insets
            }

            2 -> {
                val activity = target as NoteActivity
                val safeInset = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                // Side and bottom system-bar insets become padding while the top padding is left
                // alone, because the status bar view below takes the top inset as its height.
                v.setPadding(safeInset.left, v.paddingTop, safeInset.right, safeInset.bottom)
                activity.binding.viewStatusBar.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = safeInset.top
                }
                return insets
            }

            else -> {
                val noteTextView = target as NoteTextView
                // Panel height is the keyboard's height above the navigation bar, raised to at
                // least defaultHeight and the layout's minimum; e.g. IME bottom 900 and bar 100
                // give 800.
                val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom

                noteTextView.binding.layout.updateLayoutParams<ViewGroup.LayoutParams> {
                    height =
                        (imeBottom - bottomInset).coerceAtLeast(NoteTextView.defaultHeight)
                            .coerceAtLeast(noteTextView.binding.layout.minimumHeight)
                    // Remember the tallest height seen so far
                    if (height > NoteTextView.defaultHeight) {
                        // defaultHeight is shared, so with the keyboard hidden (IME bottom 0) the
                        // negative difference falls back to the tallest keyboard height seen.
                        NoteTextView.defaultHeight = height
                    }
                }
                noteTextView.binding.btnIme.isSelected = insets.isVisible(WindowInsetsCompat.Type.ime())

                return insets
            }
        }
    }

    override fun navigateToDestination(dest: Int) {
        (target as MainActivity).run {
            // Navigation is skipped when dest is the current destination or its parent graph, so
            // picking the shown item again pushes nothing.
            if (navController.currentDestination?.id != dest &&
                navController.currentDestination?.parent?.id != dest
            ) {
                navController.navigate(
                    dest,
                    null,
                    navOptions {
                        // Inclusive popUpTo removes any earlier dest entry from the back stack
                        // before the new one goes on top.
                        popUpTo(dest) {
                            inclusive = true
                        }
                    }
                )
            }
        }
    }

    /** The words screen's tabs (kind 0): the picked tab's page, without scrolling through the others. */
    override fun onTabSelected(position: Int) {
        (target as FragmentExplorerWordsBinding).viewPager.setCurrentItem(position, false)
    }

    /** The date picker's calendar switcher (kind 4): mode 0 shows the Gregorian wheels, 1 the lunar ones, keeping the shown date. */
    override fun onModeChanged(mode: Int) {
        val calendarView = (target as FragmentTimerDatePickerBinding).calendarView
        // Only mode 0 passes true; every other mode passes false.
        calendarView.setConfigs(calendarView.calendarData.chineseCalendar, mode == 0, false)
    }

    companion object {
        /** The main screen's root passes the window insets on unchanged; its screens apply them. */
        @JvmField
        val DEFAULT = OnApplyWindowInsetsListener { _, insets -> insets }
    }
}
