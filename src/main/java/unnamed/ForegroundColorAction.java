/*
 * Editor action that supplies a text-color button and keeps the color editor in step with the
 * caret or selection. getView lazily builds a 35dp image button, and getEditor lazily pairs that
 * view with the edit text in a ForegroundColorEditor. getEditor uses whatever view exists when it
 * is first called, so getView with a context should run first. onSelectionChanged reads
 * ForegroundColorSpans and reports the color to use.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dornenex.toxx.R;

public class ForegroundColorAction extends EditorAction {
    @Override // unnamed.EditorAction
    public Editor getEditor() {
        if (editor == null) {
            this.editor = new ForegroundColorEditor(getEditText(), (ImageView) view);
        }
        return this.editor;
    }

    @Override // unnamed.EditorAction
    public void onSelectionChanged(int i, int i2) {
        ForegroundColorSpan[] spans;
        int foregroundColor;
        Editable editableText = getEditText().getEditableText();
        // A collapsed caret after at least one character takes its color from spans over the
        // previous character, so typed text continues it; the last such span wins and -1 means
        // none. Example: caret at 5 reads spans over 4..5.
        if (i > 0 && i == i2) {
            ForegroundColorSpan[] previousSpans = editableText.getSpans(i - 1, i, ForegroundColorSpan.class);
            foregroundColor = previousSpans.length > 0 ? previousSpans[previousSpans.length - 1].getForegroundColor() : -1;
        } else {
            // For a real selection, or a caret at 0, all spans in the range must share one color;
            // that color is reported, -1 when there are no spans, and a mismatch returns without
            // calling setColor.
            ForegroundColorSpan[] selectedSpans = editableText.getSpans(i, i2, ForegroundColorSpan.class);
            int i3 = -1;
            int i4 = 0;
            while (true) {
                if (i4 < selectedSpans.length) {
                    spans = selectedSpans;
                    if (i3 == -1) {
                        i3 = selectedSpans[i4].getForegroundColor();
                    } else if (i3 != spans[i4].getForegroundColor()) {
                        // Mixed colors in the selection: leave the current color unchanged.
                        return;
                    }
                    i4++;
                    selectedSpans = spans;
                } else {
                    foregroundColor = i3;
                    break;
                }
            }
        }
        ((ForegroundColorEditor) this.editor).setColor(foregroundColor);
    }

    @Override // unnamed.EditorAction
    public View getView(Context context) {
        // Without a context nothing can be built, so the existing view is returned, which may
        // still be null.
        if (context == null) {
            return this.view;
        }
        if (this.view == null) {
            ImageView imageView = new ImageView(context);
            int size = AppUtilsKt.dpToPx(context, 35);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            imageView.setImageResource(R.drawable.foregroundcolor);
            imageView.bringToFront();
            this.view = imageView;
        }
        return this.view;
    }
}
