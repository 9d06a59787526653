/*
 * Wraps another pa0, forwarding e() unchanged and forwarding f() with offsetX subtracted from its
 * second argument: an f2 of 5 with offsetX 2 reaches inner as 3.
 */
package unnamed;

public final class OffsetPathWrapper extends pa0 {
    public final pa0 inner;
    public final float offsetX;

    public OffsetPathWrapper(pa0 inner, float offsetX) {
        super(0);
        this.inner = inner;
        this.offsetX = offsetX;
    }

    @Override
    public boolean e() {
        return this.inner.e();
    }

    @Override
    public void f(float f, float f2, float f3, lf2 path) {
        this.inner.f(f, f2 - this.offsetX, f3, path);
    }
}
