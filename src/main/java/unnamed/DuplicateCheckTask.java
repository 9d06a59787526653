/*
 * Files each task request under its key in the shared TaskRegistry map, so that requests with the
 * same key collect in one list. Only the first request for a key gets a TaskStep(0).
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DuplicateCheckTask extends AbstractHandler {
   @Override
   public void register(TaskRequest request) {
      String key = request.key;

      TaskRegistry registry = TaskRegistry.getInstance();
      Map<String, List<TaskRequest>> tasks = registry.tasks;
      // Holding the map's lock makes lookup, list creation, append and size check one step, so two
      // concurrent requests can't both count as first.
      synchronized (tasks) {
         List<TaskRequest> list = tasks.get(key);
         if (list == null) {
            list = new LinkedList<>();
            tasks.put(key, list);
         }
         list.add(request);
         int sz = list.size();
         if (sz <= 1) {
            // only the first request for this key gets the step
            TaskStep step = new TaskStep(0);
            request.steps.add(step);
         }
      }
   }

   @Override
   public String getName() {
      return "check_duplicate";
   }
}
