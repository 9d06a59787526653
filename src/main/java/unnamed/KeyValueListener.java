/*
 * A listener told of a key together with its previous value on put and on remove.
 */
package unnamed;

/**
 * 带key的listener基类
 */
public interface KeyValueListener<K, V> {
    void onPut(K key, V oldValue);

    void onRemove(K key, V oldValue);
}
