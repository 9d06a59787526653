/*
 * Converts the brush rows of a Room paging query into NoteBrushData. The superclass runs the query
 * a page at a time and calls convertRows with each page's cursor. Column positions are resolved
 * once per call, and every row is read by index. The owner argument is not kept.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.NoteBrushData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

/**
 * Maps each row of the NoteBrush paging query of NoteResourceDaoImpl to a NoteBrushData.
 */
public class NoteBrushPagingSource extends LimitOffsetDataSource<NoteBrushData> {

    /**
     * Hands the database, query, transaction flag, observer flag and table names to Room's
     * LimitOffsetDataSource. When registerObserver is set, that class invalidates the source once
     * any of the named tables changes.
     */
    public NoteBrushPagingSource(Object owner, RoomDatabase databaseHelper, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(databaseHelper, query, inTransaction, registerObserver, tables);
    }

    @Override
    public List<NoteBrushData> convertRows(Cursor cursor) {
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int brushIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brushId");
        int brushTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brushType");
        int previewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
        int lineTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lineType");
        int isSupportColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSupportColor");
        int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        int isUnlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUnlock");
        int isVideoAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVideoAd");
        int repTuyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "repTuy");
        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
        ArrayList<NoteBrushData> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // The ten values go in constructor order, and isSupportColor, isUnlock and isVideoAd
            // stay raw ints here. categoryId is set afterwards because the constructor does not
            // take it.
            NoteBrushData item = new NoteBrushData(cursor.getLong(idIndex), cursor.getLong(brushIdIndex), cursor.getInt(brushTypeIndex), cursor.getString(previewIndex), cursor.getInt(lineTypeIndex), cursor.getInt(isSupportColorIndex), cursor.getString(urlIndex), cursor.getInt(isUnlockIndex), cursor.getInt(isVideoAdIndex), cursor.getString(repTuyIndex));
            item.categoryId = cursor.getLong(categoryIdIndex);
            list.add(item);
        }
        return list;
    }
}
