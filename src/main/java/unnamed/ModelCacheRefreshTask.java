/*
 * Refreshes on-device model definitions. It reads the cached models JSON and its fetch time from
 * private shared preferences, and reuses the cache when model requests are enabled, the cache is
 * non-empty and it is recent. Otherwise it fetches new models and stores them with the current
 * time. The chosen JSON is then loaded into ModelStore.INSTANCE and reloaded. Each ModelStore step
 * is skipped when ExceptionReporter.isTracked is true for it, and caught throwables go to
 * ExceptionReporter.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.internal.FeatureManager;

import org.json.JSONObject;

public final class ModelCacheRefreshTask implements Runnable {
    public static final ModelCacheRefreshTask INSTANCE = new ModelCacheRefreshTask();

    public ModelCacheRefreshTask() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The whole run is skipped when ExceptionReporter.isTracked is true for this task.
        if (ExceptionReporter.isTracked(this)) {
            return;
        }
        try {
            SdkValidator.ensureInitialized();
            Context context = AppContextProvider.applicationContext;
            boolean cacheValid = false;
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
            JSONObject fetched = null;
            String string = sharedPreferences.getString("models", null);
            JSONObject models;
            // A missing or empty string gives an empty object; its length of 0 fails the check
            // below and forces a fetch.
            if (string != null && string.length() != 0) {
                models = new JSONObject(string);
            } else {
                models = new JSONObject();
            }
            // 0 means no fetch time was stored; the j != 0 test stops such a cache from counting
            // as recent.
            long j = sharedPreferences.getLong("model_request_timestamp", 0L);
            // Breaking out of this block skips the fetch and loads the cached models unchanged.
            refresh:
            {
                if (FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest) && models.length() != 0) {
                    ModelStore modelStore = ModelStore.INSTANCE;
                    if (!ExceptionReporter.isTracked(ModelStore.class)) {
                        try {
                            if (!ExceptionReporter.isTracked(modelStore) && j != 0L) {
                                try {
                                    // cached models stay valid for three days
                                    if (System.currentTimeMillis() - j < 259200000) {
                                        cacheValid = true;
                                    }
                                } catch (Throwable th) {
                                    ExceptionReporter.reportException(th, modelStore);
                                }
                            }
                        } catch (Throwable th) {
                            ExceptionReporter.reportException(th, ModelStore.class);
                        }
                    }
                    if (cacheValid) {
                        break refresh;
                    }
                }
                ModelStore modelStore = ModelStore.INSTANCE;
                if (!ExceptionReporter.isTracked(ModelStore.class)) {
                    try {
                        fetched = modelStore.fetch();
                    } catch (Throwable th) {
                        ExceptionReporter.reportException(th, ModelStore.class);
                    }
                }
                // A failed or skipped fetch ends the run here, so nothing is loaded, not even an
                // older cached copy.
                if (fetched == null) {
                    return;
                }
                // The timestamp is written only after a successful fetch, so a failed fetch leaves
                // the previous time in place; apply writes to disk asynchronously.
                sharedPreferences.edit().putString("models", fetched.toString()).putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                models = fetched;
            }
            ModelStore modelStore2 = ModelStore.INSTANCE;
            // The models are loaded first and then reload runs, so reload works on the newly
            // chosen JSON.
            ModelStore.load(modelStore2, models);
            if (!ExceptionReporter.isTracked(ModelStore.class)) {
                try {
                    modelStore2.reload();
                } catch (Throwable th2) {
                    ExceptionReporter.reportException(th2, ModelStore.class);
                }
            }
        } catch (Exception unused) {
        } catch (Throwable th3) {
            // Plain exceptions are swallowed silently above; only other throwables, such as
            // Errors, are reported against this task.
            ExceptionReporter.reportException(th3, this);
        }
    }
}
