package unnamed;

import android.content.Context;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;

/** The rich-text toolbar's left-alignment item: its button gives the selected lines ALIGN_NORMAL. */
public class AlignNormalItem extends EditorAction {
    @Override
    public Editor getEditor() {
        if (editor == null) {
            editor = new AlignmentStyle(getEditText(), (ImageView) getView(null), Layout.Alignment.ALIGN_NORMAL);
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
