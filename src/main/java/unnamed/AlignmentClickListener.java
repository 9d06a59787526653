/*
 * Applies the host's alignment to the lines touched by the editor's selection when the control is
 * clicked. It converts the selection ends to layout lines, clears existing standard alignment
 * spans over those lines and sets new ones, one per line, so each paragraph keeps its own span.
 */
package unnamed;

import android.text.Editable;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.AlignmentSpan;
import android.view.View;

import com.chinalwb.are.AREditText;

public class AlignmentClickListener implements View.OnClickListener {
  public final AlignmentStyle host;

  @Override public void onClick(View v) {
    AREditText editText = host.editText;
    Editable editable = editText.getEditableText();
    Editable text = editText.getText();
    int start = Selection.getSelectionStart(text);
    int end = Selection.getSelectionEnd(text);
    Layout layout = editText.getLayout();
    int[] arr = { 0, 0 };
    if (start != -1) {
      arr[0] = layout.getLineForOffset(start);
    }
    if (end != -1) {
      arr[1] = layout.getLineForOffset(end);
    }
    if (arr[0] != arr[1]) {
      AlignmentSpan.Standard[] aspans = editable.getSpans(EditorUtils.getLineStart(editText, arr[0]),
          EditorUtils.getLineEnd(editText, arr[1]), AlignmentSpan.Standard.class);
      if (aspans != null) {
        for (AlignmentSpan.Standard aspan : aspans) {
          editable.removeSpan(aspan);
        }
      }
      for (int i = arr[0]; i <= arr[1]; i++) {
        start = EditorUtils.getLineStart(editText, i);
        end = EditorUtils.getLineEnd(editText, i);
        editable.setSpan(new AlignmentSpan.Standard(host.alignment),
            start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      }
      return;
    }
    int firstLine = EditorUtils.getCurrentLine(editText);
    start = EditorUtils.getLineStart(editText, firstLine);
    end = EditorUtils.getLineEnd(editText, firstLine);
    AlignmentSpan.Standard[] sspans = editable.getSpans(start, end, AlignmentSpan.Standard.class);
    if (sspans != null) {
      int args = sspans.length;
      for (int i = 0; i < args; i += 1) {
        editable.removeSpan(sspans[i]);
      }
    }
    AlignmentSpan.Standard standard = new AlignmentSpan.Standard(host.alignment);
    // An empty line gets an empty insert, and its end is read again before the span is set.
    if (start == end) {
      editable.insert(start, "");
      end = EditorUtils.getLineEnd(editText, firstLine);
    }
    // Keeps the span range from being reversed.
    if (start > end) {
      end = start;
    }
    editable.setSpan(standard, start, end, 18);
  }

  public AlignmentClickListener(AlignmentStyle host) {
    this.host = host;
  }
}
