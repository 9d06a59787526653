package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.MoodImageData;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each cursor row to a MoodImageData. The constructor's callback argument is not stored.
 */
public class MoodImageCursorMapper extends CursorMapper<MoodImageData> {

    public MoodImageCursorMapper(CalendarQueryCallback calendarQueryCallback, DatabaseHelper databaseHelper, PooledSqlQuery pooledSqlQuery, boolean useTransaction, boolean registerObserver, String... tables) {
        super(databaseHelper, pooledSqlQuery, useTransaction, registerObserver, tables);
    }

    @Override
    public List<MoodImageData> convertRows(Cursor cursor) {
        // Column indices are resolved once, before the loop, rather than once per row.
        int columnIndex = CursorUtils.getColumnIndex(cursor, "id");
        int columnIndex2 = CursorUtils.getColumnIndex(cursor, "moodStickerId");
        int columnIndex3 = CursorUtils.getColumnIndex(cursor, "moodName");
        int columnIndex4 = CursorUtils.getColumnIndex(cursor, "stickerImage");
        int columnIndex5 = CursorUtils.getColumnIndex(cursor, "hint");
        int columnIndex6 = CursorUtils.getColumnIndex(cursor, "categoryId");
        // The list is presized to the cursor's row count. Rows are read from the cursor's current
        // position onward.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // moodName, stickerImage and hint can be null. The id columns are read as plain longs.
            MoodImageData moodImageData = new MoodImageData(cursor.getLong(columnIndex), cursor.getLong(columnIndex2), cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5));
            // categoryId is not a constructor argument, so it is set after construction.
            moodImageData.categoryId = cursor.getLong(columnIndex6);
            arrayList.add(moodImageData);
        }
        return arrayList;
    }
}
