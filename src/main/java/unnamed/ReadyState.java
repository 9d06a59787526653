/*
 * Fixed ac1 subtype implementing x11: b() always returns true and d() always returns this same
 * instance.
 */
package unnamed;

public final class ReadyState extends ac1 implements x11 {
    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final ReadyState d() {
        return this;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
