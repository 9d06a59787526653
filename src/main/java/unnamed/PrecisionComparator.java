/*
 * Defines a precision element whose values are time units, with two shared instances: one bounded
 * by ClockUnit HOURS and NANOS, the other by TimeUnit DAYS and NANOSECONDS. An instance stores
 * only its value type and bounds. It reports fixed flags, a zero symbol and the name "PRECISION".
 * compare reads this element's value from two PreferenceStore objects and orders them by those
 * values.
 */
package unnamed;

import net.time4j.ClockUnit;

import java.util.concurrent.TimeUnit;

public class PrecisionComparator<U extends Comparable<U>>
        implements ValueElement {

    //~ Statische Felder/Initialisierungen ----------------------------------

    /**
     * Element mit den Werten {@link ClockUnit#HOURS} bis {@link ClockUnit#NANOS}.
     */
    public static final ValueElement<ClockUnit> HOURS_PRECISION =
            new PrecisionComparator<ClockUnit>(
                    ClockUnit.class,
                    ClockUnit.HOURS,
                    ClockUnit.NANOS);

    /**
     * Element mit den Werten {@link TimeUnit#DAYS} bis {@link TimeUnit#NANOSECONDS}.
     */
    public static final ValueElement<TimeUnit> DAYS_PRECISION =
            new PrecisionComparator<TimeUnit>(
                    TimeUnit.class,
                    TimeUnit.DAYS,
                    TimeUnit.NANOSECONDS);

    //~ Instanzvariablen ----------------------------------------------------

    public final transient U maximum;

    /**
     * Both bounds are transient and are left out of default Java serialization; valueType is not.
     */
    public final transient U minimum;

    public final Class<U> valueType;

    //~ Konstruktoren -------------------------------------------------------

    public PrecisionComparator(
            Class<U> type,
            U min,
            U max
    ) {
        this.valueType = type;
        this.minimum = min;
        this.maximum = max;

    }

    //~ Methoden ------------------------------------------------------------

    @Override
    public boolean isSingleton() {
        return true;
    }

    @Override
    public Object getMinimum() {
        return this.minimum;
    }

    @Override
    public Object getMaximum() {
        return this.maximum;
    }


    @Override
    public Class<U> getValueType() {
        return this.valueType;
    }

    @Override
    public boolean isLenient() {
        return false;
    }

    @Override
    public boolean isDefaultPrecision() {
        return false;
    }

    @Override
    public char getSymbol() {
        // Returns the char with code 0, not a letter.
        return 0;
    }

    @Override
    public String name() {
        return "PRECISION";
    }

    @Override
    public int compare(
            Object o1,
            Object o2
    ) {

        // Each cast throws ClassCastException if its argument is not a PreferenceStore. Each value
        // is fetched by passing this element to getValue.
        PreferenceStore t1 = (PreferenceStore) o1;
        PreferenceStore t2 = (PreferenceStore) o2;
        Comparable v1 = t1.getValue(this);
        Comparable v2 = t2.getValue(this);

        // ClockUnit-Werte aufsteigend, alle anderen absteigend vergleichen
        if (this.valueType == ClockUnit.class) {
            return v1.compareTo(v2);
        } else {
            // TimeUnit declares NANOSECONDS first and DAYS last, so the reversed order places
            // finer units higher. For example, comparing a NANOSECONDS value with a DAYS value
            // returns a positive number, which matches DAYS as minimum and NANOSECONDS as maximum
            // in DAYS_PRECISION.
            return v2.compareTo(v1);
        }

    }

}
