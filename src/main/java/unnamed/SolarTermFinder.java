/*
 * Normalizer mapping an EastAsianDate to a date of the same calendar system, searched forward from
 * the new year of that date's cycle and year. The held solarTerm yields a target angle, a first
 * estimate in days comes from the angular gap at the new year's moment, and bisection narrows a
 * window around it.
 */
package unnamed;

import java.util.Objects;

public class SolarTermFinder implements Normalizer {
  public final net.time4j.calendar.d solarTerm;

  public SolarTermFinder(net.time4j.calendar.d solarTerm) {
    this.solarTerm = solarTerm;
  }

  @Override
  public Object apply(Object obj) {
    EastAsianDate date = (EastAsianDate) obj;
    net.time4j.calendar.d term = this.solarTerm;
    EastAsianDate newYear = date.getCalendarSystem().toKey(date.getCalendarSystem().getNewYear(date.cycle, date.getYear().getNumber()));
    Objects.requireNonNull(term);
    EastAsianCalendarSystem calendarSystem = newYear.getCalendarSystem();
    long utcDays = newYear.utcDays;
    net.time4j.tz.g timezone = calendarSystem.getTimezone(utcDays);
    net.time4j.h moment = calendarSystem.getMoment(utcDays);
    // Target angle in degrees: ordinal 0 gives (0 + 21) % 24 * 15 = 315 and ordinal 3 gives 0, so
    // consecutive ordinals step by 15.
    double longitude = (term.ordinal() + 21) % 24 * 15;
    double start = JulianDate.ofMoment(moment).getValue();
    double delta = longitude - net.time4j.calendar.d.d(start);
    // The gap is folded into 0 to 360 and scaled at 365.242189 days per 360 degrees; a gap of 90
    // adds about 91.31 days to start.
    double estimate = (delta - Math.floor(delta / 360.0) * 360.0) * 365.242189 / 360.0 + start;
    // low never drops below the new year's moment, so the search only looks forward.
    double low = Math.max(start, estimate - 5.0);
    double high = estimate + 5.0;
    // bisection between low and high until the interval is small enough
    while (true) {
      double mid = (low + high) / 2.0;
      // 1e-05 days is under one second.
      if (high - low < 1e-05) {
        return calendarSystem.toKey(JulianDate.ofValue(mid).toMoment().g0(timezone).a_4.b());
      }
      double diff = net.time4j.calendar.d.d(mid) - longitude;
      // A folded difference under 180 moves the upper bound down to mid; otherwise low moves up.
      if (diff - Math.floor(diff / 360.0) * 360.0 < 180.0) {
        high = mid;
        continue;
      }
      low = mid;
    }
  }
}
