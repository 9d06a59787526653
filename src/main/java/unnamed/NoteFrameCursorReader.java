/*
 * Room paging source that turns each row of a query cursor into a NoteFrameData. Column indexes
 * are looked up by name once, and then rows are read in cursor order. Nullable text columns become
 * null, numeric columns are read directly, and categoryId is set on each object after it is built.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.NoteFrameData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

public class NoteFrameCursorReader extends LimitOffsetDataSource<NoteFrameData> {
    @Override
    public List<NoteFrameData> convertRows(Cursor cursor) {
        // getColumnIndexOrThrow fails before any row is read if the query lacks one of these
        // columns.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int templateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templateId");
        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int previewImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
        int downloadUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        int unlockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUnlock");
        int unlockByAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVideoAd");
        // The column name is used as it appears in the query; its value becomes the last
        // constructor argument.
        int noteFrameGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "repTuy");
        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
        // Sized to the cursor's row count, so adding the rows needs no regrowth.
        final ArrayList<NoteFrameData> result = new ArrayList<NoteFrameData>(cursor.getCount());
        // Reads from the cursor's current position to its end, one NoteFrameData per row.
        while(cursor.moveToNext()) {
            final long _id;
            _id = cursor.getLong(idIndex);
            final long _templateId;
            _templateId = cursor.getLong(templateIdIndex);
            final java.lang.String _name;
            // Each text column is checked for SQL NULL first, so a NULL becomes a Java null rather
            // than whatever getString would return.
            if (cursor.isNull(nameIndex)) {
                _name = null;
            } else {
                _name = cursor.getString(nameIndex);
            }
            final java.lang.String _previewImageUrl;
            if (cursor.isNull(previewImageUrlIndex)) {
                _previewImageUrl = null;
            } else {
                _previewImageUrl = cursor.getString(previewImageUrlIndex);
            }
            final java.lang.String _downloadUrl;
            if (cursor.isNull(downloadUrlIndex)) {
                _downloadUrl = null;
            } else {
                _downloadUrl = cursor.getString(downloadUrlIndex);
            }
            final int _unlocked;
            // Both flags are passed as raw ints, not converted to booleans.
            _unlocked = cursor.getInt(unlockedIndex);
            final int _unlockByAds;
            _unlockByAds = cursor.getInt(unlockByAdsIndex);
            final java.lang.String _noteFrameGroup;
            if (cursor.isNull(noteFrameGroupIndex)) {
                _noteFrameGroup = null;
            } else {
                _noteFrameGroup = cursor.getString(noteFrameGroupIndex);
            }
            final NoteFrameData _item;
            _item = new NoteFrameData(_id,_templateId,_name,_previewImageUrl,_downloadUrl,_unlocked,_unlockByAds,_noteFrameGroup);
            // categoryId is not a constructor parameter, so it is assigned on the built object
            // before the object is added.
            _item.categoryId = cursor.getLong(categoryIdIndex);
            result.add(_item);
        }
        return result;
    }


    public NoteFrameCursorReader(Object factory, RoomDatabase db, RoomSQLiteQuery query, boolean containsLiveData, boolean readFromWriteAheadLog, String... tableNames) {
        // Forwards the database, query, flags and observed table names to LimitOffsetDataSource,
        // which runs the paged queries and calls convertRows on each page's cursor.
        super(db,query,containsLiveData,readFromWriteAheadLog,tableNames);

    }
}
