/*
 * Pages WorkStickerShopItemData out of Room with a limit/offset data source. The base class runs
 * the query one page at a time and hands each cursor to convertRows, which builds one item per
 * row. The stickerList column is text parsed by the converter. categoryId is set after
 * construction because the constructor does not take it.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.WorkStickerShopItemData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

/**
 * Maps each row of the WorkStickerShopItem paging query of ShopDao_Impl to a WorkStickerShopItemData.
 */
public class WorkStickerShopItemCursorMapper extends LimitOffsetDataSource<WorkStickerShopItemData> {
    /**
     * One converter serves the whole data source and is reused for every row.
     */
    public final DateConverter converter = new DateConverter(6);

    /**
     * The arguments after owner go unchanged to LimitOffsetDataSource, which watches the given
     * tables for changes when registerObserver is set.
     */
    public WorkStickerShopItemCursorMapper(Object owner, RoomDatabase databaseHelper, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(databaseHelper, query, inTransaction, registerObserver, tables);
    }

    @Override
    public List<WorkStickerShopItemData> convertRows(Cursor cursor) {
        // Column indexes are looked up by name once per page; getColumnIndexOrThrow throws
        // IllegalArgumentException if the query lacks a column.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int packageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageId");
        int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
        int isUnlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUnlock");
        int isVideoAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVideoAd");
        int previewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
        int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNew");
        int stickerListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stickerList");
        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
        // The list is sized from the cursor's row count, so an empty cursor gives an empty list.
        ArrayList<WorkStickerShopItemData> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            WorkStickerShopItemData item = new WorkStickerShopItemData(cursor.getLong(idIndex), cursor.getLong(packageIdIndex), cursor.getString(packageNameIndex), cursor.getInt(isUnlockIndex), cursor.getInt(isVideoAdIndex), cursor.getString(previewIndex), cursor.getInt(isNewIndex), converter.fromJson(cursor.getString(stickerListIndex)));
            item.categoryId = cursor.getLong(categoryIdIndex);
            list.add(item);
        }
        return list;
    }
}
