/*
 * Holds the ComponentName of WorkManager's SystemJobService, built from the application context,
 * together with a prefixed log tag for SystemJobInfoConverter.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public class SystemJobComponentHolder {
    public static final String tag = WorkLogger.tagWithPrefix("SystemJobInfoConverter");
    public final ComponentName componentName;

    public SystemJobComponentHolder(Context context) {
        componentName = new ComponentName(context.getApplicationContext(), SystemJobService.class);
    }
}
