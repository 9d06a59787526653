/*
 * Converts the note background rows of a Room paging query into NoteBackgroundData. The superclass
 * runs the query a page at a time and passes each page's cursor to convertRows. convertRows reads
 * every row by column index and parses the stored repeat coordinates through toFloats. The owner
 * argument is not kept.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.NoteBackgroundData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

/**
 * Maps each row of the NoteBackground paging query of NoteResourceDaoImpl to a NoteBackgroundData.
 */
public class NoteBackgroundPagingSource extends LimitOffsetDataSource<NoteBackgroundData> {

    public NoteBackgroundPagingSource(Object owner, RoomDatabase databaseHelper, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(databaseHelper, query, inTransaction, registerObserver, tables);
    }

    @Override
    public List<NoteBackgroundData> convertRows(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the query lacks a column, so a
        // renamed column fails on the first page instead of producing wrong values.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int backgroundIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundId");
        int bgTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bgType");
        int bgRepeatCoordinateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bgRepeatCoordinate");
        int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
        int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
        int isUnlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUnlock");
        int isVideoAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVideoAd");
        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
        ArrayList<NoteBackgroundData> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            NoteBackgroundData item = new NoteBackgroundData(cursor.getLong(idIndex), cursor.getLong(backgroundIdIndex), cursor.getInt(bgTypeIndex), toFloats(cursor.getString(bgRepeatCoordinateIndex)), cursor.getString(thumbIndex), cursor.getString(imageIndex), cursor.getInt(isUnlockIndex), cursor.getInt(isVideoAdIndex));
            // categoryId is not a constructor parameter, so it is set on the new item before the
            // item joins the list.
            item.categoryId = cursor.getLong(categoryIdIndex);
            list.add(item);
        }
        return list;
    }

    /**
     * The coordinates are stored comma-separated (see the NoteBackground insert).
     */
    private static List<Float> toFloats(String text) {
        ArrayList<Float> floats = new ArrayList<>();
        // split drops trailing empty pieces and the check skips inner ones: "0.5,,1," gives [0.5,
        // 1.0], and "" gives an empty list. A piece that is not a number throws
        // NumberFormatException.
        for (String part : text.split(",")) {
            if (!part.isEmpty()) {
                floats.add(Float.parseFloat(part));
            }
        }
        return floats;
    }
}
