/*
 * Maps paged Room query results to FrameData. The LimitOffsetDataSource base runs the query and
 * hands each page's cursor to convertRows. That method turns every row into a FrameData, parsing
 * the JSON templateList column through DateConverter and setting parentId after construction.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.FrameData;
import com.dornenex.toxx.data.data.FrameItemData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public class FrameCursorMapper extends LimitOffsetDataSource<FrameData> {
   public final Object holder;
   public final DateConverter converter = new DateConverter(1);

   public FrameCursorMapper(Object holder, RoomDatabase db, RoomSQLiteQuery query, boolean inMemory, boolean overwriteDuplicates, String... entities) {
      super(db, query, inMemory, overwriteDuplicates, entities);
      this.holder = holder;
   }

   @Override
   public List<FrameData> convertRows(Cursor cursor) {
      // Column positions are looked up by name once, before the loop, so each row is then read by
      // index only.
      int idIndex = CursorUtil.getColumnIndex(cursor, "id");
      int categoryIdIndex = CursorUtil.getColumnIndex(cursor, "categoryId");
      int previewIndex = CursorUtil.getColumnIndex(cursor, "preview");
      int tpTypeIndex = CursorUtil.getColumnIndex(cursor, "tpType");
      int isUnlockIndex = CursorUtil.getColumnIndex(cursor, "isUnlock");
      int isVideoAdIndex = CursorUtil.getColumnIndex(cursor, "isVideoAd");
      int templateListIndex = CursorUtil.getColumnIndex(cursor, "templateList");
      int parentIdIndex = CursorUtil.getColumnIndex(cursor, "parentId");
      int idCount = cursor.getCount();

      // The list is sized to the cursor's row count, so filling a page never makes it grow.
      List<FrameData> frames = new ArrayList<>(idCount);

      while(cursor.moveToNext()) {
         long id = cursor.getLong(idIndex);
         long categoryId = cursor.getLong(categoryIdIndex);

         String preview1;
         // Nullable text columns are checked with isNull first, so a SQL NULL becomes a Java null.
         if (cursor.isNull(previewIndex)) {
            preview1 = null;
         } else {
            preview1 = cursor.getString(previewIndex);
         }

         int tpType = cursor.getInt(tpTypeIndex);
         int isUnlock = cursor.getInt(isUnlockIndex);
         int isVideoAd = cursor.getInt(isVideoAdIndex);

         String str2;
         if (cursor.isNull(templateListIndex)) {
            str2 = null;
         } else {
            str2 = cursor.getString(templateListIndex);
         }

         // When the converter gives null, an empty list is used instead, so FrameData never
         // receives a null templateList.
         List<FrameItemData> templateList = this.converter.fromJson(str2);
         if (templateList == null) {
            templateList = EmptyList.INSTANCE;
         }

         List<FrameItemData> list1 = templateList;
         FrameData but = new FrameData(id, categoryId, preview1, tpType, isUnlock, isVideoAd, list1);
         // parentId isn't a constructor argument, so it is set on the object once it is built.
         but.parentId = cursor.getLong(parentIdIndex);

         frames.add(but);
      }

      return frames;
   }
}
