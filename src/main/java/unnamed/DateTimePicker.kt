package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView
import com.dornenex.toxx.R
import com.dornenex.toxx.app.timer.edit.CalendarSwitcher
import com.dornenex.toxx.app.timer.edit.databinding.FragmentTimerDatePickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.time.OffsetDateTime
import java.util.Calendar

/**
 * The timer screens' date picker: a bottom sheet (fragment_timer_date_picker) with the Gregorian/lunar calendar wheels
 * and their switcher. AppActions.showDatePicker's body (AppActions is a copy of the ad SDK's class with this merged in);
 * [kind] is what the callers pass (3).
 */
class DateTimePicker(private val context: Context, val kind: Int) {

    /**
     * Starts at [initialTime]'s date; Done passes the picked date at local midnight to [callback]. [time] is the
     * earliest date the caller accepts (the date-change listener that kept to it, TabListener, is missing).
     */
    fun show(initialTime: OffsetDateTime, time: OffsetDateTime?, callback: (OffsetDateTime) -> Unit) {
        val dialog = BottomSheetDialog(context)
        val view = LayoutInflater.from(dialog.context).inflate(R.layout.fragment_timer_date_picker, null, false)
        fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnTimerDatePickerComplete = required<Button>(R.id.btnTimerDatePickerComplete)
        val btnTimerDatePickerToday = required<Button>(R.id.btnTimerDatePickerToday)
        val textNow = required<TextView>(R.id.textTimerDatePickerNow)
        val calendarView = required<GregorianLunarCalendarView>(R.id.viewTimerDatePickerCalendar)
        val calendarSwitcher = required<CalendarSwitcher>(R.id.viewTimerDatePickerCalendarSwitcher)
        val binding = FragmentTimerDatePickerBinding(
            view as ConstraintLayout, btnTimerDatePickerComplete, btnTimerDatePickerToday, textNow, calendarView,
            calendarSwitcher
        )
        dialog.setContentView(binding.root)
        textNow.text = TimerFormatter.formatDateTimeMillis(dialog.context, System.currentTimeMillis())
        // Mode 0 shows the Gregorian calendar, 1 the lunar one, keeping the shown date.
        calendarSwitcher.setListener(WindowInsetsHandler(binding))
        val localDate = initialTime.toLocalDate()
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so March (3) is stored as 2.
        calendar.set(Calendar.YEAR, localDate.year)
        calendar.set(Calendar.MONTH, localDate.monthValue - 1)
        calendar.set(Calendar.DAY_OF_MONTH, localDate.dayOfMonth)
        calendarView.setThemeColor(calendarView.mThemeColorG)
        calendarView.setNormalColor(calendarView.mNormalTextColor)
        calendarView.setConfigs(calendar, true, false)
        // Today: back to the current date, in the mode shown.
        btnTimerDatePickerToday.setOnClickListener(ClickHandler2(binding, null))
        // Done: the picked date at 00:00:00.0 with the current offset.
        btnTimerDatePickerComplete.setOnClickListener(DispatchingClickListener(binding, callback, dialog))
        dialog.show()
    }
}
