package unnamed;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.chinalwb.are.AREditText;

/** The rich-text editor's text-size style: setFontSize gives the selected text that size in sp. */
public class FontSizeEditor implements Editor {
    private AREditText editText;

    @Override
    public void setEditText(AREditText editText) {
        this.editText = editText;
    }

    public void setFontSize(int size) {
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start >= end) return;
        Editable text = editText.getEditableText();
        for (AbsoluteSizeSpan span : text.getSpans(start, end, AbsoluteSizeSpan.class)) {
            if (text.getSpanStart(span) >= start && text.getSpanEnd(span) <= end) text.removeSpan(span);
        }
        text.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
}
