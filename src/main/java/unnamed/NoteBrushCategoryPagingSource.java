/*
 * Converts the brush category rows of a Room paging query into NoteBrushCategoryData, one page per
 * convertRows call made by the superclass. Columns are found by name up front, and a missing one
 * fails at once; each row is then read by index. The owner argument is not kept.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.NoteBrushCategoryData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

/**
 * Maps each row of the NoteBrushCategory paging query of NoteResourceDaoImpl to a NoteBrushCategoryData.
 */
public class NoteBrushCategoryPagingSource extends LimitOffsetDataSource<NoteBrushCategoryData> {

    public NoteBrushCategoryPagingSource(Object owner, RoomDatabase databaseHelper, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(databaseHelper, query, inTransaction, registerObserver, tables);
    }

    @Override
    public List<NoteBrushCategoryData> convertRows(Cursor cursor) {
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
        int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
        int isFirstCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFirstCategory");
        ArrayList<NoteBrushCategoryData> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            NoteBrushCategoryData item = new NoteBrushCategoryData(cursor.getLong(idIndex), cursor.getLong(categoryIdIndex), cursor.getString(categoryNameIndex));
            // Any non-zero stored value counts as true: 1 or 2 give true, and only 0 gives false.
            // The flag is set after construction because the constructor does not take it.
            item.isFirstCategory = cursor.getInt(isFirstCategoryIndex) != 0;
            list.add(item);
        }
        return list;
    }
}
