/*
 * Holds saved-state values by key and, through provider, flattens them into a Bundle with parallel
 * "keys" and "values" lists. On each save, every registered entry in providers is asked for its
 * Bundle. That result is checked against SUPPORTED_TYPES and then handed to a matching
 * SavedStateLiveData in restoredValues if one exists, or stored in values otherwise.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SavedStateHandleStore {

    /**
     * Allowed runtime classes for a saved value. The check uses isInstance, so subclasses of these
     * classes also pass.
     */
    public static final Class[] SUPPORTED_TYPES = {
            boolean.class,
            boolean[].class,
            double.class,
            double[].class,
            int.class,
            int[].class,
            long.class,
            long[].class,
            String.class,
            String[].class,
            Binder.class,
            Bundle.class,
            byte.class,
            byte[].class,
            char.class,
            char[].class,
            CharSequence.class,
            CharSequence[].class,
            ArrayList.class,
            float.class,
            float[].class,
            Parcelable.class,
            Parcelable[].class,
            Serializable.class,
            short.class,
            short[].class,
            SparseArray.class,
            Size.class,
            SizeF.class
    };

    /**
     * Named sub-providers whose output is collected under their key on every save.
     */
    public final Map<String, androidx.savedstate.a.b> providers = new HashMap<>();
    public final Map<String, Object> values;
    public final Map<String, Object> restoredValues;
    public final androidx.savedstate.a.b provider = new androidx.savedstate.a.b() {
        @Override
        public Bundle a() {
            // Iterates over a copy so a provider that registers or removes providers during the
            // loop does not break the iteration.
            for (Map.Entry<String, androidx.savedstate.a.b> entry : new HashMap<>(providers).entrySet()) {
                Bundle bundle = entry.getValue().a();
                String key = entry.getKey();
                // A null result skips the type check and is stored as null.
                if (bundle != null) {
                    boolean supported = false;
                    for (Class type : SUPPORTED_TYPES) {
                        if (type.isInstance(bundle)) {
                            supported = true;
                            break;
                        }
                    }
                    if (!supported) {
                        // One unsupported value aborts the whole save with this exception.
                        throw new IllegalArgumentException("Can't put value with type " + bundle.getClass() + " into saved state");
                    }
                }
                // Every value in restoredValues must be a SavedStateLiveData, or this cast throws.
                SavedStateLiveData liveData = (SavedStateLiveData) restoredValues.get(key);
                if (liveData != null) {
                    liveData.setValue(bundle);
                } else {
                    values.put(key, bundle);
                }
            }
            Set<String> keySet = values.keySet();
            ArrayList keys = new ArrayList<>(keySet.size());
            ArrayList value = new ArrayList<>(keys.size());
            for (String key : keySet) {
                keys.add(key);
                value.add(values.get(key));
            }
            Bundle res = new Bundle();
            // The two lists are built in the same loop, so index i of "values" belongs to index i
            // of "keys".
            res.putParcelableArrayList("keys", keys);
            res.putParcelableArrayList("values", value);
            return res;
        }
    };

    public SavedStateHandleStore() {
        values = new HashMap<>();
        restoredValues = new HashMap<>();
    }

    public SavedStateHandleStore(Map<String, Object> map) {
        // Copies the map, so later changes to the caller's map do not reach the store.
        values = new HashMap<>(map);
        restoredValues = new HashMap<>();
    }
}
