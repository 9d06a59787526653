/*
 * Typed read access to preference values addressed by PreferenceKey, with a readiness flag and a
 * bus of type Labeled.
 */
package unnamed;

public interface PreferenceStore {

    /**
     * 是否有指定的key
     */
    boolean contains(PreferenceKey<?> key);

    /**
     * 获取指定的key对应的value
     */
    <V> V get(PreferenceKey<V> key);

    /**
     * 获取指定的key对应的int value
     */
    int getInt(PreferenceKey<Integer> key);

    <V> V getOrDefault(PreferenceKey<V> key);

    /**
     * @return 已就绪返回true
     */
    boolean isReady();

    /**
     * Returns the store's Labeled bus object.
     */
    Labeled getBus();

    /**
     * 获取指定key对应的value
     */
    <V> V getValue(PreferenceKey<V> key);
}
