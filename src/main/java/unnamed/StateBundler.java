/*
 * A context element that saves a state of type S and restores it.
 */
package unnamed;

public interface StateBundler<S> extends Context2.Element {

    void save(Context2 context, S state);

    S restore(Context2 context);
}
