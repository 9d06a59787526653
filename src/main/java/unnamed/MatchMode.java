/*
 * Three matching levels; SMART counts as neither lax nor strict.
 */
package unnamed;

public enum MatchMode {
    STRICT,
    SMART,
    LAX;

    MatchMode() {
    }

    public boolean isLax() {
        return this == LAX;
    }

    public boolean isStrict() {
        return this == STRICT;
    }
}
