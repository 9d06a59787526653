/*
 * Once fetched app settings arrive, asks FeatureManager about five features and pairs each with
 * the singleton listener that starts the matching component.
 */
package unnamed;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;

public final class FeatureListenerSetup implements FetchedAppSettingsManager.FetchedAppSettingsCallback {
  @Override
  public void onSuccess(FetchedAppSettings settings) {
    FeatureManager.checkFeature(FeatureManager.Feature.AAM, AamFeatureListener.INSTANCE);
    FeatureManager.checkFeature(FeatureManager.Feature.RestrictiveDataFiltering, RestrictiveDataFilteringListener.INSTANCE);
    FeatureManager.checkFeature(FeatureManager.Feature.PrivacyProtection, PrivacyProtectionListener.INSTANCE);
    FeatureManager.checkFeature(FeatureManager.Feature.EventDeactivation, EventDeactivationListener.INSTANCE);
    FeatureManager.checkFeature(FeatureManager.Feature.IapLogging, IapLoggingListener.INSTANCE);
  }

  /**
   * A failed settings fetch registers no listener, so none of the five components is started from
   * here.
   */
  @Override
  public void onError() {
  }
}
