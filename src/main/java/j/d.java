/*
 * Static helpers for iterating a concurrent map and for long arithmetic. a walks a map's entries
 * and passes each key and value to a consumer. b, e and f add, multiply and subtract, throwing
 * ArithmeticException on overflow. c and d give the floor-based modulus and quotient, whose
 * results follow the sign of the divisor.
 */
package j$.lang;

import j$.util.function.BiConsumer;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

public abstract class d {

    public static void a(ConcurrentMap map, BiConsumer consumer) {
        // A null consumer fails at once, even for an empty map.
        Objects.requireNonNull(consumer);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key;
            Object value;
            try {
                key = entry.getKey();
                value = entry.getValue();
            } catch (IllegalStateException e) {
                // skip entries that are no longer in the map
                continue;
            }
            consumer.y(key, value);
        }
    }

    public static long b(long x, long y) {
        long r = x + y;
        // Overflow can happen only when both operands have the same sign and the result has the
        // other sign, which makes both XORs negative. Example: Long.MAX_VALUE + 1 wraps to
        // MIN_VALUE and throws.
        if (((x ^ r) & (y ^ r)) < 0) {
            throw new ArithmeticException();
        }
        return r;
    }

    public static long c(long a, long b) {
        long remainder = a % b;
        if (remainder == 0) {
            return 0;
        }
        // (a ^ b) >> 63 is -1 when the signs differ and 0 otherwise; OR 1 turns this into -1 or 1.
        // Differing signs shift the remainder by b: c(-7, 3) has remainder -1 and returns 2. A b
        // of 0 throws at the % operation.
        return ((a ^ b) >> 63 | 1) > 0 ? remainder : remainder + b;
    }

    public static long d(long a, long b) {
        long quotient = a / b;
        if (a - b * quotient == 0) {
            return quotient;
        }
        // Example: d(-7, 2) has quotient -3, which is not exact, and the signs differ, so it
        // returns -4.
        return ((a ^ b) >> 63 | 1) < 0 ? quotient - 1 : quotient;
    }

    public static long e(long x, long y) {
        int lz = Long.numberOfLeadingZeros(x);
        int lz2 = Long.numberOfLeadingZeros(~x) + lz;
        int lz3 = Long.numberOfLeadingZeros(y) + lz2;
        int lz4 = lz3 + Long.numberOfLeadingZeros(~y);
        // Adding the leading zeros of each operand and of its complement measures how many bits
        // the two values need. Above 65 the product always fits, below 64 it throws, and in
        // between it is checked by division. A negative x times MIN_VALUE is rejected outright,
        // because for -1 the division check would wrongly pass.
        if (lz4 > 65) {
            return x * y;
        } else if (lz4 >= 64 && (x >= 0 | y != Long.MIN_VALUE)) {
            long r = x * y;
            if (x == 0L || r / x == y) {
                return r;
            }
            throw new ArithmeticException();
        } else {
            throw new ArithmeticException();
        }
    }

    public static long f(long x, long y) {
        long r = x - y;
        // Subtraction overflows only when the operands differ in sign and the result's sign
        // differs from x; for example, MIN_VALUE - 1 throws.
        if (((x ^ y) & (x ^ r)) < 0) {
            throw new ArithmeticException();
        }
        return r;
    }
}
