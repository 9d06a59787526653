/*
 * Runs download tasks on executor services and tracks the running TaskRunnable objects in a shared
 * static RunnablePool keyed by task id. doDownload registers a runnable in the pool before handing
 * it to an executor chosen by the task's executor group. It reports failures while choosing or
 * submitting to the task's listener as error 1003. getTaskIds, isDownloading, pauseTask,
 * cancelTask and removeTask read or change the pool while holding the RunnablePool.class lock, so
 * the map is always touched under that one lock. pollUnstartedTask separately pulls a still-queued
 * task back out of a ThreadPoolExecutor queue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public class DownloadTaskEngine extends DownloadEngineBase {
    /**
     * Static, so every engine instance and every static caller share one pool; each run of the
     * constructor replaces it with a fresh one.
     */
    public static RunnablePool taskManager;

    public DownloadTaskEngine() {
        taskManager = new RunnablePool();
    }

    // Takes one queued, not yet started task back out of the executor's queue.
    public static Runnable pollUnstartedTask(List<Future> list) {
        // Returns null for an empty list, an executor that is not a ThreadPoolExecutor, an empty
        // queue, no match, or any Throwable thrown on the way.
        Runnable runnable = null;
        if (!list.isEmpty()) {
            try {
                ExecutorService executorService = com.ss.android.socialbase.downloader.downloader.b.F();
                if (executorService instanceof ThreadPoolExecutor) {
                    Queue<Runnable> queue = ((ThreadPoolExecutor) executorService).getQueue();
                    if (queue != null && !queue.isEmpty()) {
                        Iterator iterator = list.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                Future future = (Future) iterator.next();
                                // A Future counts only if it is also a Runnable and queue.remove
                                // actually took it out, so a task a worker has already dequeued is
                                // skipped; the first match in list order wins.
                                if ((future instanceof Runnable) && queue.remove(future)) {
                                    runnable = (Runnable) future;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (runnable != null) {
                            // Drops the returned task from the caller's list as well, so the list
                            // and the executor queue stay in step.
                            list.remove(runnable);
                        }
                    }
                }
            } catch (Throwable th) {
                runnable = null;
                DownloadLog.error("DefaultDownloadEngine", StringBuilderFactory.create("getUnstartedTask() error: ").append(th.toString()).toString());
            }
        }
        return runnable;
    }

    /**
     * Runs cleanUp first, then collects the id of each non-null runnable left in the pool, in the
     * pool's key order, into a new list built under the lock.
     */
    @Override
    public List<Integer> getTaskIds() {
        RunnablePool pool = taskManager;
        Objects.requireNonNull(pool);
        synchronized (RunnablePool.class) {
            pool.cleanUp();
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < pool.runnables.size(); i++) {
                TaskRunnable runnable = pool.runnables.get(pool.runnables.keyAt(i));
                if (runnable != null) {
                    arrayList.add(Integer.valueOf(runnable.getId()));
                }
            }
            return arrayList;
        }
    }

    /**
     * Registers the task in the pool, then submits it; failures while picking an executor or
     * submitting go to DownloadEvents.onError with code 1003 instead of being thrown.
     */
    @Override
    public void doDownload(int i, DownloadRequest request) {
        DownloadLog.debug("DownloadTask", "start doDownload for task : " + i);
        TaskRunnable runnable = new TaskRunnable(request, engineConfig);
        RunnablePool pool = taskManager;
        Objects.requireNonNull(pool);
        runnable.startTime = System.currentTimeMillis();
        runnable.monitor.reset();
        ExecutorService executorService = null;
        synchronized (RunnablePool.class) {
            // Every put counts toward putCount, and once it has reached 500 the next put calls
            // cleanUp and resets it to 0 instead. Starting from zero, puts 1 to 500 raise it to
            // 500 and put 501 triggers the clean-up.
            int count = pool.putCount;
            if (count >= 500) {
                pool.cleanUp();
                pool.putCount = 0;
            } else {
                pool.putCount = count + 1;
            }
            // Registered before submission, so isDownloading, pauseTask and cancelTask can find
            // the task even while it still waits in an executor queue.
            pool.runnables.put(runnable.getId(), runnable);
        }
        DownloadRequest task = runnable.request;
        try {
            ExecutorService executorService2 = com.ss.android.socialbase.downloader.downloader.b.E();
            if (task != null && task.info != null) {
                // Plugin downloads are moved to group 3 unless the remote setting divide_plugin is
                // something other than 1, its default.
                if ("mime_type_plg".equals(task.info.mimeType)) {
                    RemoteConfig remoteConfig = RemoteConfig.global;
                    if (remoteConfig.optInt("divide_plugin", 1) == 1) {
                        task.info.setExtra("executor_group", 3);
                    }
                }
                // Group 3 uses the r executor and group 4 the s executor, each falling back to E()
                // when null; any other group keeps E().
                int group = task.info.getExecutorGroup();
                if (group != 3) {
                    if (group == 4) {
                        executorService2 = com.ss.android.socialbase.downloader.downloader.b.s != null ? com.ss.android.socialbase.downloader.downloader.b.s : com.ss.android.socialbase.downloader.downloader.b.E();
                    }
                } else {
                    executorService2 = com.ss.android.socialbase.downloader.downloader.b.r != null ? com.ss.android.socialbase.downloader.downloader.b.r : com.ss.android.socialbase.downloader.downloader.b.E();
                }
            }
            executorService = executorService2;
            if (executorService != null) {
                // With pause_with_interrupt on, submit stores a Future on runnable.future;
                // otherwise execute leaves no Future stored.
                if (RemoteConfig.forTask(runnable.getId()).optBoolean("pause_with_interrupt", false)) {
                    runnable.future = executorService.submit(runnable);
                } else {
                    executorService.execute(runnable);
                }
            } else {
                DownloadEvents.onError(task.listener, task.info, new DownloadError(1003, "execute failed cpu thread executor service is null"), task.info != null ? task.info.getStatus() : 0);
            }
        } catch (Exception e) {
            if (task != null) {
                DownloadEvents.onError(task.listener, task.info, new DownloadError(1003, ErrorFormatter.format(e, "DownloadThreadPoolExecute")), task.info != null ? task.info.getStatus() : 0);
            }
            e.printStackTrace();
        } catch (OutOfMemoryError e2) {
            if (task != null) {
                DownloadEvents.onError(task.listener, task.info, new DownloadError(1003, "execute OOM"), task.info != null ? task.info.getStatus() : 0);
            }
            e2.printStackTrace();
        }
    }

    /**
     * With the flag enabled, removes the exact runnable instance found by indexOfValue, so a
     * different runnable stored under the same id is left alone; otherwise removes whatever sits
     * under the runnable's id. Any Throwable is printed and swallowed.
     */
    @Override
    public void removeTask(TaskRunnable runnable) {
        RunnablePool pool = taskManager;
        if (pool == null) {
            return;
        }
        synchronized (RunnablePool.class) {
            try {
                if (Flags.isEnabled(524288)) {
                    int indexOfValue = pool.runnables.indexOfValue(runnable);
                    if (indexOfValue >= 0) {
                        pool.runnables.removeAt(indexOfValue);
                    }
                } else {
                    pool.runnables.remove(runnable.getId());
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * True only when a registered runnable is alive and the stored download info reports a
     * downloading status. The lock is released before getDownloadInfo and pauseTask, and pauseTask
     * takes it again itself.
     */
    @Override
    public boolean isDownloading(int i) {
        RunnablePool pool = taskManager;
        if (pool == null) {
            return false;
        }
        Objects.requireNonNull(pool);
        boolean z = false;
        synchronized (RunnablePool.class) {
            if (pool.runnables != null && pool.runnables.size() > 0) {
                TaskRunnable runnable = pool.runnables.get(i);
                if (runnable != null) {
                    if (runnable.alive.get()) {
                        z = true;
                    }
                }
            }
        }
        if (z) {
            DownloadEntry info = getDownloadInfo(i);
            if (info != null) {
                if (StatusUtil.isDownloading(info.getStatus())) {
                    return true;
                }
                // An alive runnable whose info no longer reports downloading is paused and dropped
                // from the pool as a side effect, and false is returned.
                pauseTask(i);
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Pauses the runnable, hands it to recycle and removes it from the pool; an id with no
     * runnable does nothing.
     */
    @Override
    public void pauseTask(int i) {
        RunnablePool pool = taskManager;
        if (pool == null) {
            return;
        }
        Objects.requireNonNull(pool);
        synchronized (RunnablePool.class) {
            pool.cleanUp();
            TaskRunnable runnable = pool.runnables.get(i);
            if (runnable != null) {
                runnable.pause();
                pool.recycle(runnable);
                pool.runnables.remove(i);
            }
        }
    }

    /**
     * Returns the cancelled runnable, or null when the pool is null or holds nothing under that
     * id.
     */
    @Override
    public TaskRunnable cancelTask(int i) {
        RunnablePool pool = taskManager;
        if (pool == null) {
            return null;
        }
        Objects.requireNonNull(pool);
        synchronized (RunnablePool.class) {
            pool.cleanUp();
            TaskRunnable runnable = pool.runnables.get(i);
            if (runnable != null) {
                RunStatus runStatus = RunStatus.RUN_STATUS_CANCELED;
                runnable.runStatus = runStatus;
                if (runnable.chunkRunner != null) {
                    runnable.chunkRunner.cancel();
                }
                if (runnable.fetcher != null) {
                    runnable.fetcher.cancel();
                }
                // With neither a chunk runner nor a fetcher to cancel, resources are closed here
                // and handleStatus is called directly with the canceled status.
                if (runnable.chunkRunner == null && runnable.fetcher == null) {
                    runnable.closeResources();
                    runnable.runStatus = runStatus;
                    runnable.handleStatus();
                }
                runnable.release();
                pool.recycle(runnable);
                pool.runnables.remove(i);
                return runnable;
            }
            return null;
        }
    }
}
