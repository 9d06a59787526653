/*
 * Room paging source that turns the cursor rows of each page into MoodImageData objects;
 * LimitOffsetDataSource runs the query with limit and offset and passes each page's cursor to
 * convertRows.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.MoodImageData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

public class MoodImageCursorMapper extends LimitOffsetDataSource<MoodImageData> {

    public MoodImageCursorMapper(Object calendarQueryCallback, RoomDatabase databaseHelper, RoomSQLiteQuery pooledSqlQuery, boolean useTransaction, boolean registerObserver, String... tables) {
        super(databaseHelper, pooledSqlQuery, useTransaction, registerObserver, tables);
    }

    @Override
    public List<MoodImageData> convertRows(Cursor cursor) {
        // Column positions are looked up by name for each page, so the query may return its
        // columns in any order.
        int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
        int columnIndex2 = CursorUtil.getColumnIndex(cursor, "moodStickerId");
        int columnIndex3 = CursorUtil.getColumnIndex(cursor, "moodName");
        int columnIndex4 = CursorUtil.getColumnIndex(cursor, "stickerImage");
        int columnIndex5 = CursorUtil.getColumnIndex(cursor, "hint");
        int columnIndex6 = CursorUtil.getColumnIndex(cursor, "categoryId");
        // The list is presized to the row count, and rows are read from the cursor's current
        // position to its end.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // Text columns become null for SQL NULL cells. categoryId is set after construction
            // because the constructor takes only five values.
            MoodImageData moodImageData = new MoodImageData(cursor.getLong(columnIndex), cursor.getLong(columnIndex2), cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5));
            moodImageData.categoryId = cursor.getLong(columnIndex6);
            arrayList.add(moodImageData);
        }
        return arrayList;
    }
}
