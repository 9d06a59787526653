/*
 * Room paging data source: it runs a limit/offset query and turns each cursor page into
 * NoteBackgroundCategoryData objects built from the id, categoryId and categoryName columns. The
 * provider constructor argument is accepted but not stored.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.NoteBackgroundCategoryData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

public class NoteBackgroundCategoryDataMapper extends
        LimitOffsetDataSource<NoteBackgroundCategoryData> {

    public NoteBackgroundCategoryDataMapper(Object provider, RoomDatabase helper, RoomSQLiteQuery query,
            boolean notifyOnChange, boolean distinctChanges,
            String... tables) {
        // The base class runs the query per page and, with notifyOnChange, watches the listed
        // tables so the data source is invalidated when they change.
        super(helper, query, notifyOnChange, distinctChanges, tables);
    }

    @Override
    public List<NoteBackgroundCategoryData> convertRows(
            Cursor cursor) {
        // Column indices are looked up once per page, not once per row.
        final int columnIndex0 = CursorUtil.getColumnIndex(cursor, "id");
        final int columnIndex1 = CursorUtil.getColumnIndex(cursor, "categoryId");
        final int columnIndex2 = CursorUtil.getColumnIndex(cursor, "categoryName");

        // The list is sized to the cursor's row count, so it does not have to grow while rows are
        // added.
        final List<NoteBackgroundCategoryData> array = new ArrayList<>(cursor.getCount());

        while (cursor.moveToNext()) {
            // Only categoryName is checked for null; id and categoryId are read as primitive
            // longs.
            final long entity0 = cursor.getLong(columnIndex0);

            final long entity1 = cursor.getLong(columnIndex1);

            final String entity2 = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
            NoteBackgroundCategoryData item = new NoteBackgroundCategoryData(
                    entity0, entity1, entity2);
            array.add(item);
        }
        return array;
    }
}
