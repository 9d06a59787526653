/*
 * Supplies default behaviour for zoned date-times on top of a few abstract accessors: B() for the
 * local date-time, V() for the zone, and getOffset(). Reads and ranges for INSTANT_SECONDS and
 * OFFSET_SECONDS are answered here. Every other j$.time.temporal.a field goes to B(), and fields
 * of any other type delegate to the field itself. S() and n() feed both toInstant and compareTo.
 */
package j$.time.chrono;

import j$.time.Instant;
import j$.time.LocalTime;
import j$.time.ZoneId;
import j$.time.ZoneOffset;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalField;
import j$.time.temporal.TemporalQuery;

public interface ChronoZonedDateTime<D extends ChronoLocalDate> extends Temporal, Comparable<ChronoZonedDateTime<?>> {
    @Override
    default ChronoZonedDateTime b(long amount, ChronoUnit unit) {
        return i.k(i(), Temporal.super.b(amount, unit));
    }

    @Override
    ChronoZonedDateTime c(long amount, j$.time.temporal.p unit);

    ChronoLocalDateTime B();

    ZoneId V();

    ZoneOffset getOffset();

    default LocalTime n() {
        return B().n();
    }

    @Override
    default int get(TemporalField field) {
        if (!(field instanceof j$.time.temporal.a)) {
            return Temporal.super.get(field);
        }
        switch ((j$.time.temporal.a) field) {
            // h answers this same field from S(), so only get refuses it.
            case INSTANT_SECONDS:
                throw new j$.time.temporal.q("Invalid field 'InstantSeconds' for get() method, use getLong() instead");
            case OFFSET_SECONDS:
                return getOffset().d0();
            default:
                return B().get(field);
        }
    }

    @Override
    default long h(TemporalField field) {
        if (!(field instanceof j$.time.temporal.a)) {
            return field.s(this);
        }
        switch ((j$.time.temporal.a) field) {
            case INSTANT_SECONDS:
                return S();
            case OFFSET_SECONDS:
                return (long) getOffset().d0();
            default:
                return B().h(field);
        }
    }

    /**
     * Epoch day times 86400 gives the seconds at the start of the day; the value from n().m0() is
     * added and the offset's d0() subtracted, so two values with equal local fields but different
     * offsets give different results.
     */
    default long S() {
        return (o().toEpochDay() * 86400) + ((long) n().m0()) - ((long) getOffset().d0());
    }

    default j i() {
        return o().i();
    }

    default ChronoLocalDate o() {
        return B().o();
    }

    default Instant toInstant() {
        return Instant.E(S(), (long) n().R());
    }

    @Override
    ChronoZonedDateTime a(long value, TemporalField field);

    @Override
    default ChronoZonedDateTime d(j$.time.temporal.l adjuster) {
        return i.k(i(), adjuster.f(this));
    }

    @Override
    default j$.time.temporal.r j(TemporalField field) {
        if (!(field instanceof j$.time.temporal.a)) {
            return field.L(this);
        }
        // Both offset-related fields take their range from the field's own E(), not from the local
        // date-time.
        if (field == j$.time.temporal.a.INSTANT_SECONDS || field == j$.time.temporal.a.OFFSET_SECONDS) {
            return field.E();
        }
        return B().j(field);
    }

    ChronoZonedDateTime D(ZoneOffset offset);

    ChronoZonedDateTime K(ZoneId zone);

    @Override
    default Object e(TemporalQuery query) {
        // Six known queries are answered directly (the zone for two of them, then the offset, n(),
        // i() and NANOS); any other query runs its own queryFrom on this.
        return (query == j$.time.temporal.o.f() || query == j$.time.temporal.o.g()) ? V() : query == j$.time.temporal.o.d() ? getOffset() : query == j$.time.temporal.o.c() ? n() : query == j$.time.temporal.o.a() ? i() : query == j$.time.temporal.o.e() ? ChronoUnit.NANOS : query.queryFrom(this);
    }

    @Override
    default int compareTo(ChronoZonedDateTime other) {
        int compare = Long.compare(S(), other.S());
        if (compare != 0) {
            return compare;
        }
        int nanoCompare = n().R() - other.n().R();
        if (nanoCompare != 0) {
            return nanoCompare;
        }
        int dateTimeCompare = B().compareTo(other.B());
        if (dateTimeCompare != 0) {
            return dateTimeCompare;
        }
        int zoneCompare = V().t().compareTo(other.V().t());
        if (zoneCompare != 0) {
            return zoneCompare;
        }
        return ((a) i()).p(other.i());
    }
}
