package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** The rich-text toolbar's bullet-list item: its button turns the selected lines into a bulleted list and back. */
public class BulletListItem extends EditorAction {
    @Override
    public Editor getEditor() {
        if (editor == null) {
            editor = new ListNumberEditor(getEditText(), (ImageView) getView(null), false);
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
