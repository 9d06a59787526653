/*
 * When run, sends one event made of the download info, listener and tag to each task listener
 * registered with a task manager.
 */
package unnamed;

import java.lang.ref.SoftReference;

public class ListenerNotifier implements Runnable {
   public final String tag;
   public final TaskCallback listener;
   public final DownloadInfo downloadInfo;
   public final TaskManager registry;

   public ListenerNotifier(TaskManager registry, DownloadInfo downloadInfo, TaskCallback listener, String tag) {
      this.registry = registry;
      this.downloadInfo = downloadInfo;
      this.listener = listener;
      this.tag = tag;
   }

   @Override
   public void run() {
      // Callbacks are held either directly or through soft references
      for (Object callback : registry.callbacks) {
         // Entries that are neither a listener nor a soft reference to one are skipped, as are
         // references whose listener has been collected.
         if (!(callback instanceof TaskListener)) {
            if (!(callback instanceof SoftReference)) {
               continue;
            }
            SoftReference reference = (SoftReference) callback;
            if (!(reference.get() instanceof TaskListener)) {
               continue;
            }
            callback = reference.get();
         }
         ((TaskListener) callback).onTaskEvent(downloadInfo, listener, tag);
      }
   }
}
