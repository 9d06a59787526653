/*
 * Toggles list spans on the selected lines when its button is clicked. toggle uses the editor's
 * layout to map the selection to lines and edits spans on the editable text in place. For numbered
 * lists it then hands the end of the last line to SpanNumbering.
 */
package unnamed;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.widget.ImageView;

import com.chinalwb.are.AREditText;

/**
 * The rich-text editor's list style: a click on its tool item's button makes each line of the selection (or the
 * cursor's line) a numbered (ListNumberSpan) or bulleted (BulletSpan) list item, or plain again if the first
 * already is one.
 */
public class ListNumberEditor implements Editor {
    /**
     * Not final, so setEditText can point later clicks at a different editor.
     */
    private AREditText editText;
    private final boolean numbered;

    public ListNumberEditor(AREditText editText, ImageView imageView) {
        this(editText, imageView, true);
    }

    public ListNumberEditor(AREditText editText, ImageView imageView, boolean numbered) {
        this.editText = editText;
        this.numbered = numbered;
        if (imageView != null) {
            imageView.setOnClickListener(v -> toggle());
        }
    }

    @Override
    public void setEditText(AREditText editText) {
        this.editText = editText;
    }

    private void toggle() {
        Editable text = editText.getEditableText();
        Class<?> type = numbered ? ListNumberSpan.class : BulletSpan.class;
        int first = editText.getLayout().getLineForOffset(editText.getSelectionStart());
        int last = editText.getLayout().getLineForOffset(editText.getSelectionEnd());
        boolean remove = text.getSpans(EditorUtils.getLineStart(editText, first),
                EditorUtils.getLineStart(editText, first), type).length > 0;
        int number = 1;
        for (int line = first; line <= last; line++) {
            int start = EditorUtils.getLineStart(editText, line);
            int end = EditorUtils.getLineEnd(editText, line);
            // Old spans of the type are cleared on every line first, so a line never carries two.
            for (Object span : text.getSpans(start, end, type)) {
                text.removeSpan(span);
            }
            if (!remove) {
                text.setSpan(numbered ? new ListNumberSpan(number++) : new BulletSpan(), start, end,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        // Passes the last number given: 3 in that example, or 0 when spans were only removed,
        // since number then stays 1.
        if (numbered) {
            SpanNumbering.renumberSpans(EditorUtils.getLineEnd(editText, last), text, number - 1);
        }
    }
}
