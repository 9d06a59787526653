/*
 * Decides whether a feature is enabled by building a ContextChecker on a context from the
 * downloader and returning its check; any throwable along the way is printed and the result is
 * treated as enabled.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppInstallChecker {
    public static List<Object> entries = new ArrayList<>();

    public static boolean isEnabled() {
        try {
            Context applicationContext = com.ss.android.socialbase.downloader.downloader.b.f();
            ContextChecker checker = new ContextChecker(applicationContext);
            return checker.check();
        } catch (Throwable e) {
            e.printStackTrace();
            return true;
        }
    }
}
