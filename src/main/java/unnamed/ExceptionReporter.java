/*
 * When enabled, records the object and, if FeatureFlags allows, logs the throwable and sends a
 * CrashShield crash report; isTracked later tells whether an object was recorded.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public final class ExceptionReporter {
   public static boolean enabled;
   /**
    * Backed by a WeakHashMap, so reporting an object doesn't keep it alive.
    */
   public static final Set<Object> trackedObjects = Collections.newSetFromMap(new WeakHashMap<>());

   public static final void reportException(Throwable t, Object o) {
      if (!enabled) {
         return;
      }

      trackedObjects.add(o);

      HashSet<com.facebook.c> context = AppContextProvider.context;
      boolean internetAccessEnabled = FeatureFlags.isEnabled();
      if (internetAccessEnabled) {
         Logger.report(t);

         new CrashReport(t, CrashReport.Type.CrashShield, null).send();
      }
   }

   public static final boolean isTracked(Object o) {
      return trackedObjects.contains(o);
   }
}
