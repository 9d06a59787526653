package unnamed;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.util.TableInfo;

/**
 * R8 outline of the generated schema checks: puts the last column, then makes the (empty)
 * foreign-key set of the given capacity.
 */
public final class ColumnUtil {
    public static HashSet putAndCreateSet(HashMap<String, TableInfo.Column> columns, String name, TableInfo.Column column, int capacity) {
        columns.put(name, column);
        return new HashSet(capacity);
    }
}
