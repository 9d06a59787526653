/*
 * A Room LimitOffsetDataSource that pages category sticker categories. Room runs the query for
 * each page and passes the cursor to convertRows, which reads every row into a
 * CategoryStickerCategoryData. The stickerList column holds JSON text, which the shared converter
 * turns back into the sticker list.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.CategoryStickerCategoryData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

/**
 * Maps each row of the CategoryStickerCategory paging query of ShopDao_Impl to a CategoryStickerCategoryData.
 */
public class CategoryStickerCursorMapper extends LimitOffsetDataSource<CategoryStickerCategoryData> {
    /**
     * Made once per data source and reused by every convertRows call.
     */
    public final DateConverter converter = new DateConverter(2);

    /**
     * The other arguments go to LimitOffsetDataSource, which runs the query with a limit and
     * offset per page and, when registerObserver is set, watches the given tables for changes.
     */
    public CategoryStickerCursorMapper(Object owner, RoomDatabase databaseHelper, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(databaseHelper, query, inTransaction, registerObserver, tables);
    }

    @Override
    public List<CategoryStickerCategoryData> convertRows(Cursor cursor) {
        // Indices are looked up once per cursor, not per row. A missing column throws
        // IllegalArgumentException instead of reading the wrong field.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int isUnlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUnlock");
        int isVideoAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVideoAd");
        int stickerListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stickerList");
        // Sized to the cursor's row count so the list does not grow while it fills.
        ArrayList<CategoryStickerCategoryData> list = new ArrayList<>(cursor.getCount());
        // The cursor starts before its first row, so each row is read once and an empty cursor
        // gives an empty list.
        while (cursor.moveToNext()) {
            CategoryStickerCategoryData item = new CategoryStickerCategoryData(cursor.getLong(idIndex), cursor.getLong(categoryIdIndex), cursor.getString(nameIndex), cursor.getInt(isUnlockIndex), cursor.getInt(isVideoAdIndex), converter.fromJson(cursor.getString(stickerListIndex)));
            list.add(item);
        }
        return list;
    }
}
