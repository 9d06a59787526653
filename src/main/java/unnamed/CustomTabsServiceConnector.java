/*
 * Holds a custom-tabs service session with its component, and binds a context to any service that
 * handles the custom-tabs service action.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class CustomTabsServiceConnector {

    public final ICustomTabsService session;
    public final ComponentName component;

    public CustomTabsServiceConnector(ICustomTabsService session, ComponentName component) {
        this.session = session;
        this.component = component;
    }

    public static boolean bindCustomTabsService(Context context, String packageName, CustomTabsServiceConnection connection) {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // A null or empty package name leaves the intent implicit, so any package exporting the
        // action can match.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // BIND_AUTO_CREATE | BIND_WAIVE_PRIORITY
        return context.bindService(intent, connection, 33);
    }
}
