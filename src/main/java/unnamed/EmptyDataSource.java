/*
 * Stands in as a DataSource with no content: openStream and lookup return null, length reports 0,
 * and close and reset do nothing.
 */
package unnamed;

import java.io.InputStream;

public class EmptyDataSource implements DataSource {
    @Override
    public InputStream openStream() {
        return null;
    }

    @Override
    public String lookup(String key) {
        return null;
    }

    @Override
    public int length() {
        return 0;
    }

    @Override
    public void close() {
    }

    @Override
    public void reset() {
    }
}
