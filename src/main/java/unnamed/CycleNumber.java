package unnamed;

/**
 * Numbered values from 1 to 60. fromNumber hands out the shared cached instances, and readResolve
 * maps deserialized copies back to them. cycleAt combines this number with a cycle index into a
 * minute offset.
 */
public final class CycleNumber extends NumberedValue {
	private static final long serialVersionUID = 4908662352833192131L;

	public static final CycleNumber CYCLES[] = new CycleNumber[0x3c];

	static {
		for (int number = 0; number < CYCLES.length; number++) {
			CYCLES[number] = new CycleNumber(number + 1);
		}
	}

	public CycleNumber(final int cycleNumber) {
		super(cycleNumber);
	}

	public static CycleNumber fromNumber(final int cycleNumber) {
		// Throws for any number outside the cached range, including 0 and negative numbers.
		if (cycleNumber < 1 || cycleNumber > 0x3c) {
			throw new IllegalArgumentException(
					TextUtil.join("Out of range: ", cycleNumber));
		}
		return CYCLES[cycleNumber - 1];
	}

	public CycleOffset cycleAt(final int cycleNumber) {
		if (cycleNumber < 1) {
			throw new IllegalArgumentException(
					TextUtil.join("Cycle number must not be smaller than 1: ", cycleNumber));
		}

		return new CycleOffset() {

			@Override
			public int getMinute() {
				// For example, number 5 in cycle 3 gives (3 - 1) * 60 + 5 - 1 = 124.
				return (cycleNumber - 1) * 0x3c + CycleNumber.this.getNumber() - 1;
			}
		};
	}

	@Override
	public Object readResolve() {
		return fromNumber(getNumber());
	}
}
