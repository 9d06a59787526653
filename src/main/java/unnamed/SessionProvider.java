package unnamed;

public class SessionProvider implements Provider2<Object> {
  public final ToxxComponent.SessionSource source;

  @Override public Object get() {
    return new ToxxComponent.SessionState(source.userKernelProvider, source.logHelperProvider, null);
  }

  public SessionProvider(ToxxComponent.SessionSource source) {
    this.source = source;
  }
}
