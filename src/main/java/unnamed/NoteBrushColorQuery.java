/*
 * Room paging source that turns each page's cursor into NoteBrushColorData rows holding id,
 * colorId and color.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.NoteBrushColorData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

public class NoteBrushColorQuery extends LimitOffsetDataSource<NoteBrushColorData> {

    public NoteBrushColorQuery(Object operator, RoomDatabase database, RoomSQLiteQuery pooledQuery, boolean notificationEnabled, boolean transactionEnabled, String... tables) {
        super(database, pooledQuery, notificationEnabled, transactionEnabled, tables);
    }

    @Override
    public List<NoteBrushColorData> convertRows(Cursor cursor) {
        // Column indices are looked up once per page, and a missing column throws instead of a
        // wrong field being read.
        final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int colorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorId");
        final int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
        // Capacity matches the cursor's row count, so the list never grows while it is being
        // filled.
        final ArrayList<NoteBrushColorData> dst = new ArrayList<>(cursor.getCount());
        // Reads from the cursor's current position onward; an empty cursor yields an empty list.
        while (cursor.moveToNext()) {
            final long id = cursor.getLong(idIndex);
            final long colorId = cursor.getLong(colorIdIndex);
            final String color;
            // A NULL color stays null rather than being read as a string, while id and colorId are
            // read directly as longs.
            if (cursor.isNull(colorIndex)) {
                color = null;
            } else {
                color = cursor.getString(colorIndex);
            }
            final NoteBrushColorData element = new NoteBrushColorData(id, colorId, color);
            dst.add(element);
        }
        return dst;
    }
}
