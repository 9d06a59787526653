/*
 * Inline span that draws a drawable resource as a square icon of a fixed pixel size, vertically
 * centred on the text line; the drawable is loaded once, lazily, and sized before drawing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

public class IconSpan extends DynamicDrawableSpan implements PlaceholderSpan {
	public Context context;
	public Drawable drawable;
	public int resourceId;
	public int size;

	public IconSpan(Context context, int resourceId, int size) {
		super();
		this.size = 50;
		this.context = context;
		this.resourceId = resourceId;
		this.size = size;
	}

	@Override
	public String getPlaceholderText() {
		// The placeholder is the resource id written as decimal digits.
		return "" + resourceId + "";
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		Drawable drawable = getDrawable();
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		float descent = fontMetrics.descent;
		float ascent = fontMetrics.ascent;
		// Offset from the baseline to the text's vertical middle; with ascent -40 and descent 10
		// it is 10 - 25 = -15.
		float centerOffset = descent - ((descent - ascent) / 2.0f);
		int iconSize = size;
		float baseline = (float) y;
		canvas.save();
		// Shifts up by half the icon so its centre sits on that middle: a size of 20 puts the
		// icon's top at y - 25.
		canvas.translate(x, baseline + centerOffset - ((float) (iconSize / 2)));
		drawable.draw(canvas);
		canvas.restore();
	}

	@Override
	public Drawable getDrawable() {
		if (drawable == null) {
			Drawable loaded = context.getResources().getDrawable(resourceId);
			drawable = loaded;
			loaded.setBounds(0, 0, size, size);
		}
		return drawable;
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
		if (fontMetricsInt != null) {
			Paint.FontMetrics fontMetrics = paint.getFontMetrics();
			fontMetricsInt.top = (int) fontMetrics.top;
			fontMetricsInt.bottom = (int) fontMetrics.bottom;
		}
		return size;
	}
}
