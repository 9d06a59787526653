package unnamed;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chinalwb.are.AREditText;

/**
 * The rich-text editor's text-colour style: setColor gives the selected text that colour; -1 (no colour span at
 * the selection, ForegroundColorAction) changes nothing.
 */
public class ForegroundColorEditor implements Editor {
    private AREditText editText;

    public ForegroundColorEditor(AREditText editText, ImageView imageView) {
        this.editText = editText;
    }

    @Override
    public void setEditText(AREditText editText) {
        this.editText = editText;
    }

    public void setColor(int color) {
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (color == -1 || start >= end) return;
        Editable text = editText.getEditableText();
        for (ForegroundColorSpan span : text.getSpans(start, end, ForegroundColorSpan.class)) {
            if (text.getSpanStart(span) >= start && text.getSpanEnd(span) <= end) text.removeSpan(span);
        }
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
}
