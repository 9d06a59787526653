/*
 * Empty Callback implementation; it overrides nothing, so it keeps whatever behaviour Callback
 * itself defines.
 */
package unnamed;

public class NoOpCallback implements Callback {
}
