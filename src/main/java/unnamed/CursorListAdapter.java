/*
 * Abstract base that passes the cursor to its superclass, stores a starting position and a current
 * position initialised to that same value, and keeps a layout inflater from the context for
 * subclasses.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;

public abstract class CursorListAdapter extends ux {
    public LayoutInflater mInflater;
    public int initialPosition;
    public int currentPosition;

    @Deprecated
    public CursorListAdapter(Context context, int position, Cursor c, boolean autoRequery) {
        // The superclass starts with the given cursor.
        super(context, c, autoRequery);
        this.initialPosition = position;
        currentPosition = initialPosition;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
