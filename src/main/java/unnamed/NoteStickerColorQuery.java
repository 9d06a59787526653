/*
 * A paged source that turns Room query rows into NoteStickerColorData. The first constructor
 * argument is ignored, and the remaining arguments go to LimitOffsetDataSource, which passes each
 * page's cursor to convertRows.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.NoteStickerColorData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

public class NoteStickerColorQuery extends LimitOffsetDataSource<NoteStickerColorData> {
    public NoteStickerColorQuery(Object callable, RoomDatabase databaseHelper, RoomSQLiteQuery pooledSqlQuery, boolean z, boolean z2, String... strArr) {
        super(databaseHelper, pooledSqlQuery, z, z2, strArr);
    }

    @Override
    public List<NoteStickerColorData> convertRows(Cursor cursor) {
        // The column indexes are resolved once per cursor, and a missing column throws.
        int a = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int a2 = CursorUtil.getColumnIndexOrThrow(cursor, "colorId");
        int a3 = CursorUtil.getColumnIndexOrThrow(cursor, "color");
        // The list is pre-sized to the cursor's row count.
        ArrayList<NoteStickerColorData> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // id and colorId are read as longs, and a null color column stays null instead of
            // becoming a string.
            arrayList.add(new NoteStickerColorData(cursor.getLong(a), cursor.getLong(a2), cursor.isNull(a3) ? null : cursor.getString(a3)));
        }
        return arrayList;
    }
}
