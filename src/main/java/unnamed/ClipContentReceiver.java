/*
 * Pastes clipboard content into a TextView's editable text, except when the content's source is 2,
 * in which case the content is handed back unchanged. Each clip item is turned into text, plain
 * when flag bit 1 is set and styled otherwise. The first non-null item replaces the current
 * selection, and each later item is appended after a newline. Once the items are processed, null
 * is returned.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ClipContentReceiver implements ReceiveContentListener {

    @Override
    public ReceivedContent onReceiveContent(View view, ReceivedContent content) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + content);
        }
        // Content from source 2 is returned as is, and nothing is inserted.
        if (content.source == 2) {
            return content;
        }
        ClipData clipData = content.clip;
        int flags = content.flags;
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        int replaced = 0;
        for (int index = 0; index < clipData.getItemCount(); index++) {
            ClipData.Item itemAt = clipData.getItemAt(index);
            CharSequence coerceToText;
            // With flag bit 1 set, Spanned results are converted to plain strings so their styling
            // spans are dropped.
            if ((flags & 1) != 0) {
                coerceToText = itemAt.coerceToText(context);
                if (coerceToText instanceof Spanned) {
                    coerceToText = coerceToText.toString();
                }
            } else {
                coerceToText = itemAt.coerceToStyledText(context);
            }
            if (coerceToText != null) {
                // The first item replaces the selection, later items are appended on new lines.
                if (replaced == 0) {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Taking the min and max of the two ends and clamping each at zero handles a
                    // missing selection (-1) and a backwards one; for example, start 7 and end 3
                    // replace the range 3..7.
                    int max = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int max2 = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // The selection collapses to the end of the range before the replace, and the
                    // later items are inserted at that selection end.
                    Selection.setSelection(editable, max2);
                    editable.replace(max, max2, coerceToText);
                    replaced = 1;
                } else {
                    // Each extra item is preceded by a newline inserted at the current selection
                    // end.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), coerceToText);
                }
            }
        }
        return null;
    }
}
