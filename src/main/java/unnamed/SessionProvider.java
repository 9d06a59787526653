/*
 * Each get call builds a new SessionState from the source's user-kernel and log-helper providers,
 * with null as the third argument.
 */
package unnamed;


import javax.inject.Provider;
public class SessionProvider implements Provider<Object> {
  public final ToxxComponent.SessionSource source;

  @Override public Object get() {
    return new ToxxComponent.SessionState(source.userKernelProvider, source.logHelperProvider, null);
  }

  public SessionProvider(ToxxComponent.SessionSource source) {
    this.source = source;
  }
}
