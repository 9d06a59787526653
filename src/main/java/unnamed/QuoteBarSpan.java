/*
 * Draws a quote span as a filled bar shifted 30 pixels to the right of the margin, and reserves 45
 * pixels of leading margin.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.QuoteSpan;

public class QuoteBarSpan extends QuoteSpan {

	public QuoteBarSpan() {
		super();
	}

	@Override
	public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
		c.translate(30, 0);
		final Paint.Style paintStyle = p.getStyle();
		final int paintColor = p.getColor();

		p.setStyle(Paint.Style.FILL);
		p.setColor(-3355444);

		// The bar width is dir*2+5, which gives 7 pixels for dir 1 and 3 pixels for dir -1.
		c.drawRect(x, top, dir * 2 + x + 5, bottom, p);

		// The paint is shared with the text, so its saved style and color are put back; the later
		// translate undoes the shift.
		p.setStyle(paintStyle);
		p.setColor(paintColor);

		c.translate(-30, 0);
	}

	@Override
	public int getLeadingMargin(boolean first) {
		return 45;
	}
}
