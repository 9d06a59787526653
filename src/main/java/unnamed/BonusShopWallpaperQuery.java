/*
 * Room LimitOffsetDataSource that turns each page of a wallpaper query's rows into
 * BonusShopWallpaperData. The base class runs the query with LIMIT and OFFSET for each page and
 * hands the cursor to convertRows. When registerObserver is true, the given tables are watched,
 * and a change invalidates the source so the list reloads.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.BonusShopWallpaperData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

/**
 * Maps each row of the BonusShopWallpaper paging query to a BonusShopWallpaperData.
 */
public class BonusShopWallpaperQuery extends LimitOffsetDataSource<BonusShopWallpaperData> {
    public BonusShopWallpaperQuery(Object owner, RoomDatabase databaseHelper, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserver, String... tables) {
        // inTransaction makes the base class read the count and the rows inside one transaction.
        super(databaseHelper, query, inTransaction, registerObserver, tables);
    }

    @Override
    public List<BonusShopWallpaperData> convertRows(Cursor cursor) {
        // Column indexes are looked up by name once per page, so the column order in the SQL does
        // not matter. A missing column throws before any row is read.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int wallPaperIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallPaperId");
        int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
        int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
        int goldProductIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "goldProductId");
        int goldPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "goldPrice");
        int isUnlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUnlock");
        // Presized to the cursor's row count, which for one page is at most the page size.
        ArrayList<BonusShopWallpaperData> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Arguments follow the data class's order: id, wallPaperId, thumb, image,
            // goldProductId, goldPrice, isUnlock. A NULL integer column reads as 0 through getLong
            // or getInt.
            arrayList.add(new BonusShopWallpaperData(cursor.getLong(idIndex), cursor.getLong(wallPaperIdIndex), cursor.getString(thumbIndex),
                    cursor.getString(imageIndex), cursor.getLong(goldProductIdIndex), cursor.getInt(goldPriceIndex), cursor.getInt(isUnlockIndex)));
        }
        return arrayList;
    }
}
