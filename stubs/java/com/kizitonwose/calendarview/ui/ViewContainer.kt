// Part of the stand-in for CalendarView 1.x (com.kizitonwose.calendarview; see CalendarView.kt): what a DayBinder makes
// for a day cell's view and binds again for each day shown in it.
package com.kizitonwose.calendarview.ui

import android.view.View

abstract class ViewContainer(@JvmField val view: View)
