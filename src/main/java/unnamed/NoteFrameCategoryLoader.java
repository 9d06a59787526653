/*
 * Room paged data source that reads note frame categories: the base class runs the limited query
 * over the given tables, and convertRows turns each returned cursor page into
 * NoteFrameCategoryData objects.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.NoteFrameCategoryData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

public class NoteFrameCategoryLoader extends LimitOffsetDataSource<NoteFrameCategoryData> {
    public NoteFrameCategoryLoader(Object factory, RoomDatabase databaseHelper, RoomSQLiteQuery pooledSqlQuery, boolean inTransaction, boolean registerObserverImmediately, String... tables) {
        // Database, query, transaction flag, observer flag and watched tables go straight to the
        // base class.
        super(databaseHelper, pooledSqlQuery, inTransaction, registerObserverImmediately, tables);
    }

    @Override // unnamed.CursorMapper
    public List<NoteFrameCategoryData> convertRows(Cursor cursor) {
        // Indexes are looked up by column name once per cursor, so the order of columns in the
        // query does not matter.
        int idIndex = CursorUtil.getColumnIndex(cursor, "id");
        int categoryIdIndex = CursorUtil.getColumnIndex(cursor, "categoryId");
        int categoryNameIndex = CursorUtil.getColumnIndex(cursor, "categoryName");
        // Presized to the cursor's row count, since one object is added per row.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        // From a fresh cursor, moveToNext visits every row in order and stops after the last.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            long categoryId = cursor.getLong(categoryIdIndex);
            // id and categoryId are read as longs; a SQL NULL categoryName stays null instead of
            // becoming text.
            arrayList.add(new NoteFrameCategoryData(id, categoryId, cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex)));
        }
        return arrayList;
    }
}
