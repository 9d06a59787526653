package unnamed;

import android.content.Context;

/**
 * Mutable pair of an Android context and a name, both public.
 */
public class ContextInfo {

    public Context context;
    public String name;

}
