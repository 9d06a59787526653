/*
 * A Callable that loads a resource value through ResourceHelper.loadSync and returns whatever that
 * call returns. It uses the weakly held context when it is still alive and otherwise falls back to
 * the strongly held context.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class ContextTextTask implements Callable {

    public final WeakReference contextRef;

    public final Context fallbackContext;

    public final int resId;

    public final String key;

    @Override
    public Object call() {
        Context context = (Context) this.contextRef.get();
        // The weak reference may already be cleared by garbage collection. In that case the
        // fallback context is used even if it is null.
        if (context == null) {
            context = this.fallbackContext;
        }
        return ResourceHelper.loadSync(context, this.resId, this.key);
    }

    public ContextTextTask(WeakReference contextRef, Context fallbackContext, int resId, String key) {
        this.contextRef = contextRef;
        this.fallbackContext = fallbackContext;
        this.resId = resId;
        this.key = key;
    }
}
