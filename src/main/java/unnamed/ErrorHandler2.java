/*
 * Abstract Throwable-to-Unit function base; subclasses implement onError.
 */
package unnamed;

public abstract class ErrorHandler2 extends BaseLambda implements Function1<Throwable, Unit> {

  public abstract void onError(Throwable error);
}
