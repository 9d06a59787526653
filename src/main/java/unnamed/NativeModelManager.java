/*
 * Process-wide registry, reached through InstanceHolder.instance, holding four concurrent maps
 * keyed by a long id: InstallTask records plus the view model, loader and callback registered for
 * each id. loadNativeModels fills the task map once from NativeModelStore on a TaskExecutor
 * thread, while addNativeModel writes both the map and the store. Lookups by download info,
 * package name or URL scan the task values linearly, so with duplicate matches the result depends
 * on map iteration order. getModelBundle gathers the per-id objects and substitutes default loader
 * and callback objects when none was registered.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class NativeModelManager {
    /**
     * Volatile so the background load's write is seen by the unsynchronized first check in
     * loadNativeModels.
     */
    public volatile boolean initialized;
    public final ConcurrentHashMap<Long, AppInfoProvider> viewModels = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Long, WorkSpecInfo> loaders = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Long, RequestParams> callbacks = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Long, InstallTask> nativeModels = new ConcurrentHashMap<>();

    public NativeModelManager() {
        this.initialized = false;
    }

    public NativeModelManager(NativeModelManagerAccess access) {
        this.initialized = false;
    }

    /**
     * Tries three matches in turn: a downloadId equal to the info's id, then an id read from the
     * info's extra JSON, then an equal download URL. A null info returns null.
     */
    public InstallTask getNativeModelByInfo(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return null;
        }
        for (InstallTask nativeModel : this.nativeModels.values()) {
            if (nativeModel != null && nativeModel.downloadId == downloadInfo.getId()) {
                return nativeModel;
            }
        }
        if (!TextUtils.isEmpty(downloadInfo.extra)) {
            try {
                // Example: extra {"extra":42} yields 42 and returns the task whose id is 42.
                // Malformed JSON lands in the catch below, and the URL match still runs.
                long optLong = JsonUtils2.optLong(new JSONObject(downloadInfo.extra), "extra");
                if (optLong != 0) {
                    for (InstallTask nativeModel2 : this.nativeModels.values()) {
                        if (nativeModel2 != null && nativeModel2.id == optLong) {
                            return nativeModel2;
                        }
                    }
                    // Reached only when the extra id is nonzero and no task has it. The setting
                    // defaults to 1, so monitoring is on unless it is set otherwise.
                    if (AppGlobals.getSettings().optInt("enable_monitor", 1) == 1) {
                        RuntimeException runtimeException = new RuntimeException("getNativeModelByInfo");
                        Context context = AppGlobals.getContext();
                        boolean debuggable = true;
                        try {
                            // flag 2 marks a debuggable app
                            if ((context.getApplicationInfo().flags & 2) == 0) {
                                debuggable = false;
                            }
                        } catch (Exception ignored) {
                            debuggable = false;
                        }
                        // A debuggable app throws CrashException wrapping the RuntimeException.
                        // Otherwise a JSON report with the message and the current stack trace is
                        // built.
                        if (debuggable) {
                            throw new CrashException(runtimeException);
                        }
                        JSONObject report = new JSONObject();
                        JsonUtils.put(report, "msg", "getNativeModelByInfo");
                        Throwable throwable = new Throwable();
                        String stack = null;
                        try {
                            stack = Log.getStackTraceString(throwable);
                        } catch (Exception ignored) {
                        }
                        JsonUtils.put(report, "stack", stack);
                        Objects.requireNonNull(AppGlobals.getMonitor());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (InstallTask nativeModel3 : this.nativeModels.values()) {
            if (nativeModel3 != null && TextUtils.equals(nativeModel3.downloadUrl, downloadInfo.url)) {
                return nativeModel3;
            }
        }
        return null;
    }

    /**
     * Returns the first task whose packageName equals the argument; null or empty input returns
     * null.
     */
    public InstallTask getNativeModelByPackageName(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        for (InstallTask nativeModel : nativeModels.values()) {
            if (nativeModel != null && packageName.equals(nativeModel.packageName)) {
                return nativeModel;
            }
        }
        return null;
    }

    /**
     * Sets packageName in place on each task with the given download URL and returns those tasks
     * by id. The result is empty if either argument is null or empty.
     */
    public Map<Long, InstallTask> updatePackageName(String downloadUrl, String packageName) {
        HashMap<Long, InstallTask> map = new HashMap<>();
        if (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(packageName)) {
            for (InstallTask nativeModel : this.nativeModels.values()) {
                if (nativeModel != null && TextUtils.equals(nativeModel.downloadUrl, downloadUrl)) {
                    nativeModel.packageName = packageName;
                    map.put(nativeModel.id, nativeModel);
                }
            }
        }
        return map;
    }

    /**
     * Synchronized on the instance. A task replaces any entry with the same id and is also saved
     * to NativeModelStore.
     */
    public synchronized void addNativeModel(InstallTask nativeModel) {
        nativeModels.put(nativeModel.id, nativeModel);
        NativeModelStore.Holder.instance.save(nativeModel);
    }

    /**
     * Loader and callback are never null: absent entries get new DefaultWorkSpecInfo and
     * DefaultRequestParams objects, which are not stored. viewModel stays null when none was put.
     */
    public ModelBundle getModelBundle(long id) {
        ModelBundle bundle = new ModelBundle();
        bundle.id = id;
        bundle.viewModel = viewModels.get(id);
        if ((bundle.loader = loaders.get(id)) == null) {
            bundle.loader = new DefaultWorkSpecInfo();
        }
        if ((bundle.callback = callbacks.get(id)) == null) {
            bundle.callback = new DefaultRequestParams();
        }
        return bundle;
    }

    public AppInfoProvider getViewModel(long id) {
        return viewModels.get(id);
    }

    /**
     * Null callbacks are ignored, so any existing entry for the id is kept.
     */
    public void putCallback(long id, RequestParams callback) {
        if (callback != null) {
            callbacks.put(id, callback);
        }
    }

    public void putLoader(long id, WorkSpecInfo loader) {
        if (loader != null) {
            loaders.put(id, loader);
        }
    }

    public void putViewModel(AppInfoProvider viewModel) {
        if (viewModel != null) {
            viewModels.put(viewModel.getId(), viewModel);
            if (viewModel.getModelListener() != null) {
                ModelListener listener = viewModel.getModelListener();
                viewModel.getId();
                Objects.requireNonNull(listener);
                ModelListener listener2 = viewModel.getModelListener();
                viewModel.getLabel();
                Objects.requireNonNull(listener2);
            }
        }
    }

    public void loadNativeModels() {
        // instance is static; the null cast only names its holder
        ((TaskExecutor.Holder) null).instance.execute(new Runnable() {
            @Override
            public void run() {
                if (!NativeModelManager.this.initialized) {
                    synchronized (NativeModelManager.class) {
                        if (!NativeModelManager.this.initialized) {
                            NativeModelManager.this.nativeModels.putAll(NativeModelStore.Holder.instance.loadAll());
                            NativeModelManager.this.initialized = true;
                        }
                    }
                }
            }
        }, true);
    }

    public InstallTask getNativeModel(long id) {
        return nativeModels.get(id);
    }

    /**
     * Holds the shared instance, created when this holder class is first initialized; the
     * constructor ignores its argument.
     */
    public static class InstanceHolder {
        public static NativeModelManager instance = new NativeModelManager(null);
    }
}
