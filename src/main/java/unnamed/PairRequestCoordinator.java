/*
 * Drives a thumbnail request and a full request as one Request, keeping a state code for each
 * under a shared lock. begin starts the thumbnail first and then the full request. The children
 * report back through the onRequest callbacks, and only the full request's outcome is forwarded to
 * the parent. The can* checks let a child act only while the parent agrees and the full request's
 * state allows it. thumbRequest and fullRequest must be set before begin, clear, pause or
 * isAnyResourceSet, since those call them directly.
 */
package unnamed;

/** Internal request coordinator for coordinating a thumb and full request. */
public class PairRequestCoordinator implements RequestCoordinator, Request {
  public final RequestCoordinator parent;
  /**
   * Guards both state fields and isStarting; every method except isEquivalentTo synchronizes on
   * it.
   */
  public final Object lock;
  public volatile Request fullRequest;
  public volatile Request thumbRequest;

  // States: 1 running, 2 paused, 3 cleared, 4 succeeded, 5 failed.
  /** State of the full request. */
  public int fullState = 3;
  /** State of the thumb request. */
  public int thumbState = 3;

  /**
   * True only while begin runs; the finally block resets it even if a child's begin throws.
   */
  public boolean isStarting;

  public PairRequestCoordinator(Object lock, RequestCoordinator parent) {
    this.lock = lock;
    this.parent = parent;
  }

  @Override
  public void begin() {
    synchronized (lock) {
      isStarting = true;
      try {
        // The thumb starts unless the full request has already succeeded or the thumb is already
        // running.
        if (fullState != 4 && thumbState != 1) {
          thumbState = 1;
          thumbRequest.begin();
        }

        // Checked again because clear, which the same thread can reach from within the thumb's
        // begin, sets it to false; the full request is then not started.
        if (isStarting && fullState != 1) {
          fullState = 1;
          fullRequest.begin();
        }
      } finally {
        isStarting = false;
      }
    }
  }

  @Override
  public void clear() {
    synchronized (lock) {
      isStarting = false;
      fullState = 3;
      thumbState = 3;
      thumbRequest.clear();
      fullRequest.clear();
    }
  }

  @Override
  public void pause() {
    synchronized (lock) {
      // Pauses only a child whose state is not complete, so finished results are kept.
      if (!RequeststatesKt.isComplete(thumbState)) {
        thumbState = 2;
        thumbRequest.pause();
      }

      if (!RequeststatesKt.isComplete(fullState)) {
        fullState = 2;
        fullRequest.pause();
      }
    }
  }

  @Override
  public boolean isEquivalentTo(Request o) {
    if (o instanceof PairRequestCoordinator) {
      PairRequestCoordinator that = (PairRequestCoordinator) o;
      // Equivalent when each pair of children is equivalent, and a null child matches only null.
      return (fullRequest == null
              ? that.fullRequest == null
              : fullRequest.isEquivalentTo(that.fullRequest))
          && (thumbRequest == null
              ? that.thumbRequest == null
              : thumbRequest.isEquivalentTo(that.thumbRequest));
    }
    return false;
  }

  @Override
  public boolean isRunning() {
    synchronized (lock) {
      // Running, complete and cleared all reflect only the full request's state.
      return fullState == 1;
    }
  }

  @Override
  public boolean isAnyResourceSet() {
    synchronized (lock) {
      return thumbRequest.isAnyResourceSet() || fullRequest.isAnyResourceSet();
    }
  }

  @Override
  public boolean isComplete() {
    synchronized (lock) {
      return fullState == 4;
    }
  }

  @Override
  public boolean isCleared() {
    synchronized (lock) {
      return fullState == 3;
    }
  }

  @Override
  public void onRequestSucceeded(Request request) {
    synchronized (lock) {
      // A thumb success only records its state and is not forwarded to the parent.
      if (request.equals(thumbRequest)) {
        thumbState = 4;
        return;
      }

      fullState = 4;
      if (parent != null) {
        parent.onRequestSucceeded(this);
      }

      // After the full request succeeds, an unfinished thumbnail is cleared. It could no longer
      // set an image anyway, since canSetImage refuses the thumb once fullState is 4.
      if (!RequeststatesKt.isComplete(thumbState)) {
        thumbRequest.clear();
      }
    }
  }

  @Override
  public void onRequestFailed(Request request) {
    synchronized (lock) {
      // Any request other than the full one is treated as the thumb. Its failure is recorded but
      // not forwarded, so the full request can still succeed.
      if (!request.equals(fullRequest)) {
        thumbState = 5;
        return;
      }

      fullState = 5;
      if (parent != null) {
        parent.onRequestFailed(this);
      }
    }
  }

  @Override
  public boolean canSetImage(Request request) {
    synchronized (lock) {
      // The full request may set an image unless it is paused; the thumb may until the full
      // request has succeeded.
      return ((parent == null || parent.canSetImage(this))
          && (request.equals(fullRequest) ? fullState != 2 : fullState != 4));
    }
  }

  @Override
  public boolean canNotifyStatusChanged(Request request) {
    synchronized (lock) {
      // With the parent's consent, the full request may always report status, and the thumb only
      // until the full request succeeds.
      return ((parent == null || parent.canNotifyStatusChanged(this))
          && (request.equals(fullRequest) || fullState != 4));
    }
  }

  @Override
  public boolean canNotifyCleared(Request request) {
    synchronized (lock) {
      // Only the full request may report clearing, and only when neither child holds a resource.
      return ((parent == null || parent.canNotifyCleared(this))
          && request.equals(fullRequest)
          && !isAnyResourceSet());
    }
  }

  @Override
  public RequestCoordinator getRoot() {
    synchronized (lock) {
      // Walks up through the parents to the topmost coordinator.
      return parent != null ? parent.getRoot() : this;
    }
  }
}
