// Part of the stand-in for CalendarView 1.x (com.kizitonwose.calendarview; see CalendarView.kt): which month a day
// cell belongs to.
package com.kizitonwose.calendarview.model

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }
