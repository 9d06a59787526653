/*
 * Callback receiving either a Result or an error code, user string and throwable.
 */
package unnamed;

public interface ResultCallback3<T> {
  void onSuccess(Result<T> result);

  void onError(int errorCode, String user, Throwable throwable);
}
