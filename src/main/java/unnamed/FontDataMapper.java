package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.FontData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

/**
 * Paged Room data source for font rows. The base class runs the limit/offset query, and
 * convertRows turns each row of the resulting cursor into a FontData. Column indexes are looked up
 * by name once per page, then rows are read in cursor order into a list.
 */
public class FontDataMapper extends LimitOffsetDataSource<FontData> {
  public FontDataMapper(Object __flow, RoomDatabase __db, RoomSQLiteQuery poolQuery,
      boolean allowNull, boolean useCache, String... tables) {
    super(__db, poolQuery, allowNull, useCache, tables);
  }

  @Override
  public List<FontData> convertRows(Cursor cursor) {
    // Throws if any of the seven named columns is missing from the query result, before any row is
    // read.
    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    int fontIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontId");
    int fontNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontName");
    int fontFilenameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontFilename");
    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
    int isUnlockIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUnlock");
    int isVideoAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVideoAd");
    // Sized to the page's row count, so the list does not need to grow while it is filled.
    final List<FontData> fonts = new ArrayList<FontData>(cursor.getCount());
    while(cursor.moveToNext()) {
      long id = cursor.getLong(idIndex);
      long fontId = cursor.getLong(fontIdIndex);
      String url = null;
      // Text columns may be SQL NULL and then stay null in FontData. The id, fontId and flag
      // columns are read without a null check.
      String fontName = cursor.isNull(fontNameIndex) ? null : cursor.getString(fontNameIndex);
      String fontFilename = cursor.isNull(fontFilenameIndex) ? null : cursor.getString(fontFilenameIndex);
      if(!cursor.isNull(urlIndex)) {
        url = cursor.getString(urlIndex);
      }
      // Both flags are kept as raw ints and passed to FontData without converting them to
      // booleans.
      int isUnlock = cursor.getInt(isUnlockIndex);
      int isVideoAd = cursor.getInt(isVideoAdIndex);
      final FontData item = new FontData(id,fontId,fontName,fontFilename,url,isUnlock,isVideoAd);
      fonts.add(item);
    }
    return fonts;
  }
}
