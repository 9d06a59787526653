/*
 * Runnable that, when run, asks the WorkManager's processor to start the work with the stored spec
 * id and runtime extras. All three values are fixed at construction, and each run repeats the same
 * call.
 */
package unnamed;

import androidx.work.WorkerParameters;

public class WorkEnqueueRunnable implements Runnable {
   public WorkerParameters.RuntimeExtras runtimeExtras;
   public String workSpecId;
   public WorkManagerImpl workManager;

   @Override
   public void run() {
      this.workManager.processor.startWork(this.workSpecId, this.runtimeExtras);
   }

   public WorkEnqueueRunnable(WorkManagerImpl workManager, String workSpecId, WorkerParameters.RuntimeExtras runtimeExtras) {
      this.workManager = workManager;
      this.workSpecId = workSpecId;
      this.runtimeExtras = runtimeExtras;
   }
}
