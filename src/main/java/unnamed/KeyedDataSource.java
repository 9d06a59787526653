/*
 * Abstract k10 data source whose subclasses map an item to its key and load pages after, before or
 * from an initial key, delivering them to a zx1.a receiver.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class KeyedDataSource<Key, Value> extends k10<Key, Value> {
    @Override
    public boolean c() {
        return true;
    }

    public abstract Key getKey(int i, Value value);

    public abstract void loadAfter(int i, Value value, int i2, Executor executor, zx1.a<Value> receiver);

    public abstract void loadBefore(int i, Value value, int i2, Executor executor, zx1.a<Value> receiver);

    public abstract void loadInitial(Key key, int i, int i2, boolean enabled, Executor executor, zx1.a<Value> receiver);
}
