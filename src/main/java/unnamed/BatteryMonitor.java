/*
 * Keeps the latest battery charge as a whole percentage in a public field, which starts at 0. The
 * constructor registers an inner receiver for battery-change broadcasts, and that receiver
 * rewrites the field. Any failure in registering or reading is swallowed, so the field keeps its
 * last value.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BatteryMonitor {
    public int batteryPercent;

    public class BatteryReceiver extends BroadcastReceiver {
        private BatteryReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                    int level = intent.getIntExtra("level", 0);
                    int scale = intent.getIntExtra("scale", 100);
                    // The level is scaled to a 0–100 range in float and then truncated, for
                    // example level 37 with scale 50 gives 74.0, stored as 74.
                    BatteryMonitor.this.batteryPercent = (int) (level * 100.0F / scale);
                }
            } catch (Throwable unused) {
            }
        }
    }

    public BatteryMonitor(Context context) {
        try {
            // The application context is used when it exists, so the receiver is registered on it
            // rather than on the passed context.
            Context app = context.getApplicationContext();
            (app != null ? app : context).registerReceiver(new BatteryReceiver(), new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        } catch (Throwable unused) {
        }
    }
}
