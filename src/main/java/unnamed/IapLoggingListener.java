/*
 * Starts IapLogger when its feature check reports enabled, unless ExceptionReporter has marked
 * that class; any throwable is reported against IapLogger.
 */
package unnamed;

import com.facebook.internal.FeatureManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class IapLoggingListener implements FeatureManager.Callback {

  public final static IapLoggingListener INSTANCE = new IapLoggingListener();

  @Override
  public final void onCompleted(boolean enabled) {
    if (enabled) {
      AtomicBoolean loggerEnabled = IapLogger.enabled;
      if (!ExceptionReporter.isTracked(IapLogger.class)) {
        try {
          // The shared atomic flag is set before start, and it stays set if start throws.
          IapLogger.enabled.set(true);
          IapLogger.start();
        } catch (Throwable thr) {
          ExceptionReporter.reportException(thr, IapLogger.class);
        }
      }
    }
  }
}
