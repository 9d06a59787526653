/*
 * Finds the current process's name and caches it in a static field. The lookup first matches this
 * pid in ActivityManager's running-process list, and if that fails reads /proc/<pid>/cmdline.
 * isMainProcess builds on this name, treating any name with a ':' as a secondary process and
 * accepting only an exact match with the package name.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ProcessUtils {
    public static String cachedProcessName = null;

    /**
     * Example: a name equal to the package gives true, while "<package>:push" or a null name gives
     * false.
     */
    public static boolean isMainProcess(Context context) {
        String str = getProcessName(context);
        boolean bool = false;
        if (str != null && str.contains(":"))
            return false;
        if (str != null && str.equals(context.getPackageName()))
            bool = true;
        return bool;
    }

    public static String getProcessName(Context context) {
        // Only a non-empty cached name is reused; a null or empty result is looked up again on the
        // next call.
        if (!TextUtils.isEmpty(cachedProcessName))
            return cachedProcessName;
        try {
            int i = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
            // Any exception in this lookup is printed, and the code falls through to reading from
            // /proc.
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
                if (runningAppProcessInfo.pid == i) {
                    String str = runningAppProcessInfo.processName;
                    cachedProcessName = str;
                    return str;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Fallback: read the process name from /proc/<pid>/cmdline
        String str = null;
        BufferedReader bufferedReader = null;
        try {
            // ISO-8859-1 turns each byte into exactly one char.
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            StringBuilder stringBuilder = new StringBuilder();
            while (true) {
                int i = bufferedReader.read();
                // cmdline separates its arguments with 0 bytes, so reading stops at the first 0 or
                // at end of stream (-1) and keeps only the first argument.
                if (i <= 0)
                    break;
                stringBuilder.append((char)i);
            }
            str = stringBuilder.toString();
        } catch (Throwable throwable) {}
        if (bufferedReader != null)
            try {
                bufferedReader.close();
            } catch (Exception exception) {}
        // If reading failed, str is still null, so null is cached and returned.
        cachedProcessName = str;
        return str;
    }
}
