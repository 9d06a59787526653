package unnamed;

import com.chinalwb.are.AREditText;

/** The style of the tool items whose work the toolbar's listener does (font, time): it only holds the editor. */
public class TextStyle implements Editor {
    public AREditText editText;

    @Override
    public void setEditText(AREditText editText) {
        this.editText = editText;
    }
}
