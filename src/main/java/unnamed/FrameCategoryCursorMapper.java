/*
 * A Room LimitOffsetDataSource whose convertRows turns each row of the paged cursor into a
 * FrameCategoryData. The superclass runs the limited query for each page and hands the cursor
 * here. The constructor forwards everything except its first argument.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.FrameCategoryData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

/**
 * Maps each row of the FrameCategory paging query of ShopDao_Impl to a FrameCategoryData.
 */
public class FrameCategoryCursorMapper extends LimitOffsetDataSource<FrameCategoryData> {

    /**
     * owner is neither forwarded nor stored; only the database, query, flags and table names reach
     * LimitOffsetDataSource.
     */
    public FrameCategoryCursorMapper(Object owner, RoomDatabase databaseHelper, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(databaseHelper, query, inTransaction, registerObserver, tables);
    }

    @Override
    public List<FrameCategoryData> convertRows(Cursor cursor) {
        // Column indexes are resolved once, before the loop. getColumnIndexOrThrow throws
        // IllegalArgumentException if the query result lacks any of the three columns.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int classifyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "classifyId");
        int classifyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "classifyName");
        // Capacity is taken from getCount so the list does not grow. Reading starts with
        // moveToNext, which expects the cursor before its first row; an empty cursor yields an
        // empty list.
        ArrayList<FrameCategoryData> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            FrameCategoryData item = new FrameCategoryData(cursor.getLong(idIndex), cursor.getLong(classifyIdIndex), cursor.getString(classifyNameIndex));
            list.add(item);
        }
        return list;
    }
}
