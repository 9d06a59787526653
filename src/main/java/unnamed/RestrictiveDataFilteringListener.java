/*
 * Turns on RestrictiveDataFilter when its feature check passes, unless ExceptionReporter has
 * marked that class; any throwable is reported against it.
 */
package unnamed;

import com.facebook.internal.FeatureManager;

public final class RestrictiveDataFilteringListener implements FeatureManager.Callback {

  public final static RestrictiveDataFilteringListener INSTANCE = new RestrictiveDataFilteringListener();

  @Override
  public final void onCompleted(boolean enabled) {
    if (enabled) {
      boolean wasEnabled = RestrictiveDataFilter.enabled;
      if (!ExceptionReporter.isTracked(RestrictiveDataFilter.class)) {
        try {
          // The flag is set before initialize, so a failing initialize still leaves it true.
          RestrictiveDataFilter.enabled = true;
          RestrictiveDataFilter.INSTANCE.initialize();
        } catch (Throwable thr) {
          ExceptionReporter.reportException(thr, RestrictiveDataFilter.class);
        }
      }
    }
  }
}
