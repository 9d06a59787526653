package unnamed;

import java.io.File;

/** What the rich-text toolbar hands a picked image to (ImagePlugin, WorkToolbar.insertImage). */
public interface EditorCallback {
    void insertImage(File file);
}
