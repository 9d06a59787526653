/*
 * Contract for fetching a DataSource from an int, a string and a list of HTTP headers, failing
 * with IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface HttpDownloader {
    DataSource downloadWithConnection(int i, String str, List<HttpHeader> list) throws IOException;
}
