package unnamed

import java.time.LocalDate

/**
 * The days of the home list's by-day mode, newest first.
 */
class SortByDateKeyComparator : Comparator<LocalDate> {
    override fun compare(first: LocalDate, second: LocalDate): Int = second.compareTo(first)
}
