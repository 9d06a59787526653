package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.FontData;

import java.util.ArrayList;
import java.util.List;

public class FontDataMapper extends CursorMapper<FontData> {
  public FontDataMapper(FontSourceFactory __flow, DatabaseHelper __db, PooledSqlQuery poolQuery,
      boolean allowNull, boolean useCache, String... tables) {
    super(__db, poolQuery, allowNull, useCache, tables);
  }

  @Override
  public List<FontData> mapFonts(Cursor cursor) {
    // Column indexes are looked up once, outside the row loop.
    int idIndex = CursorUtils.columnIndex(cursor, "id");
    int fontIdIndex = CursorUtils.columnIndex(cursor, "fontId");
    int fontNameIndex = CursorUtils.columnIndex(cursor, "fontName");
    int fontFilenameIndex = CursorUtils.columnIndex(cursor, "fontFilename");
    int urlIndex = CursorUtils.columnIndex(cursor, "url");
    int isUnlockIndex = CursorUtils.columnIndex(cursor, "isUnlock");
    int isVideoAdIndex = CursorUtils.columnIndex(cursor, "isVideoAd");
    final List<FontData> fonts = new ArrayList<FontData>(cursor.getCount());
    // Reading starts at the cursor's current position, so rows already passed are not mapped.
    while(cursor.moveToNext()) {
      long id = cursor.getLong(idIndex);
      long fontId = cursor.getLong(fontIdIndex);
      String url = null;
      // Only fontName, fontFilename and url are checked for NULL. The id, fontId and flag columns
      // are read straight as numbers.
      String fontName = cursor.isNull(fontNameIndex) ? null : cursor.getString(fontNameIndex);
      String fontFilename = cursor.isNull(fontFilenameIndex) ? null : cursor.getString(fontFilenameIndex);
      if(!cursor.isNull(urlIndex)) {
        url = cursor.getString(urlIndex);
      }
      int isUnlock = cursor.getInt(isUnlockIndex);
      int isVideoAd = cursor.getInt(isVideoAdIndex);
      final FontData item = new FontData(id,fontId,fontName,fontFilename,url,isUnlock,isVideoAd);
      fonts.add(item);
    }
    return fonts;
  }
}
