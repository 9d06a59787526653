/*
 * A Room paging source that turns each cursor row into a NoteStickerShopItemData. Column indices
 * are looked up by name once per call, before the rows are walked. Nullable text columns become
 * null, and the stickerList text is parsed into stickers through converter. categoryId is assigned
 * after construction because the constructor does not take it. The owner object is only stored.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.NoteStickerShopItemData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

public class NoteStickerShopCursorMapper extends LimitOffsetDataSource<NoteStickerShopItemData> {
    @Override public List<NoteStickerShopItemData> convertRows(Cursor cursor) {
        int index1 = CursorUtil.getColumnIndex(cursor, "id");
        int index2 = CursorUtil.getColumnIndex(cursor, "packageId");
        int index3 = CursorUtil.getColumnIndex(cursor, "packageName");
        int index4 = CursorUtil.getColumnIndex(cursor, "isUnlock");
        int index5 = CursorUtil.getColumnIndex(cursor, "isVideoAd");
        int index6 = CursorUtil.getColumnIndex(cursor, "borderColor");
        int index7 = CursorUtil.getColumnIndex(cursor, "buttonColor");
        int index8 = CursorUtil.getColumnIndex(cursor, "preview");
        int index9 = CursorUtil.getColumnIndex(cursor, "isNew");
        int index10 = CursorUtil.getColumnIndex(cursor, "stickerList");
        int index11 = CursorUtil.getColumnIndex(cursor, "categoryId");
        // The list is presized to the cursor's row count.
        final ArrayList<NoteStickerShopItemData> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            long j = cursor.getLong(index1);
            long j2 = cursor.getLong(index2);
            String str = null;
            String string = cursor.isNull(index3) ? null : cursor.getString(index3);
            // isUnlock, isVideoAd and isNew are read as raw ints and passed through unchanged.
            int i = cursor.getInt(index4);
            int i2 = cursor.getInt(index5);
            String string2 = cursor.isNull(index6) ? null : cursor.getString(index6);
            String string3 = cursor.isNull(index7) ? null : cursor.getString(index7);
            String string4 = cursor.isNull(index8) ? null : cursor.getString(index8);
            int i3 = cursor.getInt(index9);
            if (!cursor.isNull(index10)) {
                str = cursor.getString(index10);
            }
            // When the stickerList column is SQL NULL, str stays null and that null is what
            // reaches the converter.
            List<NoteStickerShopItemData.Sticker> stickers = converter.fromJson(str);
            NoteStickerShopItemData noteStickerShopItemData =
                new NoteStickerShopItemData(j, j2, string, i, i2, string2, string3, string4, i3, stickers);
            // categoryId is set on the built object because the constructor has no parameter for
            // it.
            noteStickerShopItemData.categoryId = cursor.getLong(index11);
            result.add(noteStickerShopItemData);
        }
        return result;
    }

    public final Object owner;
    /**
     * The converter is used only to parse the stickerList column.
     */
    public final DateConverter converter = new DateConverter(4);

    public NoteStickerShopCursorMapper(Object owner, RoomDatabase database, RoomSQLiteQuery sqlQuery,
                                boolean includeSubQueries, boolean skipMetaCursor,
                                String... tables) {
        super(database, sqlQuery, includeSubQueries, skipMetaCursor, tables);
        this.owner = owner;
    }
}
