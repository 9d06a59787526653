/*
 * Static slots holding a reflected Method, a fetched flag and a lock object.
 */
package unnamed;

import java.lang.reflect.Method;

public class ReflectionCache {
    public static Method cachedMethod;
    public static boolean cachedMethodFetched;
    public static final Object lock = new Object();
}
