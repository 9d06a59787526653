/*
 * Gives the next minute on a 1 to 60 cycle: minute + 1 is taken modulo 60 and a 0 becomes 60, so
 * 59 gives 60 and 60 gives 1.
 */
package unnamed;

public abstract class MinuteCycle {

    public abstract int getMinute();
    
    public final CycleNumber nextMinute() {
        final int calculation = (MathUtils.floorModInt(this.getMinute() + 1, 60));
        final int next = calculation == 0 ? 60 : calculation;
        return CycleNumber.fromNumber(next);
    }
}
