package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.Selection;

import com.chinalwb.are.AREditText;

/** Line helpers of the rich-text editor: the cursor's line, and where a line's text starts and ends. */
public final class EditorUtils {
    private EditorUtils() {
    }

    public static int getCurrentLine(AREditText editText) {
        int start = Selection.getSelectionStart(editText.getText());
        Layout layout = editText.getLayout();
        return start == -1 || layout == null ? -1 : layout.getLineForOffset(start);
    }

    public static int getLineStart(AREditText editText, int line) {
        Layout layout = editText.getLayout();
        return line < 0 || layout == null ? 0 : layout.getLineStart(line);
    }

    /** The end of the line's text: a line break that closes it is left out. */
    public static int getLineEnd(AREditText editText, int line) {
        Layout layout = editText.getLayout();
        if (line < 0 || layout == null) return 0;
        int start = layout.getLineStart(line);
        int end = layout.getLineEnd(line);
        CharSequence text = editText.getText();
        if (end > start && text != null && text.charAt(end - 1) == '\n') end--;
        return end;
    }

    /** The bitmap scaled down to the given width, its sides kept in proportion; a width of 0 or less keeps it. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width) {
        if (width <= 0 || bitmap.getWidth() <= width) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, width, Math.max(1, bitmap.getHeight() * width / bitmap.getWidth()), true);
    }
}
