/*
 * Holds a length of time as whole seconds in a plus nanos in b, both final. E and q normalize b
 * into 0 to 999,999,999 even for negative durations, and every factory returns the shared zero c
 * when both parts are 0. Comparison, equality and hashing use both fields. toMillis and toString
 * turn the pair back into one signed value. Serialization goes through a replacement object, and
 * direct stream reads are refused.
 */
package j$.time;

import java.io.DataOutput;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.math.BigInteger;

public final class Duration implements Comparable, Serializable {
    public static final Duration c;
    private static final long serialVersionUID = 3078945930695997490L;
    private final int b;
    private final long a;

    static {
        BigInteger.valueOf(1000000000L);
        c = new Duration(0L, 0);
    }

    private Duration(long seconds, int nanos) {
        this.a = seconds;
        this.b = nanos;
    }

    /**
     * Floor division carries whole seconds out of nanoAdjustment and keeps the nanos non-negative:
     * E(5, -1) gives 4 seconds and 999,999,999 nanos. Math.addExact throws ArithmeticException if
     * the seconds overflow.
     */
    public static Duration E(long seconds, long nanoAdjustment) {
        long secs = Math.addExact(seconds, Math.floorDiv(nanoAdjustment, 1000000000L));
        long nanos = (int) Math.floorMod(nanoAdjustment, 1000000000L);
        if ((secs | nanos) == 0) {
            return c;
        }
        return new Duration(secs, (int) nanos);
    }

    private static Duration k(long seconds, int nanos) {
        if ((nanos | seconds) == 0L) {
            return c;
        }
        return new Duration(seconds, nanos);
    }

    /**
     * Java's % keeps the dividend's sign, so a negative remainder borrows one second: q(-1) gives
     * -1 second and 999,999,999 nanos.
     */
    public static Duration q(long nanos) {
        long secs;
        long quotient = nanos / 1000000000;
        int nanoPart = (int) (nanos % 1000000000);
        if (nanoPart < 0) {
            nanoPart = (int) (nanoPart + 1000000000);
            secs = quotient - 1;
        } else {
            secs = quotient;
        }
        if ((secs | nanoPart) == 0) {
            return c;
        }
        return new Duration(secs, nanoPart);
    }

    /**
     * Instances are read back only through the r written by writeReplace, built from tag byte 1
     * and this.
     */
    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }

    public static Duration s(long seconds) {
        return k(seconds, 0);
    }

    private Object writeReplace() {
        return new r((byte) 1, this);
    }

    final void L(DataOutput dataOutput) throws IOException {
        dataOutput.writeLong(this.a);
        dataOutput.writeInt(this.b);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Duration duration = (Duration) obj;
        int compare = Long.compare(this.a, duration.a);
        return compare == 0 ? this.b - duration.b : compare;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Duration)) {
            return false;
        }
        Duration duration = (Duration) obj;
        return this.a == duration.a && this.b == duration.b;
    }

    @Override
    public final int hashCode() {
        long secs = this.a;
        return (this.b * 51) + ((int) (secs ^ (secs >>> 32)));
    }

    public final long p() {
        return this.a;
    }

    /**
     * For negative durations one second moves into the nanos, so both parts share a sign and
     * division truncates toward zero: -1 s plus 999,999,999 ns (that is, -1 ns) yields 0, not -1.
     */
    public long toMillis() {
        long secs = this.a;
        long nanos = (long) this.b;
        if (secs < 0) {
            secs++;
            nanos -= 1000000000;
        }
        return Math.addExact(Math.multiplyExact(secs, 1000L), nanos / 1000000);
    }

    @Override
    public final String toString() {
        if (this == c) {
            return "PT0S";
        }
        long secs = this.a;
        if (secs < 0 && this.b > 0) {
            secs++;
        }
        long hours = secs / 3600;
        int minutes = (int) ((secs % 3600) / 60);
        int secondsPart = (int) (secs % 60);
        StringBuilder sb = new StringBuilder(24);
        sb.append("PT");
        if (hours != 0) {
            sb.append(hours);
            sb.append('H');
        }
        if (minutes != 0) {
            sb.append((int) minutes);
            sb.append('M');
        }
        // Whole hours or minutes end here without a seconds field, so 3600 s prints PT1H.
        if (secondsPart == 0 && this.b == 0 && sb.length() > 2) {
            return sb.toString();
        }
        if (this.a >= 0 || this.b <= 0 || secondsPart != 0) {
            sb.append(secondsPart);
        } else {
            sb.append("-0");
        }
        // The fraction is built by appending 1,000,000,000 + b, or 2,000,000,000 - b when
        // negative, then stripping trailing zeros and overwriting the leading 1 with '.'. For -0.5
        // s (a=-1, b=500,000,000) the text goes PT-0, PT-015, PT-0.5, and the method returns
        // PT-0.5S.
        if (this.b > 0) {
            int length = sb.length();
            if (this.a < 0) {
                sb.append(2000000000 - ((long) this.b));
            } else {
                sb.append(((long) this.b) + 1000000000);
            }
            while (sb.charAt(sb.length() - 1) == '0') {
                sb.setLength(sb.length() - 1);
            }
            sb.setCharAt(length, '.');
        }
        sb.append('S');
        return sb.toString();
    }
}
