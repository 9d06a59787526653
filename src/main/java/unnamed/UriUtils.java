/*
 * Returns the URL's path, followed by '?' and the query when a query exists.
 */
package unnamed;

public final class UriUtils {
    public static final String getPathAndQuery(Url url) {
        String path = url.path();
        String query = url.query();
        return query != null ? path + '?' + query : path;
    }
}
