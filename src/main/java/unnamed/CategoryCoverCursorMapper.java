/*
 * Room paging source for the cover-category query. The base class fetches each page with LIMIT and
 * OFFSET and hands its cursor to convertRows, which builds one CategoryCoverCategoryData per row.
 * The coverList column holds text that the converter parses into the cover list, so each category
 * arrives with its covers already built.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.CategoryCoverCategoryData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

/**
 * Maps each row of the CategoryCoverCategory paging query of ShopDao_Impl to a CategoryCoverCategoryData.
 */
public class CategoryCoverCursorMapper extends LimitOffsetDataSource<CategoryCoverCategoryData> {
    /**
     * One converter per data source, reused for every row of every page.
     */
    public final DateConverter converter = new DateConverter(0);

    public CategoryCoverCursorMapper(Object owner, RoomDatabase databaseHelper, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(databaseHelper, query, inTransaction, registerObserver, tables);
    }

    @Override
    public List<CategoryCoverCategoryData> convertRows(Cursor cursor) {
        // Indexes are found by column name once per page; a missing column throws before any row
        // is built.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
        int previewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
        int isUnlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUnlock");
        int isVideoAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVideoAd");
        int coverListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverList");
        // Presized to this page's row count.
        ArrayList<CategoryCoverCategoryData> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Constructor order: id, categoryId, preview, isUnlock, isVideoAd, then the parsed
            // coverList. isUnlock and isVideoAd stay ints here, and CategoryCoverCategoryMapper
            // later turns them into the lock.
            CategoryCoverCategoryData item = new CategoryCoverCategoryData(cursor.getLong(idIndex), cursor.getLong(categoryIdIndex), cursor.getString(previewIndex), cursor.getInt(isUnlockIndex), cursor.getInt(isVideoAdIndex), converter.fromJson(cursor.getString(coverListIndex)));
            list.add(item);
        }
        return list;
    }
}
