package unnamed;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.chinalwb.are.AREditText;

import java.io.File;

/**
 * Implements Editor and EditorCallback: the image tool's style, which puts a picked image file at the cursor as an
 * image span (its source the file's path, which the editor's HTML keeps as the img src).
 */
public class ImagePlugin implements Editor, EditorCallback {
    private AREditText editText;

    @Override
    public void setEditText(AREditText editText) {
        this.editText = editText;
    }

    @Override
    public void insertImage(File file) {
        Drawable drawable = Drawable.createFromPath(file.getPath());
        if (drawable == null) return;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Editable text = editText.getEditableText();
        int start = Math.max(editText.getSelectionStart(), 0);
        text.insert(start, "\n\uFFFC\n");
        text.setSpan(new ImageSpan(drawable, file.getPath()), start + 1, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
