/*
 * Base for values on a time axis that can be shifted by an amount of some unit and measured
 * against another value. plus, minus and until each look up a UnitRule for the unit through the
 * axis rules from getRules, then hand the arithmetic to that rule. Subclasses supply the rules and
 * the ordering.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public abstract class TimeAxisValue<U, T extends TimeAxisValue<U, T>>
        extends ChronoValue<T>
        implements Comparable<T>, Serializable {

    /**
     * Returns the unit's registered rule. An unregistered unit that is a DerivableUnit may build
     * its own rule from the axis rules; otherwise a MissingRuleException is thrown. A null unit
     * fails with a NullPointerException.
     */
    private UnitRule<T> resolveUnit(U unit) {
        AxisRules<U, T> rules = getRules();
        Objects.requireNonNull(rules);
        Objects.requireNonNull(unit, "Missing chronological unit.");
        UnitRule element;
        if (!rules.unitRules.containsKey(unit)) {
            // Units without a registered rule may still derive one from the axis.
            if (unit instanceof DerivableUnit) {
                element = ((DerivableUnit) DerivableUnit.class.cast(unit)).derive(rules);
                if (element != null) {
                    return element;
                }
            }
            throw new MissingRuleException(rules, unit);
        }
        element = rules.unitRules.get(unit);
        return element;
    }

    @Override
    public abstract int compareTo(T other);

    public abstract AxisRules<U, T> getRules();

    public T minus(long amount, U unit) {
        // Subtraction adds the negated amount, so minus goes through the same rule lookup and
        // error conversion as plus.
        return plus(CommonUtils.negateLongExact(amount), unit);
    }

    public T plus(long duration, U unit) {
        // A zero amount returns self() without looking up the unit, so an unknown or even null
        // unit is accepted in that case.
        if (duration == 0) {
            return self();
        }
        try {
            UnitRule<T> element = this.resolveUnit(unit);
            return element.addTo(self(), duration);
        } catch (IllegalArgumentException ex) {
            ArithmeticException aex = new ArithmeticException(
                    "Result beyond boundaries of time axis.");
            aex.initCause(ex);
            throw aex;
        }
    }

    /**
     * Distance from this value to end in the given unit, as computed by the unit's rule.
     */
    public long until(T end, U unit) {
        UnitRule<T> element = this.resolveUnit(unit);
        return element.between(self(), end);
    }

    @Override
    public ChronoSystem getChronology() {
        return this.getRules();
    }

}
