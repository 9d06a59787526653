/*
 * Kotlin callback with no arguments that inserts the current date and time, wrapped in newlines,
 * at the cursor of the toolbar's edit text. It then switches the toolbar to mode 2.
 */
package unnamed;

import android.text.Editable;
import android.text.format.DateUtils;
import android.widget.EditText;

import com.dornenex.toxx.app.work.edit.WorkToolbar;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InsertTimestampAction extends Lambda implements Function0 {
    public final WorkToolbar toolbar;

    @Override
    public final Object invoke() {
        WorkToolbar toolbar = this.toolbar;
        EditText editText = toolbar.getEditText();
        if (editText != null) {
            // One timestamp feeds both formatDateTime calls, which differ only in their flag
            // values, so both strings describe the same instant.
            long now = System.currentTimeMillis();
            String date = DateUtils.formatDateTime(toolbar.getContext(), now, 16);
            String time = DateUtils.formatDateTime(toolbar.getContext(), now, 1);
            if (editText.getEditableText().length() >= 0) {
                Editable editable = editText.getEditableText();
                if (editable != null) {
                    int selectionStart = editText.getSelectionStart();
                    // A negative selection start, as when there is no cursor, inserts at offset 0.
                    // Otherwise the text goes in at the cursor, so with the cursor at 12 the
                    // inserted block starts at offset 12.
                    editable.insert(selectionStart < 0 ? 0 : selectionStart, "\n" + date + " " + time + "\n");
                }
            }
        }
        // Runs even when there is no edit text, so every invocation changes the mode.
        this.toolbar.setMode(2);
        return Unit.INSTANCE;
    }

    public InsertTimestampAction(WorkToolbar toolbar) {
        super(0);
        this.toolbar = toolbar;
    }
}
