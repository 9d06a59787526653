/*
 * Sets up a download subsystem and forwards task requests to a shared task manager. The
 * constructor stores the application context globally, wires handlers into the download core and
 * registers broadcast receivers on the core's first initialisation. It then adds an event observer
 * and attaches a download helper. getInstance builds the singleton on a background executor, so
 * early calls return null until construction ends. startTask and enqueueWithCallback also run on
 * that executor; startTask reuses an active or idle handler before it creates a new one.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class DownloadSdk {
   /**
    * Wall-clock milliseconds taken when the constructor ran.
    */
   public long startTime;
   public final TaskManager taskManager;
   public final AppInfo appInfo;
   public final DownloadCallback delegate;

   /**
    * Filled lazily by getSettings from the shared default settings.
    */
   public DownloadSettings settings;

   /**
    * Volatile so the unlocked null check in getInstance sees an instance fully built on the
    * executor thread.
    */
   public static volatile DownloadSdk instance;

   /**
    * Guarded by the class lock; true while a construction is queued or running, so repeated
    * getInstance calls queue no second one.
    */
   private static boolean constructionPending;

   public DownloadSettings getSettings() {
      // Double-checked locking creates the shared default settings once, and this object then
      // caches them in its own field.
      if (settings == null) {
         if (DefaultDownloadSettings.instance == null) {
            synchronized (DefaultDownloadSettings.class) {
               if (DefaultDownloadSettings.instance == null) {
                  DefaultDownloadSettings.instance = new DefaultDownloadSettings();
               }
            }
         }
         settings = DefaultDownloadSettings.instance;
      }

      return settings;
   }

   public DownloadSdk(Context context, DownloadSdk$Options options) {

      this.taskManager = TaskManager.getInstance();
      this.delegate = new NoOpCallback();
      this.startTime = System.currentTimeMillis();

      JSONObject settingsJson = AppGlobals.settingsJson;
      /* Initialize global application context */
      if (context == null || context.getApplicationContext() == null) {
         throw new IllegalArgumentException("Context is null");
      } else {
         // The application context is stored rather than the one passed in, so a short-lived
         // context such as an activity is not retained.
         AppGlobals.appContext = context.getApplicationContext();

         com.ss.android.socialbase.downloader.downloader.a.o(AppGlobals.getContext());

         NativeModelManager.InstanceHolder.instance.init();

         DownloadCore manager = DownloadCore.getInstance();
         Context appContext = AppGlobals.getContext();
         DefaultDownloadHandler downloadHandler = new DefaultDownloadHandler();
         AppActions appActions = new AppActions(context, 1);
         DefaultStatusHandler statusHandler = new DefaultStatusHandler();
         Objects.requireNonNull(manager);
         manager.downloadHandler = downloadHandler;
         manager.appActions = appActions;
         manager.statusHandler = statusHandler;
         // Core setup runs once per process: DownloadCore.initialized is checked here and set at
         // the end of the block.
         if (appContext != null && !DownloadCore.initialized) {
            String mimeType = MimeTypes.apkMimeType;
            if (!TextUtils.isEmpty("application/vnd.android.package-archive")) {
               MimeTypes.apkMimeType = "application/vnd.android.package-archive";
            }
            com.ss.android.socialbase.downloader.downloader.b.q(appContext);
            com.ss.android.socialbase.downloader.downloader.b.u(new DefaultDownloadComponent());
            // The receivers flag is set only after all three registrations return without
            // throwing.
            if (!DownloadCore.receiversRegistered) {
               if (manager.receiver == null) {
                  manager.receiver = new DownloadReceiver();
               }

               // Three filters are used because package and media broadcasts carry data with the
               // package and file schemes, and a filter without a scheme matches no intent that
               // has data.
               try {
                  IntentFilter filter = new IntentFilter();
                  filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                  filter.addAction("android.intent.action.BOOT_COMPLETED");
                  filter.addAction("android.ss.intent.action.DOWNLOAD_COMPLETE");
                  IntentFilter packageFilter = new IntentFilter();
                  packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
                  packageFilter.addAction("android.intent.action.PACKAGE_REPLACED");
                  packageFilter.addDataScheme("package");
                  IntentFilter mediaFilter = new IntentFilter();
                  mediaFilter.addAction("android.intent.action.MEDIA_MOUNTED");
                  mediaFilter.addDataScheme("file");
                  com.ss.android.socialbase.downloader.downloader.b.f().registerReceiver(manager.receiver, filter);
                  com.ss.android.socialbase.downloader.downloader.b.f().registerReceiver(manager.receiver, packageFilter);
                  com.ss.android.socialbase.downloader.downloader.b.f().registerReceiver(manager.receiver, mediaFilter);
                  DownloadCore.receiversRegistered = true;
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

            DownloaderHooks.coreHook = new CoreHook(manager);
            DownloadCore.initialized = true;
         }

         // The observer is set on the core and added to the shared list under that list's lock,
         // and is skipped if the list already contains it.
         DownloadEventObserver observer = new DownloadEventObserver();
         DownloadCore.getInstance().eventObserver = observer;
         Objects.requireNonNull(com.ss.android.socialbase.downloader.downloader.a.o(context));
         Objects.requireNonNull(DownloadMonitor.getInstance());
         List<DownloadObserver> observers = com.ss.android.socialbase.downloader.downloader.b.P;
         synchronized(observers) {
            if (!((ArrayList)observers).contains(observer)) {
               ((ArrayList)observers).add(observer);
            }
         }
         DownloadCore core = DownloadCore.getInstance();
         new DownloadOptions(4);
         Objects.requireNonNull(core);
         Objects.requireNonNull(com.ss.android.socialbase.downloader.downloader.a.o(com.ss.android.socialbase.downloader.downloader.b.f()));
         Context downloaderContext = com.ss.android.socialbase.downloader.downloader.b.a;
         com.ss.android.socialbase.downloader.downloader.b.U = new ConnectionConfig(4);
         DownloadCore helperOwner = DownloadCore.getInstance();
         // Double-checked creation of the shared helper, which the core then holds.
         if (DownloadHelper.instance == null) {
            synchronized (DownloadHelper.class) {
               if (DownloadHelper.instance == null) {
                  DownloadHelper.instance = new DownloadHelper();
               }
            }
         }
         helperOwner.helper = DownloadHelper.instance;
         this.appInfo = AppInfoLoader.load();
      }
   }

   /**
    * A null or empty key returns null without calling the core; otherwise the core looks up the
    * key with the global application context.
    */
   public DownloadInfo getDownloadInfo(String key) {
      if (TextUtils.isEmpty(key)) {
         return null;
      } else {
         DownloadInfo info = DownloadCore.getInstance().getDownloadInfo(AppGlobals.getContext(), key);
         return info;
      }
   }

   /**
    * The work runs on the task executor, so binding happens after this method returns. A handler
    * already active for the item's key is rebound to the new context, listener and info. Otherwise
    * an idle handler is taken from the pool and registered under the key, and a new one is created
    * only when none is free. A null info or empty key does nothing.
    */
   public void startTask(Context context, int flag, ItemActionListener listener, AppInfoProvider info) {
      TaskExecutor.execute(new Runnable() {
         @Override
         public void run() {
            TaskManager manager = taskManager;
            if (info != null && !TextUtils.isEmpty(info.getKey())) {
               ItemHandler handler = manager.activeHandlers.get(info.getKey());
               if (handler != null) {
                  handler.withContext(context).withListener(flag, listener).withInfo(info).bind();
               } else if (!manager.idleHandlers.isEmpty()) {
                  // The size is checked again under the manager's lock, since another thread may
                  // take the last idle handler after the unlocked isEmpty check.
                  synchronized (manager) {
                     if (manager.idleHandlers.size() <= 0) {
                        manager.createHandler(context, flag, listener, info);
                     } else {
                        ItemHandler idleHandler = manager.idleHandlers.remove(0);
                        idleHandler.withContext(context).withListener(flag, listener).withInfo(info).bind();
                        manager.activeHandlers.put(info.getKey(), idleHandler);
                     }
                  }
               } else {
                  manager.createHandler(context, flag, listener, info);
               }
            }
         }
      });
   }

   /**
    * Calls the task manager's updateTask on the executor with these arguments, passing null for
    * its last two.
    */
   public void enqueueWithCallback(String id, long time, int flag, WorkSpecInfo callback, RequestParams params) {
      TaskExecutor.execute(new Runnable() {
         @Override
         public void run() {
            taskManager.updateTask(id, time, flag, callback, params, null, null);
         }
      });
   }

   /**
    * Returns the instance once built. Otherwise it queues construction and returns null, as do
    * calls made while construction is pending. Only the call that queues construction supplies the
    * context used.
    */
   public static DownloadSdk getInstance(Context context) {
      if (instance == null) {
         synchronized(DownloadSdk.class) {
            if (instance == null && !constructionPending) {
               constructionPending = true;
               TaskExecutor.execute(new Runnable() {
                  @Override
                  public void run() {
                     // The finally clears the pending flag even if the constructor throws, so a
                     // later call can queue construction again.
                     try {
                        instance = new DownloadSdk(context, null);
                     } finally {
                        synchronized (DownloadSdk.class) {
                           constructionPending = false;
                        }
                     }
                  }
               });
            }
         }
      }

      return instance;
   }


}
