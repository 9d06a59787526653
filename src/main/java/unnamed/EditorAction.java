package unnamed;

import android.content.Context;
import android.view.View;

import com.chinalwb.are.AREditText;

/**
 * The base of the rich-text editor's tool items: the toolbar they sit in, their style (built on first use by
 * getEditor) and their button (built by getView); the editor is the toolbar's.
 */
public abstract class EditorAction implements ToolItem {
    protected Editor editor;
    protected View view;
    protected EditorHost toolbar;

    @Override
    public abstract Editor getEditor();

    @Override
    public abstract View getView(Context context);

    @Override
    public void setToolbar(EditorHost toolbar) {
        this.toolbar = toolbar;
    }

    public AREditText getEditText() {
        return toolbar.getEditText();
    }

    /** Called when the editor's selection moves; the items that mirror the text at the cursor override it. */
    public void onSelectionChanged(int start, int end) {
    }
}
