/*
 * Builds a ProviderFactory from the scope, provider and mode and returns it wrapped by
 * ProviderCache.
 */
package unnamed;

import javax.inject.Provider;

public final class FlowWrapKt {
  public static Provider wrapFlow(Scope flowScope,
      Provider flowProvider, int flowMode) {
    return ProviderCache.wrap(new ProviderFactory(flowScope, flowProvider, flowMode));
  }
}
