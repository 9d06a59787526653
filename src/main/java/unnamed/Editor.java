package unnamed;

import com.chinalwb.are.AREditText;

/** The style a tool item applies to the rich-text editor's text; the toolbar hands it the editor. */
public interface Editor {
    void setEditText(AREditText editText);
}
