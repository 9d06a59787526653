/*
 * Orders clock-unit durations by passing each call to the comparator from
 * Duration.comparatorOnClock, holding no state of its own.
 */
package unnamed;

import java.util.Comparator;

/**
 * Comparator over net.time4j.Duration values parameterised by net.time4j.ClockUnit.
 */
public final class MomentComparator implements Comparator<net.time4j.Duration<net.time4j.ClockUnit>> {

    @Override
    public int compare(net.time4j.Duration<net.time4j.ClockUnit> d1, net.time4j.Duration<net.time4j.ClockUnit> d2) {
        return net.time4j.Duration.comparatorOnClock().compare(d1, d2);
    }
}
