/*
 * Turns on EventDeactivator once its feature check passes, unless ExceptionReporter has already
 * marked that class; any throwable is reported against it.
 */
package unnamed;

import com.facebook.internal.FeatureManager;

public final class EventDeactivationListener implements FeatureManager.Callback {

  public final static EventDeactivationListener INSTANCE = new EventDeactivationListener();

  @Override
  public final void onCompleted(boolean enabled) {
    if (enabled) {
      boolean wasEnabled = EventDeactivator.enabled;
      if (!ExceptionReporter.isTracked(EventDeactivator.class)) {
        try {
          // The flag is raised before initialize runs, so it stays set even if initialize throws.
          EventDeactivator.enabled = true;
          EventDeactivator.INSTANCE.initialize();
        } catch (Throwable thr) {
          ExceptionReporter.reportException(thr, EventDeactivator.class);
        }
      }
    }
  }
}
