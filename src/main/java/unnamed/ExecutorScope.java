package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

/**
 * Subclasses supply the Executor. Being Closeable, a scope can be held in try-with-resources.
 */
public abstract class ExecutorScope extends ContextDispatcher implements Closeable {

    public abstract Executor getExecutor();

    // Null checks on the dispatcher key and its cast function
    static {
        ContextDispatcher.Key key = ContextDispatcher.companion;
        EntityCastFunction safeCast = EntityCastFunction.INSTANCE;
        Intrinsics.checkNotNullParameter(key, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
    }
}
