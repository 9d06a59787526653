/*
 * Constructor-time setup: it repeatedly calls SdkChecks.ensureInitialized and opens a
 * shared-preferences file. If AppContextProvider.enabled is set and a custom tabs package is
 * found, it binds a custom tabs service for a fixed browser package and then for the app's own
 * package.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public class SdkInitializer {
    /**
     * Read-only view, so callers cannot change the set through this field.
     */
    public static final Set<String> excludedPackages = Collections.unmodifiableSet(new ExcludedPackageSet());

    static {
        SdkInitializer.class.toString();
    }

    public SdkInitializer() {
        SdkChecks.ensureInitialized();
        SdkChecks.ensureInitialized();
        // The result is discarded; the call only makes the platform open that preferences file.
        AppContextProvider.context.getSharedPreferences("com.facebook.loginManager", 0);
        if (AppContextProvider.enabled && BrowserHelper.getCustomTabsPackage() != null) {
            ChromeServiceCallback callback = new ChromeServiceCallback();
            SdkChecks.ensureInitialized();
            CustomTabsServiceConnector.bindCustomTabsService(AppContextProvider.context, "com.android.chrome", callback);
            SdkChecks.ensureInitialized();
            Context context = AppContextProvider.context;
            SdkChecks.ensureInitialized();
            String currentPackage = AppContextProvider.context.getPackageName();
            // A null package name skips the second binding.
            if (currentPackage != null) {
                // Binds with the application context, which outlives any single component.
                Context applicationContext = context.getApplicationContext();
                PackageServiceConnection connection = new PackageServiceConnection(applicationContext);
                try {
                    CustomTabsServiceConnector.bindCustomTabsService(applicationContext, currentPackage, connection);
                } catch (SecurityException e) {
                    // binding refused; ignored
                }
            }
        }
    }
}
