// Stand-in for the numbered-list span of the rich-text editor ARE (com.chinalwb.are; JitPack only, served by no
// registry): a paragraph of an ordered list, indented, its number drawn before its first line. The app's copy
// SpanNumbering renumbers them; AREditText writes them as <ol><li>.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public class ListNumberSpan implements LeadingMarginSpan {
    private static final int MARGIN = 60;
    public int number;

    public ListNumberSpan(int number) {
        this.number = number;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return MARGIN;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        if (((Spanned) text).getSpanStart(this) != start) return;
        String label = number + ".";
        c.drawText(label, x + dir * (MARGIN - p.measureText(label)) / 2f, baseline, p);
    }
}
