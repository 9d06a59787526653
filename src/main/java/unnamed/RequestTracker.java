/*
 * Tracks requests in a weakly keyed set plus a strongly held pending list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {
    /**
     * Weak keys let a request that is otherwise unreachable drop out of this set on its own.
     */
    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<>());
    public final List<Request> pendingRequests = new ArrayList<>();
    public boolean isPaused;

    /**
     * Null counts as removed; a request found in either collection is cleared once.
     */
    public boolean removeRequest(Request request) {
        if (request == null) return true;

        boolean removedFromRequests = requests.remove(request);
        // Runs whatever the first removal returned, so a request held in both places leaves both.
        boolean removedFromPending = pendingRequests.remove(request);

        boolean wasRemoved = removedFromRequests || removedFromPending;

        if (wasRemoved) {
            request.clear();
        }

        return wasRemoved;
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused + "}";
    }
}
