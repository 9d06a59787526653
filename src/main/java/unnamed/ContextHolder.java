/*
 * Holds an Android Context in a final field, satisfying the ContextAware interface.
 */
package unnamed;

import android.content.Context;

public class ContextHolder implements ContextAware {
    public final Context context;

    public ContextHolder(Context context) {
        super();
        this.context = context;
    }
}
