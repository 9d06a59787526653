/*
 * Returns the given context unchanged on every path. Wrapper instances and contexts whose
 * resources are WrappedResources return early, and any other context first has its resources and
 * VectorResources.sdkLimit read before it is returned.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public class CompatContextWrapper extends ContextWrapper {

    public static final Object LOCK = new Object();

    public static Context ensureCompatContext(Context context) {
        if (context instanceof CompatContextWrapper) {
            return context;
        }

        boolean isRemixed =
                context.getResources() instanceof WrappedResources;

        if (isRemixed) {
            return context;
        }

        context.getResources();
        int mccIndex = VectorResources.sdkLimit;
        return context;
    }

    protected CompatContextWrapper() {
        super(null);
    }
}
