// Part of the stand-in for CalendarView 1.x (com.kizitonwose.calendarview; see CalendarView.kt): which months show the
// days of the previous month in their first row.
package com.kizitonwose.calendarview.model

enum class InDateStyle { ALL_MONTHS, FIRST_MONTH, NONE }
