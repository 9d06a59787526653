/*
 * Singleton QueryParams whose getDispatcher always returns the shared EmptyContext instance.
 */
package unnamed;

public final class DispatcherProvider implements QueryParams {
    public static final DispatcherProvider INSTANCE = new DispatcherProvider();

    @Override
    public Context2 getDispatcher() {
        return EmptyContext.INSTANCE;
    }
}
