package unnamed;

import android.database.Cursor;

import com.dornenex.toxx.data.data.NoteBrushColorData;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps rows with id, colorId and color columns to NoteBrushColorData, one object per row.
 */
public class NoteBrushColorQuery extends CursorMapper<NoteBrushColorData> {

    public NoteBrushColorQuery(NoteDaoImpl.BrushColorSourceFactory operator, DatabaseHelper database, PooledSqlQuery pooledQuery, boolean notificationEnabled, boolean transactionEnabled, String... tables) {
        super(database, pooledQuery, notificationEnabled, transactionEnabled, tables);
    }

    @Override
    public List<NoteBrushColorData> mapCursor(Cursor cursor) {
        final int idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "id");
        final int colorIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "colorId");
        final int colorIndex = CursorUtils.getColumnIndexOrThrow(cursor, "color");
        final ArrayList<NoteBrushColorData> dst = new ArrayList<>(cursor.getCount());
        // Reads from the cursor's current position onward; an empty cursor yields an empty list.
        while (cursor.moveToNext()) {
            final long id = cursor.getLong(idIndex);
            final long colorId = cursor.getLong(colorIdIndex);
            final String color;
            // A NULL color stays null instead of going through getString().
            if (cursor.isNull(colorIndex)) {
                color = null;
            } else {
                color = cursor.getString(colorIndex);
            }
            final NoteBrushColorData element = new NoteBrushColorData(id, colorId, color);
            dst.add(element);
        }
        return dst;
    }
}
