/*
 * ResultListener whose constructor ignores all three arguments and stores nothing.
 */
package unnamed;

public class NoOpListener implements ResultListener {
    public NoOpListener(final EventTracker target,
            final String eventName,
            final String eventValue) {}
}
