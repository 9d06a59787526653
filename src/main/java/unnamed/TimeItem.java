package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** The rich-text toolbar's time item (InsertTimestampAction puts the time at the cursor). */
public class TimeItem extends EditorAction {
    @Override
    public Editor getEditor() {
        if (editor == null) {
            editor = new TextStyle();
        }
        return editor;
    }

    @Override
    public View getView(Context context) {
        if (view == null && context != null) {
            view = new ImageView(context);
        }
        return view;
    }
}
