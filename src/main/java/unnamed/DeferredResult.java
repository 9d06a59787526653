/*
 * Combines Future and ImageTarget for one result type, adding no members.
 */
package unnamed;

import java.util.concurrent.Future;

public interface DeferredResult<R> extends Future<R>, ImageTarget<R> {
}
