/*
 * A Room limit-offset paging source whose convertRows turns each cursor row of a style-category
 * query into a TimerStyleCategoryData. LimitOffsetDataSource runs the query once per page and
 * hands the resulting cursor to convertRows.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.TimerStyleCategoryData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

/**
 * Maps each row of the TimerStyleCategory paging query of ShopDao_Impl to a TimerStyleCategoryData.
 */
public class TimerStyleCategoryCursorMapper extends LimitOffsetDataSource<TimerStyleCategoryData> {

    public TimerStyleCategoryCursorMapper(Object owner, RoomDatabase databaseHelper, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(databaseHelper, query, inTransaction, registerObserver, tables);
    }

    @Override
    public List<TimerStyleCategoryData> convertRows(Cursor cursor) {
        // Column indexes are resolved by name once, before the loop, and a missing column throws
        // instead of reading the wrong one.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
        int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
        // Sized to the row count so the list never grows while it fills; an empty cursor gives an
        // empty list.
        ArrayList<TimerStyleCategoryData> list = new ArrayList<>(cursor.getCount());
        // Reads rows in cursor order until moveToNext returns false, one item per row.
        while (cursor.moveToNext()) {
            TimerStyleCategoryData item = new TimerStyleCategoryData(cursor.getLong(idIndex), cursor.getLong(categoryIdIndex), cursor.getString(categoryNameIndex));
            list.add(item);
        }
        return list;
    }
}
