/*
 * Turns the rows of a Room query cursor into BonusShopDiaryFrameData objects for a paged list. The
 * superclass runs the query and handles limit and offset paging, and it hands each page's cursor
 * to convertRows, which reads every row from the cursor's current position to its end. The column
 * positions are looked up by name once per page rather than once per row.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.BonusShopDiaryFrameData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

public class BonusDiaryFrameLoader extends LimitOffsetDataSource<BonusShopDiaryFrameData> {
    /**
     * The database, query, transaction flag, observer flag and table names all go straight to
     * LimitOffsetDataSource, which uses the table names to know which changes invalidate the data.
     * The owner argument is not stored.
     */
    public BonusDiaryFrameLoader(Object owner, RoomDatabase databaseHelper, RoomSQLiteQuery getBonusShopDiaryFrameDataListByClassifyId, boolean inTransaction, boolean registerObserver, String... strings) {
        super(databaseHelper, getBonusShopDiaryFrameDataListByClassifyId, inTransaction, registerObserver, strings);
    }

    @Override
    public List<BonusShopDiaryFrameData> convertRows(Cursor cursor) {
        // Indexes are resolved by column name, so the query may return its columns in any order,
        // as long as it returns each name used here.
        final int cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
        final int cursorIndexOfTemplateId = CursorUtil.getColumnIndex(cursor, "templateId");
        final int cursorIndexOfPreview = CursorUtil.getColumnIndex(cursor, "preview");
        final int cursorIndexOfUrl = CursorUtil.getColumnIndex(cursor, "url");
        final int cursorIndexOfTemplateClassifyId = CursorUtil.getColumnIndex(cursor, "templateClassifyId");
        final int cursorIndexOfGoldProductId = CursorUtil.getColumnIndex(cursor, "goldProductId");
        final int cursorIndexOfGoldPrice = CursorUtil.getColumnIndex(cursor, "goldPrice");
        final int cursorIndexOfIsUnlock = CursorUtil.getColumnIndex(cursor, "isUnlock");
        // The list is sized from the row count, so a page of 20 rows never has to grow the backing
        // array.
        List<BonusShopDiaryFrameData> result = new ArrayList<>(cursor.getCount());
        while(cursor.moveToNext()) {
            final long id;
            final long templateId;
            final String preview;
            final String url;
            final long templateClassifyId;
            final long goldProductId;
            final int goldPrice;
            final int isUnlock;
            final BonusShopDiaryFrameData _item;
            id = cursor.getLong(cursorIndexOfId);
            templateId = cursor.getLong(cursorIndexOfTemplateId);
            // Only preview and url are checked for SQL NULL and can become Java null. The other
            // columns are read straight into primitives with no null check.
            if (cursor.isNull(cursorIndexOfPreview)) {
                preview = null;
            }
            else {
                preview = cursor.getString(cursorIndexOfPreview);
            }
            if (cursor.isNull(cursorIndexOfUrl)) {
                url = null;
            }
            else {
                url = cursor.getString(cursorIndexOfUrl);
            }
            templateClassifyId = cursor.getLong(cursorIndexOfTemplateClassifyId);
            goldProductId = cursor.getLong(cursorIndexOfGoldProductId);
            goldPrice = cursor.getInt(cursorIndexOfGoldPrice);
            isUnlock = cursor.getInt(cursorIndexOfIsUnlock);
            // The constructor takes its arguments in the same order as the columns are read: id,
            // templateId, preview, url, templateClassifyId, goldProductId, goldPrice, isUnlock.
            _item = new BonusShopDiaryFrameData(id, templateId, preview, url, templateClassifyId, goldProductId, goldPrice, isUnlock);
            result.add(_item);
        }
        return result;
    }
}
