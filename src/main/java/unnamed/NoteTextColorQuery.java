/*
 * Room paging source that turns query rows into NoteTextColorData items. LimitOffsetDataSource
 * runs the query in pages and hands each page's cursor to convertRows. convertRows reads id,
 * colorId and a nullable color from each row.
 */
package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.NoteTextColorData;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

public class NoteTextColorQuery extends LimitOffsetDataSource<NoteTextColorData> {
    public NoteTextColorQuery(Object owner, RoomDatabase databaseHelper, RoomSQLiteQuery query, boolean inTransaction, boolean observe, String... tables) {
        super(databaseHelper, query, inTransaction, observe, tables);
    }

    @Override
    public List<NoteTextColorData> convertRows(Cursor c) {
        // Column positions are looked up by name once per page rather than once per row.
        final int _cursorIndexOfId = CursorUtil.getColumnIndex(c, "id");
        final int _cursorIndexOfColorId = CursorUtil.getColumnIndex(c, "colorId");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndex(c, "color");
        // Sized up front to the cursor's row count.
        final List<NoteTextColorData> _result = new ArrayList<NoteTextColorData>(c.getCount());
        // Walks forward from the cursor's current position to its last row.
        while(c.moveToNext()) {
            final NoteTextColorData _item;
            final long _tmpId;
            _tmpId = c.getLong(_cursorIndexOfId);
            final long _tmpColorId;
            _tmpColorId = c.getLong(_cursorIndexOfColorId);
            final String _tmpColor;
            // A SQL NULL color stays null instead of being read as a string.
            if (c.isNull(_cursorIndexOfColor)) {
                _tmpColor = null;
            } else {
                _tmpColor = c.getString(_cursorIndexOfColor);
            }
            _item = new NoteTextColorData(_tmpId,_tmpColorId,_tmpColor);
            _result.add(_item);
        }
        return _result;
    }
}
