/*
 * Renumbers list-number spans in an editable so that numbering continues from a given value.
 * renumberSpans gives the spans found just after a position consecutive numbers from i2 + 1. It
 * then recurses from the end of the last of those spans, so numbering runs on down the text until
 * no span follows.
 */
package unnamed;

import android.text.Editable;
import android.util.Log;

public class SpanNumbering extends BaseStyle {
    protected SpanNumbering() {
        super(null);
    }

    // Renumbers the list spans following position i, recursing past the last span found.
    public static void renumberSpans(int i, Editable editable, int i2) {
        // Example: i = 10 and i2 = 2 numbers a span at 11 as 3, then repeats from that span's end
        // with 3.
        ListNumberSpan[] spans = editable.getSpans(i + 1, i + 2, ListNumberSpan.class);
        if (spans == null || spans.length <= 0) {
            return;
        }
        int length = spans.length;
        int i3 = 0;
        int i4 = i2;
        int i5 = 0;
        while (i5 < spans.length) {
            ListNumberSpan span = spans[i5];
            int i6 = i4 + 1;
            Log.d("CAKE", "Change old number == " + span.number + " to new number == " + i6);
            span.number = i6;
            int i7 = i3 + 1;
            if (length == i7) {
                renumberSpans(editable.getSpanEnd(span), editable, i6);
            }
            i5++;
            i3 = i7;
            i4 = i6;
        }
    }
}
