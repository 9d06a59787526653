/*
 * Keeps converter entries grouped under string keys and reports which target types can be reached
 * from a source type. listenersFor creates and returns the list for a key, which callers fill.
 * findTargets scans each key's list in the order keys were first requested. Both methods are
 * synchronized on the registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConverterRegistry {

    public static class ConverterEntry<T, R> {
        public final Class<T> fromType;
        public final Class<R> toType;
        public final Converter<T, R> converter;

        public ConverterEntry(Class<T> fromType, Class<R> toType, Converter<T, R> c) {
            this.fromType = fromType;
            this.toType = toType;
            this.converter = c;
        }

        public boolean matches(Class<?> fromClazz, Class<?> toClazz) {
            // The source must be a subtype of fromType and the requested target a supertype of
            // toType. An entry from Number to Integer matches (Integer.class, Number.class) and
            // yields Integer.class.
            return fromType.isAssignableFrom(fromClazz) && toClazz.isAssignableFrom(toType);
        }
    }

    public final List<String> keys = new ArrayList<>();
    public final Map<String, List<ConverterEntry<?, ?>>> listeners = new HashMap<>();

    public final synchronized List<ConverterEntry<?, ?>> listenersFor(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<ConverterEntry<?, ?>> list = listeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(key, list);
        }
        // Returns the stored list itself, so entries added to it are seen by findTargets.
        return list;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<Class<R>> findTargets(Class<T> fromClass, Class<R> toClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String key : keys) {
            List<ConverterEntry<?, ?>> keyListeners = listeners.get(key);
            if (keyListeners == null) {
                continue;
            }
            for (ConverterEntry<?, ?> listener : keyListeners) {
                if (listener.matches(fromClass, toClass) && !result.contains(listener.toType)) {
                    result.add((Class<R>) listener.toType);
                }
            }
        }
        return result;
    }
}
