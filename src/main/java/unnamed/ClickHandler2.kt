/*
 * One View.OnClickListener class serves many screens. Each public constructor stores a target
 * together with a numeric code. onClick switches on that code, casts the target back to the
 * matching type and runs that screen's action: it may close an activity, dismiss a dialog,
 * navigate up, forward the click, toggle a calendar mode, reset a date picker, confirm a delete or
 * fade a thumbnail. The only state is the code and target pair fixed at construction. The listener
 * keeps its target referenced for as long as it is attached to a view.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView
import com.dornenex.toxx.R
import com.dornenex.toxx.app.base.ui.WebViewActivity
import com.dornenex.toxx.app.explorer.words.ExplorerWordsSubmitFragment
import com.dornenex.toxx.app.list.mood.MoodCalendarFragment
import com.dornenex.toxx.app.note.NoteFrameListFragment
import com.dornenex.toxx.app.note.NoteTransparencyView
import com.dornenex.toxx.app.note.shop.NoteStickerShopActivity
import com.dornenex.toxx.app.settings.FeedbackFragment
import com.dornenex.toxx.app.settings.FontSettingsFragment
import com.dornenex.toxx.app.settings.password.CreatePasswordFragment
import com.dornenex.toxx.app.timer.edit.CalendarSwitcher
import com.dornenex.toxx.app.timer.edit.TimerEditFragment
import com.dornenex.toxx.app.work.WorkActivity
import com.dornenex.toxx.app.work.save.ChangeDiaryCategoryDialog
import com.dornenex.toxx.app.work.frame.FrameFragment
import com.dornenex.toxx.app.work.shop.WorkStickerShopActivity
import java.util.Calendar
import com.dornenex.toxx.app.bonus.databinding.ViewDailyBonusBinding
import com.dornenex.toxx.app.timer.edit.databinding.FragmentTimerDatePickerBinding
import kotlin.jvm.internal.DefaultConstructorMarker
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.dornenex.toxx.app.bonus.BonusTaskView

/**
 * The constructor is private so that a code can only be paired with the target type its public
 * constructor accepts. onClick relies on that pairing when it casts, and a mismatched pair would
 * throw ClassCastException.
 */
