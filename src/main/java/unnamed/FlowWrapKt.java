package unnamed;

public final class FlowWrapKt {
  public static Provider2 wrapFlow(Scope flowScope,
      Provider2 flowProvider, int flowMode) {
    return ProviderCache.wrap(new ProviderFactory(flowScope, flowProvider, flowMode));
  }
}
