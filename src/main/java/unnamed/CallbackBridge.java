/*
 * Converts download event callbacks and task monitors between their local interfaces and their
 * Binder stub forms, in both directions. The wrappers that take a remote object call it directly
 * on the current thread. Each one catches RemoteException and prints its stack trace, so a failed
 * call loses the event, or returns a fallback value where one is needed. The stubs built around a
 * local object pass incoming calls on to that object. Scheduler events can optionally be reposted
 * to the main looper through the shared mainHandler. The group dispatch reads one group of remote
 * listeners, wraps each one locally keyed by its id, and passes them to the downloader's matching
 * listener map while holding that map's lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;

public class CallbackBridge {

    /**
     * Shared by every stub built with mainThread set to true. Because it is bound to the main
     * looper, posted events run on the main thread in the order they were posted.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Reads the group's listeners by index, from 0 up to count(group.ordinal()) minus 1, and skips
     * null entries. A group other than MAIN, SUB or NOTIFICATION gathers the wrappers but leaves
     * the downloader unchanged. Only the hand-off to putListeners sits inside the catch, so an
     * exception thrown while gathering reaches the caller.
     */
    public static void dispatchCallbacks(Downloader downloader, ListenerCollection collection, ListenerType group) throws RemoteException {
        SparseArray<Scheduler> callbacks = new SparseArray<>();
        // count is called again on each pass, so the loop bound comes from the collection at each
        // step rather than from a saved value.
        for (int i = 0; i < collection.count(group.ordinal()); i++) {
            RemoteListener callback = collection.get(group.ordinal(), i);
            if (callback != null) {
                // SparseArray.put replaces the value for an existing key, so entries with the same
                // id collapse into one. For example, ids 5, 9 and 5 give two entries, and id 5
                // maps to the third listener.
                callbacks.put(callback.getId(), toLocalCallback(callback));
            }
        }
        try {
            if (group == ListenerType.MAIN) {
                // Locking the target map serializes this hand-off with any other code that
                // synchronizes on the same map object.
                synchronized (downloader.mainListeners) {
                    downloader.putListeners(downloader.mainListeners, callbacks);
                }
            } else if (group == ListenerType.SUB) {
                synchronized (downloader.subListeners) {
                    downloader.putListeners(downloader.subListeners, callbacks);
                }
            } else if (group == ListenerType.NOTIFICATION) {
                synchronized (downloader.notificationListeners) {
                    downloader.putListeners(downloader.notificationListeners, callbacks);
                }
            }
        } catch (Throwable e) {
            // Any Throwable from the hand-off is printed and not rethrown, so the caller gets no
            // sign that registration failed.
            e.printStackTrace();
        }
    }

    /**
     * Returns an ExtendedScheduler rather than a plain Scheduler, so the onPrepare event is part
     * of the wrapper too. Returns null for a null remote.
     */
    public static Scheduler toLocalCallback(RemoteListener remote) {
        if (remote == null) return null;
        return new ExtendedScheduler() {
            @Override
            public void onPrepare(DownloadInfo task) {
                try {
                    // Every forwarding method follows this pattern: call the remote directly on
                    // the calling thread, and on RemoteException print the error and drop that
                    // single event, with no retry.
                    remote.onPrepare(task);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart(DownloadInfo task) {
                try {
                    remote.onStart(task);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(DownloadInfo task) {
                try {
                    remote.onProgress(task);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPause(DownloadInfo task) {
                try {
                    remote.onPause(task);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(DownloadInfo task) {
                try {
                    remote.onSuccess(task);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCanceled(DownloadInfo task) {
                try {
                    remote.onCanceled(task);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFirstStart(DownloadInfo task) {
                try {
                    remote.onFirstStart(task);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFirstSuccess(DownloadInfo task) {
                try {
                    remote.onFirstSuccess(task);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(DownloadInfo task, EventDetail info) {
                try {
                    remote.onFailed(task, info);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onIntercept(DownloadInfo task) {
                try {
                    remote.onIntercept(task);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRetry(DownloadInfo task, EventDetail info) {
                try {
                    remote.onRetry(task, info);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRetryDelay(DownloadInfo task, EventDetail info) {
                try {
                    remote.onRetryDelay(task, info);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Returns null for a null listener. Wraps a remote monitor so that local code can call it
     * without handling RemoteException.
     */
    public static TaskMonitor toLocalListener(RemoteTaskMonitor listener) {
        if (listener == null) return null;
        return new TaskMonitor() {

            @Override
            public String getTag() {
                try {
                    return listener.getTag();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // If the remote call fails, getTag answers null.
                return null;
            }

            @Override
            public boolean check(boolean d) {
                try {
                    return listener.check(d);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // If the remote call fails, check answers false, the same result as a remote that
                // declines.
                return false;
            }

            @Override
            public void log(int level, DownloadInfo task, String url, String line) {
                try {
                    listener.log(level, task, url, line);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Returns null for a null scheduler. Events go to the scheduler either straight away on the
     * thread that invoked the stub, or by posting to mainHandler when mainThread is true.
     */
    public static RemoteListener toRemoteCallback(Scheduler scheduler, boolean mainThread) {
        if (scheduler == null) {
            return null;
        }
        return new RemoteListener.Stub() {

            @Override
            public int getId() {
                // The id is the scheduler's hashCode. Wrapping the same scheduler twice therefore
                // yields the same id, and dispatchCallbacks keys by that id, so the second wrapper
                // replaces the first instead of adding a duplicate.
                return scheduler.hashCode();
            }

            @Override
            public void onPrepare(final DownloadInfo task) {
                // onPrepare is delivered only to an ExtendedScheduler. A plain Scheduler receives
                // nothing for this event.
                if (scheduler instanceof ExtendedScheduler) {
                    if (mainThread) {
                        // post returns at once, and the scheduler runs later on the main thread
                        // with the captured task.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ((ExtendedScheduler) scheduler).onPrepare(task);
                            }
                        });
                    } else {
                        ((ExtendedScheduler) scheduler).onPrepare(task);
                    }
                }
            }

            @Override
            public void onSuccess(final DownloadInfo task) {
                // Every remaining event uses this same branch. When posted, the incoming call
                // returns before the scheduler has seen the event.
                if (mainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            scheduler.onSuccess(task);
                        }
                    });
                } else {
                    // Without posting, the scheduler runs on the thread that invoked the stub,
                    // before this method returns.
                    scheduler.onSuccess(task);
                }
            }

            @Override
            public void onRetry(final DownloadInfo task, final EventDetail info) {
                if (mainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            scheduler.onRetry(task, info);
                        }
                    });
                } else {
                    scheduler.onRetry(task, info);
                }
            }

            @Override
            public void onProgress(final DownloadInfo task) {
                if (mainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            scheduler.onProgress(task);
                        }
                    });
                } else {
                    scheduler.onProgress(task);
                }
            }

            @Override
            public void onRetryDelay(final DownloadInfo task, final EventDetail info) {
                if (mainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            scheduler.onRetryDelay(task, info);
                        }
                    });
                } else {
                    scheduler.onRetryDelay(task, info);
                }
            }

            @Override
            public void onFailed(final DownloadInfo task, final EventDetail info) {
                if (mainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            scheduler.onFailed(task, info);
                        }
                    });
                } else {
                    scheduler.onFailed(task, info);
                }
            }

            @Override
            public void onIntercept(final DownloadInfo task) {
                if (mainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            scheduler.onIntercept(task);
                        }
                    });
                } else {
                    scheduler.onIntercept(task);
                }
            }

            @Override
            public void onFirstSuccess(final DownloadInfo task) {
                if (mainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            scheduler.onFirstSuccess(task);
                        }
                    });
                } else {
                    scheduler.onFirstSuccess(task);
                }
            }

            @Override
            public void onPause(final DownloadInfo task) {
                if (mainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            scheduler.onPause(task);
                        }
                    });
                } else {
                    scheduler.onPause(task);
                }
            }

            @Override
            public void onCanceled(final DownloadInfo task) {
                if (mainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            scheduler.onCanceled(task);
                        }
                    });
                } else {
                    scheduler.onCanceled(task);
                }
            }

            @Override
            public void onStart(final DownloadInfo task) {
                if (mainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            scheduler.onStart(task);
                        }
                    });
                } else {
                    scheduler.onStart(task);
                }
            }

            @Override
            public void onFirstStart(final DownloadInfo task) {
                if (mainThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            scheduler.onFirstStart(task);
                        }
                    });
                } else {
                    scheduler.onFirstStart(task);
                }
            }
        };
    }

    /**
     * Returns null for a null listener. Unlike the scheduler stub, there is no option to switch
     * threads: getTag, check and log are always answered on the calling thread, and getTag and
     * check return the listener's value directly.
     */
    public static RemoteTaskMonitor toRemoteListener(TaskMonitor listener) {
        if (listener == null) return null;
        return new RemoteTaskMonitor.Stub() {

            @Override
            public String getTag() {
                return listener.getTag();
            }

            @Override
            public boolean check(boolean d) {
                return listener.check(d);
            }

            @Override
            public void log(int level, DownloadInfo task, String url, String line) {
                listener.log(level, task, url, line);
            }
        };
    }
}
