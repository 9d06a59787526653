/*
 * Turns each page of rows loaded by Room's limit-offset paging into NoteStickerCategoryData
 * objects, one per row. The stickerList column's JSON text is decoded through a converter held for
 * the source's whole lifetime.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.NoteStickerCategoryData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

/**
 * Maps each row of the NoteStickerCategory paging query of NoteResourceDaoImpl to a NoteStickerCategoryData.
 */
public class NoteStickerCategoryPagingSource extends LimitOffsetDataSource<NoteStickerCategoryData> {
    public final DateConverter converter = new DateConverter(4);

    public NoteStickerCategoryPagingSource(Object owner, RoomDatabase databaseHelper, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(databaseHelper, query, inTransaction, registerObserver, tables);
    }

    @Override
    public List<NoteStickerCategoryData> convertRows(Cursor cursor) {
        // Column positions are looked up once per page, before the loop. If a column is missing
        // from the query's result, the lookup throws rather than reading the wrong column.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int packageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageId");
        int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
        int stickerTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stickerType");
        int isUnlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUnlock");
        int isVideoAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVideoAd");
        int stickerListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stickerList");
        // The list is sized to the cursor's row count, so adding each row never grows it.
        ArrayList<NoteStickerCategoryData> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // isUnlock and isVideoAd are passed on as raw ints, not booleans. A NULL text column
            // comes back as null.
            NoteStickerCategoryData item = new NoteStickerCategoryData(cursor.getLong(idIndex), cursor.getLong(packageIdIndex), cursor.getString(packageNameIndex), cursor.getInt(stickerTypeIndex), cursor.getInt(isUnlockIndex), cursor.getInt(isVideoAdIndex), converter.fromJson(cursor.getString(stickerListIndex)));
            list.add(item);
        }
        return list;
    }
}
