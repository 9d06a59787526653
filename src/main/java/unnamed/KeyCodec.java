/*
 * Converts keys of type D to long ids and back, within minId and maxId.
 */
package unnamed;

public interface KeyCodec<D> {
  long toId(D key);

  D toKey(long id);

  long minId();

  long maxId();
}
