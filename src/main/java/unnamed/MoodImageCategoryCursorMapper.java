/*
 * Turns the rows of a Room paging query into MoodImageCategoryData for the sticker category list.
 * The superclass runs the query one page at a time and hands each page's cursor to convertRows.
 * MoodImageCategoryMapper then turns that output into locked or unlocked categories.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.MoodImageCategoryData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

/**
 * Maps each cursor row to a MoodImageCategoryData. The constructor's owner argument is not stored.
 */
public class MoodImageCategoryCursorMapper extends LimitOffsetDataSource<MoodImageCategoryData> {

    public MoodImageCategoryCursorMapper(Object owner, RoomDatabase databaseHelper, RoomSQLiteQuery query, boolean useTransaction, boolean registerObserver, String... tables) {
        super(databaseHelper, query, useTransaction, registerObserver, tables);
    }

    @Override
    public List<MoodImageCategoryData> convertRows(Cursor cursor) {
        // Column positions are resolved by name once, before the loop, so each row is then read by
        // index.
        int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
        int columnIndex2 = CursorUtil.getColumnIndex(cursor, "categoryId");
        int columnIndex3 = CursorUtil.getColumnIndex(cursor, "categoryPreview");
        int columnIndex4 = CursorUtil.getColumnIndex(cursor, "isUnlock");
        int columnIndex5 = CursorUtil.getColumnIndex(cursor, "isVideoAd");
        ArrayList<MoodImageCategoryData> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Example: a row with isUnlock 0 and isVideoAd 1 passes both values through raw, and
            // MoodImageCategoryMapper then makes it a category that is locked and can be unlocked
            // by an ad.
            arrayList.add(new MoodImageCategoryData(cursor.getLong(columnIndex), cursor.getLong(columnIndex2), cursor.getString(columnIndex3), cursor.getInt(columnIndex4), cursor.getInt(columnIndex5)));
        }
        return arrayList;
    }
}
