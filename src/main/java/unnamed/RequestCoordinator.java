/*
 * Contract through which a coordinator reports request results and decides whether a request may
 * set images or send notifications.
 */
package unnamed;

public interface RequestCoordinator {
    RequestCoordinator getRoot();

    void onRequestSucceeded(Request request);

    void onRequestFailed(Request request);

    boolean canSetImage(Request request);

    boolean canNotifyCleared(Request request);

    boolean canNotifyStatusChanged(Request request);

    boolean isAnyResourceSet();
}
