/*
 * Immutable named on/off flag with value equality. Two instances are equal when both their names
 * and their enabled states match, and hashCode is the name's hash times 31 plus 1 or 0 for the
 * flag.
 */
package unnamed;

public final class GateKeeper {
    public final String name;
    public final boolean enabled;

    public GateKeeper(String name, boolean enabled) {
        Checks.requireParam(name, "name");
        this.name = name;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GateKeeper) {
                GateKeeper gateKeeper = (GateKeeper) other;
                if (Checks.areEqual(this.name, gateKeeper.name) && this.enabled == gateKeeper.enabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        // For example, an enabled flag whose name hashes to 10 gives 10*31+1 = 311; a null name
        // counts as 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        int i = this.enabled ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.of("GateKeeper(name=");
        sb.append(this.name);
        // The enabled field is printed under the label value.
        sb.append(", value=");
        sb.append(this.enabled);
        sb.append(")");
        return sb.toString();
    }
}
