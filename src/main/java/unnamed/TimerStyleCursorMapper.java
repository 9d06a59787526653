/*
 * A Room limit-offset paging source whose convertRows turns each cursor row of a timer-style query
 * into a TimerStyleData. LimitOffsetDataSource runs the query once per page and hands the
 * resulting cursor to convertRows.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.TimerStyleData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

/**
 * Maps each row of the TimerStyle paging query of ShopDao_Impl to a TimerStyleData.
 */
public class TimerStyleCursorMapper extends LimitOffsetDataSource<TimerStyleData> {

    public TimerStyleCursorMapper(Object owner, RoomDatabase databaseHelper, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(databaseHelper, query, inTransaction, registerObserver, tables);
    }

    @Override
    public List<TimerStyleData> convertRows(Cursor cursor) {
        // All seven column indexes are resolved by name before the loop; any missing column throws
        // before a row is read.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int bgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bgId");
        int previewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
        int isUnlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUnlock");
        int isVideoAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVideoAd");
        int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
        // Sized to the row count so the list never grows while it fills; an empty cursor gives an
        // empty list.
        ArrayList<TimerStyleData> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // isUnlock and isVideoAd stay ints, the 0 and 1 flags that TimerStyleMapper compares
            // against.
            TimerStyleData item = new TimerStyleData(cursor.getLong(idIndex), cursor.getLong(bgIdIndex), cursor.getString(previewIndex), cursor.getInt(isUnlockIndex), cursor.getInt(isVideoAdIndex), cursor.getString(urlIndex));
            // parentId is not a constructor argument, so it is set on the field after the item is
            // built.
            item.parentId = cursor.getLong(parentIdIndex);
            list.add(item);
        }
        return list;
    }
}
