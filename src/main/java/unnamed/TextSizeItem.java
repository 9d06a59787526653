package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** The rich-text toolbar's text-size item (WorkToolbarListener's FontSizeTool): its style sets the selection's size. */
public class TextSizeItem extends EditorAction {
    @Override
    public Editor getEditor() {
        if (editor == null) {
            editor = new FontSizeEditor();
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
