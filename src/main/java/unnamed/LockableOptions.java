/*
 * Request options subclass. Its overrides call the parent and cast the result to LockableOptions,
 * so chained calls keep this type. lock sets the flag itself, and clone goes through d_4.
 */
package unnamed;

public final class LockableOptions extends RequestOptions {
    @Override
    public BaseRequestOptions transform(ResourceTransformation transformation) {
        // Calls the two-argument transform with true as its second argument.
        return (LockableOptions) transform(transformation, true);
    }

    @Override
    public BaseRequestOptions D(boolean flag) {
        return (LockableOptions) super.D(flag);
    }

    @Override
    public BaseRequestOptions apply(BaseRequestOptions other) {
        return (LockableOptions) super.apply(other);
    }

    @Override
    public BaseRequestOptions b() {
        return (LockableOptions) super.b();
    }

    @Override
    public Object clone() {
        // The clone is made by d_4, not by the parent's clone.
        return (LockableOptions) super.d_4();
    }

    @Override
    public BaseRequestOptions d_4() {
        return (LockableOptions) super.d_4();
    }

    @Override
    public BaseRequestOptions decode(Class resourceClass) {
        return (LockableOptions) super.decode(resourceClass);
    }

    @Override
    public BaseRequestOptions g(LoadStrategy strategy) {
        return (LockableOptions) super.g(strategy);
    }

    @Override
    public BaseRequestOptions h(LoadMode value) {
        return (LockableOptions) super.h(value);
    }

    @Override
    public BaseRequestOptions j(int timeout) {
        return (LockableOptions) super.j(timeout);
    }

    @Override
    public BaseRequestOptions lock() {
        // Sets the flag and returns this without calling the parent's lock.
        isLocked = true;
        return this;
    }

    @Override
    public BaseRequestOptions o() {
        return (LockableOptions) super.o();
    }

    @Override
    public BaseRequestOptions p() {
        return (LockableOptions) super.p();
    }

    @Override
    public BaseRequestOptions q() {
        return (LockableOptions) super.q();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        return (LockableOptions) super.override(width, height);
    }

    @Override
    public BaseRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (LockableOptions) super.priority(priority);
    }

    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return (LockableOptions) super.set(option, value);
    }

    @Override
    public BaseRequestOptions signature(Key key) {
        return (LockableOptions) super.signature(key);
    }

    @Override
    public BaseRequestOptions y(boolean flag) {
        return (LockableOptions) super.y(flag);
    }

    /**
     * Same as apply, but declared to return LockableOptions so callers need no cast.
     */
    public LockableOptions applyOptions(BaseRequestOptions<?> other) {
        return (LockableOptions) super.apply(other);
    }
}
