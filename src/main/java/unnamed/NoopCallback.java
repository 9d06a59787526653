/*
 * Supplies a LoaderCallbacks.Callback that adds no members to what the interface itself provides.
 */
package unnamed;

public class NoopCallback implements LoaderCallbacks.Callback {
}
