/*
 * Converts each page of rows loaded by Room's limit-offset paging into NoteTextFontData objects,
 * one per row. Every field is read straight from its column with no conversion.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.NoteTextFontData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

/**
 * Maps each row of the NoteTextFont paging query of NoteResourceDaoImpl to a NoteTextFontData.
 */
public class NoteTextFontPagingSource extends LimitOffsetDataSource<NoteTextFontData> {

    public NoteTextFontPagingSource(Object owner, RoomDatabase databaseHelper, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(databaseHelper, query, inTransaction, registerObserver, tables);
    }

    @Override
    public List<NoteTextFontData> convertRows(Cursor cursor) {
        // Column positions are resolved once per page. A column absent from the query's result
        // throws here.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int fontIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontId");
        int previewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
        int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        int isUnlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUnlock");
        int isVideoAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVideoAd");
        // The list is presized to this page's row count.
        ArrayList<NoteTextFontData> list = new ArrayList<>(cursor.getCount());
        // A fresh cursor starts before its first row, so moveToNext visits each row exactly once.
        while (cursor.moveToNext()) {
            // isUnlock and isVideoAd stay ints, and preview and url come back null for NULL
            // columns.
            NoteTextFontData item = new NoteTextFontData(cursor.getLong(idIndex), cursor.getLong(fontIdIndex), cursor.getString(previewIndex), cursor.getString(urlIndex), cursor.getInt(isUnlockIndex), cursor.getInt(isVideoAdIndex));
            list.add(item);
        }
        return list;
    }
}
