/*
 * Copies a j$.time.ZonedDateTime into java.time.ZonedDateTime field by field. The zone is carried
 * over by its t() string, and null input returns null.
 */
package j$.time;

public class TimeConversions {
    public static java.time.ZonedDateTime convert(j$.time.ZonedDateTime zonedDateTime) {
        if (zonedDateTime == null) {
            return null;
        }
        ZoneId zone = zonedDateTime.V();
        return java.time.ZonedDateTime.of(zonedDateTime.b0(), zonedDateTime.L(), zonedDateTime.q(), zonedDateTime.s(), zonedDateTime.E(), zonedDateTime.Y(), zonedDateTime.R(), zone != null ? java.time.ZoneId.of(zone.t()) : null);
    }
}
