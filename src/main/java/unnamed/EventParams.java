/*
 * Mutable holder for one event's fields and its extra key/value pairs. resolveTimestamp picks
 * which of the two timestamps applies.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class EventParams {
   public String eventAction;
   public String eventLabel;
   public String eventSource;
   public String eventTag;
   public long fallbackTimestamp;
   public final List<Pair<String, String>> extras = new ArrayList();
   public long primaryTimestamp;
   public String sessionId;

   public long resolveTimestamp() {
      long primary = this.primaryTimestamp;
      long fallback = this.fallbackTimestamp;
      // Any non-positive primary counts as unset. For example, primary 0 or -1 with fallback 1500
      // gives 1500, while primary 20 gives 20.
      if (primary <= 0L) {
         primary = fallback;
      }

      return primary;
   }
}
