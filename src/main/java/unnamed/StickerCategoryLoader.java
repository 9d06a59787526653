/*
 * Room paging data source that turns each cursor row into a StickerCategoryData. Column indexes
 * are looked up by name once per page of rows. The stickerList column, stored as text, is
 * converted to a sticker list by a DateConverter before each row object is built.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.StickerCategoryData;
import com.dornenex.toxx.data.data.WorkStickerShopItemData;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
public class StickerCategoryLoader extends LimitOffsetDataSource<StickerCategoryData>{

   public final Object parent;
   /**
    * Created once per loader and reused for every row.
    */
   public final DateConverter converter = new DateConverter(6);

   public StickerCategoryLoader(Object parent, RoomDatabase databaseHelper, RoomSQLiteQuery query, boolean inTransaction, boolean registerObserver, String... tables) {
      super(databaseHelper, query, inTransaction, registerObserver, tables);
      this.parent = parent;
   }

   @Override
   public List<StickerCategoryData> convertRows(Cursor cursor) {
      // Pre-sized to the cursor's row count, though rows are read only from the cursor's current
      // position onward.
      ArrayList<StickerCategoryData> sticker = new ArrayList<>(cursor.getCount());
      // getColumnIndexOrThrow fails fast if the query result lacks any column this mapping needs.
      int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int packageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "packageId");
      int packageNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
      int previewColumn = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
      int isUnlockColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isUnlock");
      int isVideoAdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isVideoAd");
      int stickerListColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stickerList");
      while(cursor.moveToNext()) {
         long id = cursor.getLong(idColumn);
         long packageId = cursor.getLong(packageIdColumn);
         String packageName = null;
         // Text columns are checked for SQL NULL so they become null fields; the integer columns
         // are read without that check.
         if (!cursor.isNull(packageNameColumn)) {
            packageName = cursor.getString(packageNameColumn);
         }

         String preview = null;
         if (!cursor.isNull(previewColumn)) {
            preview = cursor.getString(previewColumn);
         }
         int isUnlock = cursor.getInt(isUnlockColumn);
         int isVideoAd = cursor.getInt(isVideoAdColumn);
         String stickerList = null;
         if (!cursor.isNull(stickerListColumn)) {
            stickerList = cursor.getString(stickerListColumn);
         }

         // stickerList may be null here, and the converter receives it as is.
         List<WorkStickerShopItemData.Sticker> list = this.converter.fromJson(stickerList);
         StickerCategoryData stickerCategoryData2 = new StickerCategoryData(id, packageId, packageName, preview, isUnlock, isVideoAd, list);
         sticker.add(stickerCategoryData2);
      }
      return sticker;
   }
}
