/*
 * Process-wide registry of tasks keyed by string id. registerTask creates, starts and stores a
 * task, getTask looks one up, and updateTask pushes new settings onto a stored task. The single
 * shared instance comes from getInstance.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaskManager {

  public static volatile TaskManager instance;

  public final List<BaseTask> listeners = new CopyOnWriteArrayList<>();

  public final Map<String, BaseTask> tasks = new ConcurrentHashMap<>();

  public final CopyOnWriteArrayList<Object> callbacks = new CopyOnWriteArrayList<>();

  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public long lastUpdateTime;

  public final void registerTask(Context context, int itemIndex,
      ItemActionListener itemListener, AppInfoProvider provider) {
    if (provider == null) {
      return;
    }
    Task task = new Task();
    task.attach(context);
    task.setItemListener(itemIndex, itemListener);
    task.setProvider(provider);
    task.execute();
    // The entry is stored after execute runs, so a lookup made during execute misses this task; a
    // later task with the same id replaces it.
    tasks.put(provider.getId(), task);
  }

  public static TaskManager getInstance() {
    // Double-checked locking on the volatile field creates exactly one instance, even when threads
    // race here.
    if (instance == null) {
      synchronized (TaskManager.class) {
        if (instance == null) {
          instance = new TaskManager();
        }
      }
    }
    return instance;
  }

  public Task getTask(String id) {
    if (tasks != null && tasks.size() != 0 &&
        !TextUtils.isEmpty(id)) {
      BaseTask task = tasks.get(id);
      // Entries that are not Task instances are treated as absent.
      if (task instanceof Task) {
        return (Task) task;
      }
    }
    return null;
  }

  public void updateTask(String id, long time, int status, WorkSpecInfo info, RequestParams requestParams, TaskCallback callback, TaskListener listener) {
    if (TextUtils.isEmpty(id)) {
      return;
    }
    BaseTask task = tasks.get(id);
    // Unknown ids are ignored, and status is set last, after all the other values.
    if (task != null) {
      task.setTime(time).setInfo(info).setRequestParams(requestParams).setCallback(callback)
          .setListener(listener).setStatus(status);
    }
  }

}
