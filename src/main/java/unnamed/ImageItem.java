package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** The rich-text toolbar's image item: its style ImagePlugin puts a picked image at the cursor. */
public class ImageItem extends EditorAction {
    @Override
    public Editor getEditor() {
        if (editor == null) {
            editor = new ImagePlugin();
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
