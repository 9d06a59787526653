/*
 * Submits LoadCacheTask to the shared executor when the feature check reports enabled and
 * ExceptionReporter has not marked MetadataIndexer; otherwise it does nothing.
 */
package unnamed;

import com.facebook.LoggingBehavior;
import com.facebook.internal.FeatureManager;

import java.util.HashSet;

public final class AamFeatureListener implements FeatureManager.Callback {

  public final static AamFeatureListener INSTANCE = new AamFeatureListener();

  @Override
  public final void onCompleted(boolean enabled) {
    if (enabled) {
      boolean indexerEnabled = MetadataIndexer.enabled;
      if (!ExceptionReporter.isTracked(MetadataIndexer.class)) {
        try {
          // Exceptions thrown by execute stop at the inner catch and are dropped, so only other
          // throwables, such as errors, reach the reporter below.
          try {
            AppContextProvider.getExecutor().execute(LoadCacheTask.INSTANCE);
          } catch (Exception e) {
            HashSet<LoggingBehavior> loggingBehaviors = AppContextProvider.loggingBehaviors;
          }
        } catch (Throwable thr) {
          ExceptionReporter.reportException(thr, MetadataIndexer.class);
        }
      }
    }
  }
}
