@file:JvmName("DateConverters")

package unnamed

import java.time.LocalDate
import java.time.YearMonth

/** The month of the date. */
fun LocalDate.toYearMonth(): YearMonth = YearMonth.from(this)
