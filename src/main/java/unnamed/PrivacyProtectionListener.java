/*
 * Registers ModelCacheRefreshTask through Strings.register when the feature check passes, skipping
 * this when ExceptionReporter has marked ModelCacheRegistry; any throwable is reported under
 * ModelCacheRegistry, not under the task.
 */
package unnamed;

import com.facebook.internal.FeatureManager;

import java.util.Map;

public final class PrivacyProtectionListener implements FeatureManager.Callback {

  public static final PrivacyProtectionListener INSTANCE = new PrivacyProtectionListener();

  @Override
  public final void onCompleted(boolean enabled) {
    if (enabled) {
      Map<String, ModelCacheRegistry.Entry> entries = ModelCacheRegistry.entries;
      if (!ExceptionReporter.isTracked(ModelCacheRegistry.class)) {
        try {
          Strings.register(ModelCacheRefreshTask.INSTANCE);
        } catch (Throwable thr) {
          ExceptionReporter.reportException(thr, ModelCacheRegistry.class);
        }
      }
    }
  }
}
