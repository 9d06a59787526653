/*
 * Pairs a date, held either as a VariantCalendar or as a CalendarDate, with a context value of
 * type net.time4j.l. Element lookups are answered by routing date elements to the held date and
 * every other element to the context. The constructor stores the three arguments as given, except
 * when the context's a_4 is 24: then the date is moved one day ahead and the context is replaced.
 * resolve combines the date and context into a result for a given offset. equals, hashCode and
 * toString all choose the held date by testing chronology for null first.
 */
package unnamed;

import java.util.Objects;

public final class ZonedChronoContext<C>
    implements PreferenceStore, Resolvable {

    //~ Instanzvariablen --------------------------------------------------

    public final VariantCalendar<?> chronology;

    public final CalendarDate<?, ?> zone;

    public final net.time4j.l context;

    //~ Konstruktoren -----------------------------------------------------

    public ZonedChronoContext(
        VariantCalendar<?> chronology,
        CalendarDate<?, ?> zone,
        net.time4j.l context
    ) {
        super();

        // hour 24 moves the date to the following day
        if (context.a_4 == 24) {
            // A set chronology moves one day ahead and zone becomes null; otherwise zone moves one
            // day ahead. Either way the context becomes net.time4j.l.m_2.
            if (chronology != null) {
                this.chronology = chronology.nextDay();
                this.zone = null;
                this.context = net.time4j.l.m_2;
                return;
            }

            this.chronology = null;
            // Here chronology is null, so zone must be non-null, or the plus call throws
            // NullPointerException.
            this.zone = zone.plus(CalendarDays.of(1L));
            this.context = net.time4j.l.m_2;
        } else {
            this.chronology = chronology;
            this.zone = zone;
            this.context = context;
        }

    }

    //~ Methoden ----------------------------------------------------------

    public net.time4j.h resolve(
        ZonalOffset input,
        DayStart resolver
    ) {

        VariantCalendar<?> chronology = this.chronology;

        // With no chronology, the CalendarDate is converted to net.time4j.k and paired with the
        // context in a net.time4j.m before the day check below.
        if (chronology == null) {
            net.time4j.k timestamp = this.zone.convertTo(net.time4j.k.class);
            net.time4j.k stamp = timestamp;
            net.time4j.l ctx = this.context;
            Objects.requireNonNull(stamp);
            net.time4j.m ztm = new net.time4j.m(stamp, ctx);

            int raw =
                resolver.getDeviation(ztm.a_4, input.getZoneId());

            int desired = this.context.w(net.time4j.l.z).intValue();
            // delta is the context's z value minus the resolver's deviation for the paired value's
            // a_4 in the input's zone. A delta of 86400 or more calls L with one day, a negative
            // delta calls M with one day, and 0 to 86399 changes nothing. For example, desired
            // 3600 and raw 7200 give delta -3600, which takes the M branch.
            int delta = desired - raw;

            if (delta >= 86400) {
                ztm = (net.time4j.m) ztm.L(1L, net.time4j.b.DAYS);
            } else if (delta < 0) {
                ztm = (net.time4j.m) ztm.M(1L, net.time4j.b.DAYS);
            }

            return ztm.R(input);
        }

        Objects.requireNonNull(chronology);
        String name = net.time4j.k.class.getName();
        Chronology chronologyType = Chronology.lookup(net.time4j.k.class);
        if (chronologyType == null) {
            throw new IllegalArgumentException(Texts.concat("Cannot find any chronology for given target type: ", name));
        }
        chronologyType.getCalendarSystem();
        chronology.nextDay();
        throw null;

    }

    @Override
    public Labeled getBus() {

        // The message includes toString, so it shows the held date followed by the context.
        throw new ChronoException("Timezone not available: " + this);

    }

    @Override
    public boolean contains(Element<?> element) {

        return (
            element.isDateElement()
                ? this.resolveDelegate().contains(element)
                : this.context.x().v(element)
        );

    }

    @Override
    public <V> V get(Element<V> element) {

        V value;

        if (element.isDateElement()) {
            value = this.resolveDelegate().get(element);
        } else {
            TimeUnitValue notX = this.context;
            // Non-date values come from the context's rule for the element, applied to the context
            // itself; the cast to V is unchecked.
            value = (V) notX.getRule(element).get(this.context);
        }

        return value;

    }

    @Override
    public <V> V getOrDefault(Element<V> element) {

        V value;

        if (element.isDateElement()) {
            value = this.resolveDelegate().getOrDefault(element);
        } else {
            TimeUnitValue notX = this.context;
            value = (V) notX.getRule(element).getOrDefault(this.context);
        }

        return value;

    }

    public final PreferenceStore resolveDelegate() {

        // Prefers chronology over zone. If both were given and a_4 was not 24, zone is never
        // consulted by lookups.
        TimeUnitValue chronology = this.chronology;
        return (chronology == null ? this.zone : chronology);

    }

    @Override
    public <V> V getValue(Element<V> element) {

        return (
            element.isDateElement()
                ? this.resolveDelegate().getValue(element)
                : this.context.w(element)
        );

    }

    @Override
    public int getInt(Element<Integer> element) {

        return (
            element.isDateElement()
                ? this.resolveDelegate().getInt(element)
                : this.context.e(element)
        );

    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj instanceof ZonedChronoContext) {
            ZonedChronoContext<?> that = (ZonedChronoContext) obj;

            // With no chronology, equality also needs the other object to have no chronology and
            // an equal zone. With a chronology, the other must have a null zone and an equal
            // chronology.
            if (!this.context.equals(that.context)) {
                return false;
            }

            if (this.chronology == null) {
                return (
                    (that.chronology == null)
                        && this.zone.equals(that.zone)
                );
            } else {
                return (
                    (that.zone == null)
                        && this.chronology.equals(that.chronology)
                );
            }
        }

        return false;

    }

    @Override
    public boolean isReady() {

        return false;

    }

    @Override
    public int hashCode() {

        int lc;

        // Hashes the same date that resolveDelegate and toString pick, then adds the context's
        // hash.
        if (this.chronology == null) {
            lc = this.zone.hashCode();
        } else {
            lc = this.chronology.hashCode();
        }

        return lc + this.context.hashCode();

    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        TimeUnitValue notX = this.chronology;
        return sb.append(this.chronology == null ? this.zone : notX)
            .append(this.context)
            .toString();

    }
}
