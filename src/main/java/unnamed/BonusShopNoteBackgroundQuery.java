/*
 * Room paging source that turns each page of rows from the given query into
 * BonusShopNoteBackgroundData objects. LimitOffsetDataSource runs the query page by page and hands
 * each page's cursor to convertRows.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.BonusShopNoteBackgroundData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

public class BonusShopNoteBackgroundQuery extends LimitOffsetDataSource<BonusShopNoteBackgroundData> {
    /**
     * The owner argument is not passed on. The other arguments go to LimitOffsetDataSource, and
     * the table names are the ones it watches for invalidation when registerObserver is true.
     */
    public BonusShopNoteBackgroundQuery(Object owner, RoomDatabase databaseHelper, RoomSQLiteQuery pooledSqlQuery, boolean inTransaction, boolean registerObserver, String... tables) {
        super(databaseHelper, pooledSqlQuery, inTransaction, registerObserver, tables);
    }

    @Override
    public List<BonusShopNoteBackgroundData> convertRows(Cursor cursor) {
        // Column indexes are looked up by name once per page. getColumnIndexOrThrow fails if the
        // query does not return any one of these six columns.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int backgroundIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundId");
        int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
        int goldProductIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "goldProductId");
        int goldPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "goldPrice");
        int isUnlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUnlock");
        // The list is sized to the cursor's row count, and the loop reads forward from the
        // cursor's current position with moveToNext.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            long backgroundId = cursor.getLong(backgroundIdIndex);
            // Only thumb is read with a null check. The numeric columns are read directly, and
            // isUnlock stays an int rather than becoming a boolean.
            String thumb = cursor.isNull(thumbIndex) ? null : cursor.getString(thumbIndex);
            long goldProductId = cursor.getLong(goldProductIdIndex);
            int goldPrice = cursor.getInt(goldPriceIndex);
            arrayList.add(new BonusShopNoteBackgroundData(id, backgroundId, thumb, goldProductId, goldPrice, cursor.getInt(isUnlockIndex)));
        }
        return arrayList;
    }
}
