/*
 * Provides process-wide executors that are created lazily on first use. Three of them, a
 * background pool, a log pool and an IPC pool, are PriorityThreadPool instances fed by a
 * PriorityBlockingQueue; the fourth is a single-thread scheduled executor. Each getter uses
 * double-checked locking on the class and relies on the volatile fields, so other threads see a
 * fully built pool. The execute helpers call the matching getter while the field is still null and
 * then submit, setting the task's priority first where one is given.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {

   public static final int cpuCount = Runtime.getRuntime().availableProcessors();

   public static volatile ThreadPoolExecutor backgroundPool;

   public static volatile ThreadPoolExecutor ipcPool;
   public static volatile ScheduledExecutorService scheduledPool;
   public static boolean enabled;
   public static MessageListener taskExecutor;


   public static volatile ThreadPoolExecutor logPool;


   static {
      enabled = true;
   }


   public static ExecutorService getBackgroundExecutor() {
      if (backgroundPool == null) {
         synchronized (ThreadPools.class) {
            if (backgroundPool == null) {
               TimeUnit timeUnit = TimeUnit.SECONDS;
               final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
               // The capacity is only an initial size, since PriorityBlockingQueue grows without
               // bound; it orders tasks by natural ordering, so queued tasks must be Comparable.
               PriorityBlockingQueue<Runnable> taskQueue = new PriorityBlockingQueue<>(cpuCount);
               DiscardHandler handler = new DiscardHandler();
               NamedThreadFactory threadFactory = new NamedThreadFactory(10, "");
               // Core size 4 with a 10 second keep-alive; allowCoreThreadTimeOut lets even core
               // threads exit when idle, so an unused pool holds no threads.
               backgroundPool = new PriorityThreadPool(
                       "", 4, Integer.MAX_VALUE, 10L, keepAliveUnit, taskQueue, threadFactory, handler);
               backgroundPool.allowCoreThreadTimeOut(true);
            }
         }
      }
      return backgroundPool;
   }

   public static ExecutorService getLogExecutor() {
      if (logPool == null) {
         synchronized (ThreadPools.class) {
            if (logPool == null) {
               TimeUnit timeUnit = TimeUnit.SECONDS;
               final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
               PriorityBlockingQueue<Runnable> taskQueue = new PriorityBlockingQueue<>();
               DiscardHandler handler = new DiscardHandler();
               NamedThreadFactory threadFactory = new NamedThreadFactory(5, "log");
               // Log tasks get 2 core threads and the same 10 second keep-alive.
               logPool = new PriorityThreadPool("log", 2, Integer.MAX_VALUE,
                       10L, keepAliveUnit, taskQueue, threadFactory, handler);
               logPool.allowCoreThreadTimeOut(true);
            }
         }
      }
      return logPool;
   }

   public static ExecutorService getIpcExecutor() {
      if (ipcPool == null) {
         synchronized (ThreadPools.class) {
            if (ipcPool == null) {
               TimeUnit timeUnit = TimeUnit.SECONDS;
               final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
               PriorityBlockingQueue<Runnable> taskQueue = new PriorityBlockingQueue<>();
               DiscardHandler handler = new DiscardHandler();
               NamedThreadFactory threadFactory = new NamedThreadFactory(9, "aidl");
               // IPC work uses 1 core thread and a 5 second keep-alive.
               ipcPool = new PriorityThreadPool("aidl", 1, Integer.MAX_VALUE,
                       5L, keepAliveUnit, taskQueue, threadFactory, handler);
               ipcPool.allowCoreThreadTimeOut(true);
            }
         }
      }
      return ipcPool;
   }

   public static void execute(PrioritizedRunnable task) {
      if (backgroundPool == null) {
         getBackgroundExecutor();
      }
      if (backgroundPool != null) {
         backgroundPool.execute(task);
      }
   }

   public static void executeWithPriority(PrioritizedRunnable task, int priority) {
      if (backgroundPool == null) {
         getBackgroundExecutor();
      }
      // A null task is ignored here.
      if (task != null && backgroundPool != null) {
         task.setPriority(priority);
         backgroundPool.execute(task);
      }
   }

   public static void executeLog(PrioritizedRunnable task) {
      if (logPool == null) {
         getLogExecutor();
      }
      if (logPool != null) {
         logPool.execute(task);
      }
   }

   public static void executeIpc(PrioritizedRunnable task, int priority) {
      if (ipcPool == null) {
         getIpcExecutor();
      }
      if (ipcPool != null) {
         // Unlike executeWithPriority, a null task reaches setPriority and throws
         // NullPointerException.
         task.setPriority(priority);
         ipcPool.execute(task);
      }
   }


   public static ScheduledExecutorService getScheduledExecutor() {
      if (scheduledPool == null) {
         synchronized (ThreadPools.class) {
            if (scheduledPool == null) {
               // One worker thread runs all scheduled tasks in the order of their due times.
               scheduledPool = Executors.newSingleThreadScheduledExecutor(
                       new NamedThreadFactory(5, "scheduled"));
            }
         }
      }
      return scheduledPool;
   }


}
