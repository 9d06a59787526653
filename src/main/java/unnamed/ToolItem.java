package unnamed;

import android.content.Context;
import android.view.View;

/** One tool of the rich-text editor's toolbar (EditorHost): its style (Editor) and its button. */
public interface ToolItem {
    Editor getEditor();

    void setToolbar(EditorHost toolbar);

    View getView(Context context);
}