class ClickHandler2 private constructor(
    val type: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * Each public constructor fixes the code that onClick switches on. A new target needs a new
     * constructor with an unused code and its own branch above else, because else takes every code
     * not listed and casts to WorkStickerShopActivity.
     */
    constructor(target: WebViewActivity) : this(0, target)

    constructor(target: ViewBinding) : this(1, target)

    constructor(target: BonusTaskView) : this(2, target)

    constructor(target: ViewDailyBonusBinding) : this(3, target)

    constructor(target: ExplorerWordsSubmitFragment) : this(4, target)

    constructor(target: ChangeMoodFragment) : this(5, target)

    constructor(target: MoodCalendarFragment) : this(6, target)

    constructor(target: ShareMoodFragment) : this(7, target)

    constructor(target: NoteFrameListFragment) : this(8, target)

    constructor(target: StickerView3) : this(9, target)

    constructor(target: NoteTransparencyView) : this(10, target)

    constructor(target: NoteStickerShopActivity) : this(11, target)

    constructor(target: FeedbackFragment) : this(12, target)

    constructor(target: FontSettingsFragment) : this(13, target)

    constructor(target: CreatePasswordFragment) : this(14, target)

    constructor(target: TimerListItemDelegate) : this(15, target)

    constructor(target: CalendarSwitcher) : this(16, target)

    /**
     * The unused marker (the date sheet passes null) only marks this overload, the sheet's
     * "today" button: code 17.
     */
    constructor(target: FragmentTimerDatePickerBinding, @Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?) : this(
        17,
        target
    )

    constructor(target: TimerEditFragment) : this(18, target)

    constructor(target: WorkActivity) : this(19, target)

    constructor(target: ImageThumbnailView) : this(20, target)

    constructor(target: FrameFragment) : this(21, target)

    constructor(target: ChangeDiaryCategoryDialog) : this(22, target)

    constructor(target: WorkStickerShopActivity) : this(23, target)

    /**
     * The clicked view is read by only two branches: the delete confirm uses its context and the
     * thumbnail fade uses its alpha. Every other branch acts on the target alone.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (target as WebViewActivity).finish()
            }
            // Forwards the click to the binding's root view, which runs that root's own click
            // listener if one is set.
            1 -> {
                (target as ViewBinding).root.performClick()
            }
            2 -> {
                (target as BonusTaskView).onDoubleBonusClick.invoke()
            }
            3 -> {
                (target as ViewDailyBonusBinding).root.performClick()
            }
            // findNavController throws IllegalStateException if no NavController is found for the
            // fragment. The Boolean returned by navigateUp is ignored, so nothing signals when
            // there is no destination to go back to.
            4 -> {
                NavHostFragment.findNavController(target as ExplorerWordsSubmitFragment).navigateUp()
            }
            5 -> {
                (target as ChangeMoodFragment).dismiss()
            }
            6 -> {
                NavHostFragment.findNavController(target as MoodCalendarFragment).navigateUp()
            }
            7 -> {
                (target as ShareMoodFragment).dismiss()
            }
            8 -> {
                NavHostFragment.findNavController(target as NoteFrameListFragment).navigateUp()
            }
            9 -> {
                // Opens the sticker shop, then hides the "new" badge and stores false so it stays
                // hidden; the stored key carries FeatureFlags.noteStickerStoreNewTs.
                val stickerView = target as StickerView3
                stickerView.onClickStickerShop.invoke()
                stickerView.binding.layoutHeader.imageNew.visibility = View.GONE
                PreferenceUtils.prefs(stickerView.context)
                    .edit()
                    .putBoolean(
                        "note_sticker_shop_new" +
                            FeatureFlags.noteStickerStoreNewTs,
                        false
                    )
                    .apply()
            }
            // onDismiss is nullable, and with no callback set the click does nothing.
            10 -> {
                (target as NoteTransparencyView).onDismiss?.invoke()
            }
            11 -> {
                (target as NoteStickerShopActivity).finish()
            }
            // activity is null once the fragment is detached, and then nothing happens.
            12 -> {
                (target as FeedbackFragment).activity?.onBackPressed()
            }
            13 -> {
                NavHostFragment.findNavController(target as FontSettingsFragment).navigateUp()
            }
            14 -> {
                NavHostFragment.findNavController(target as CreatePasswordFragment).navigateUp()
            }
            // The delegate hands itself to its own onItemClick callback.
            15 -> {
                (target as TimerListItemDelegate).apply {
                    onItemClick.invoke(this)
                }
            }
            16 -> {
                val switcher = target as CalendarSwitcher
                val transition = AutoTransition().apply {
                    duration = 150L
                }
                // Animate the indicator moving to the other side
                TransitionManager.beginDelayedTransition(switcher, transition)
                // Any mode other than 0 takes the else branch and ends at 0, so clicks toggle 0 to
                // 1 and back. Example from 0: the indicator moves to the end, the Chinese label
                // goes to full alpha and selected, the Gregorian label to half alpha and
                // unselected, and currentMode becomes 1.
                if (switcher.currentMode == 0) {
                    (switcher.binding.layoutCalendarSwitcherIndicator.layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }.also {
                        // Assigning the params back to the view makes it request a new layout.
                        // Changing gravity on the params object alone would not move the
                        // indicator.
                        switcher.binding.layoutCalendarSwitcherIndicator.layoutParams = it
                    }
                    switcher.binding.textCalendarSwitcherGregorian.setAlpha(0.5f)
                    switcher.binding.textCalendarSwitcherGregorian.isSelected = false
                    switcher.binding.textCalendarSwitcherChinese.setAlpha(1f)
                    switcher.binding.textCalendarSwitcherChinese.isSelected = true
                    switcher.currentMode = 1
                } else {
                    (switcher.binding.layoutCalendarSwitcherIndicator.layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }.also {
                        switcher.binding.layoutCalendarSwitcherIndicator.layoutParams = it
                    }
                    switcher.binding.textCalendarSwitcherGregorian.setAlpha(1f)
                    switcher.binding.textCalendarSwitcherGregorian.isSelected = true
                    switcher.binding.textCalendarSwitcherChinese.setAlpha(0.5f)
                    switcher.binding.textCalendarSwitcherChinese.isSelected = false
                    switcher.currentMode = 0
                }
                // This runs after currentMode is updated, so the listener receives the new mode. A
                // null listener is skipped.
                switcher.listener?.onModeChanged(switcher.currentMode)
            }
            // Resets the picker to the current time in whichever mode the calendar view shows: a
            // plain Calendar for Gregorian, or the same instant wrapped in ChineseCalendar for
            // lunar.
            17 -> {
                val binding = target as FragmentTimerDatePickerBinding
                val calendar = if ((binding.calendarView as GregorianLunarCalendarView).isGregorian) {
                    Calendar.getInstance()
                } else {
                    cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar(Calendar.getInstance())
                }
                // The theme color is chosen for the same mode. It and the normal text color are
                // set on the view again before setConfigs loads the date.
                val theme = if ((binding.calendarView as GregorianLunarCalendarView).isGregorian) {
                    (binding.calendarView as GregorianLunarCalendarView).mThemeColorG
                } else {
                    (binding.calendarView as GregorianLunarCalendarView).mThemeColorL
                }
                val normal = (binding.calendarView as GregorianLunarCalendarView).mNormalTextColor
                (binding.calendarView as GregorianLunarCalendarView).apply {
                    setThemeColor(theme)
                }.apply {
                    setNormalColor(normal)
                }.setConfigs(
                    calendar,
                    (binding.calendarView as GregorianLunarCalendarView).isGregorian,
                    false
                )
            }
            18 -> {
                val fragment = target as TimerEditFragment
                // Asks before deleting. The dialog's context comes from the clicked view, and a
                // TimerEditSaveHandler built on the fragment is passed as the confirm action.
                ConfirmDialog(view.context, 1).show(
                    title = R.string.timer_delete_confirm_title,
                    message = R.string.timer_delete_confirm_desp,
                    onConfirm = TimerEditSaveHandler(fragment),
                )
            }
            19 -> {
                (target as WorkActivity).closeAction.invoke()
            }
            // Toggles using the clicked view's alpha. Exactly 0 fades the thumbnail in to 1, and
            // any other value fades it out to 0, over 100 ms.
            20 -> {
                (target as ImageThumbnailView).animate().alpha(if (view.alpha == 0f) 1f else 0f)
                    .setDuration(100).start()
            }
            21 -> {
                // Goes to the sticker category destination through navigateIfNotCurrent on this
                // fragment's nav controller.
                NavHostFragment.findNavController(target as FrameFragment).navigateIfNotCurrent(R.id.stickerCategoryFragment)
            }
            22 -> {
                (target as ChangeDiaryCategoryDialog).dismiss()
            }
            else -> {
                (target as WorkStickerShopActivity).finish()
            }
        }
    }

}
