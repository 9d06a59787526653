/*
 * Cuts the fraction held in one integer time element down to 3 or 6 digits, and can fill the
 * dropped digits with nines to give the last value of that unit.
 */
package unnamed;

/**
 * <p>Cross-calendar Fraction-of-second normalizer and rounding operator, which works generically
 * for any kind of {@code TimeUnitValue}. </p>
 *
 */
public final class FractionTruncator<T extends TimeUnitValue<T>>
		implements Normalizer<T> {

    //~ Methoden ----------------------------------------------------------

    @Override
    public T normalize(T timeUnitValue) {
        // '9' keeps every digit, so the value is returned unchanged. Since the constructor accepts
        // any char, any digit other than '3' and '6' reaches the default branch and throws.
        if (this.digits == '9') {
            return timeUnitValue;
        }

        TimeElement<Integer, net.time4j.l> element = net.time4j.l.C;
        int value = timeUnitValue.get(element).intValue();
        int max = timeUnitValue.getMaximum(element).intValue();

        // With value 123456789, '3' gives 123000000, or 123999999 when rounding up; '6' gives
        // 123456000, or 123456999.
        switch (this.digits) {
		case '3':
			value = (value / 1000000) * 1000000;
			if (this.roundUp) {
				value += 999999;
			} break;
		case '6':
			value = (value / 1000) * 1000;
			if (this.roundUp) {
				value += 999;
			} break;
		default:
			throw new UnsupportedOperationException("Unknown: " + this.digits);
		}

        // The result is capped at the element's maximum, so rounding up cannot leave the allowed
        // range.
        return timeUnitValue.with(
            element,
            Math.min(max, value));

    }

    //~ Konstruktoren -----------------------------------------------------

    public FractionTruncator(char digits, boolean roundUp) {
        super();

        this.digits = digits;
        this.roundUp = roundUp;

    }

    //~ Instanzvariablen --------------------------------------------------

    public final char digits;
    public final boolean roundUp;

}
