/*
 * Store of values addressed by position, with typed reads, removal and clearing.
 */
package unnamed;

public interface ValueStore {
  void removeAt(int position);

  void clear();

  <T> T get(final int position, final Class<T> type);

  <T> T getOrDefault(final int position, final Class<T> type);

  <T> void put(T valueStoreItem);
}
