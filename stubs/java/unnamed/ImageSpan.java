// Stand-in for the image placeholder of the rich-text editor ARE's HTML reader (com.chinalwb.are; JitPack only, served
// by no registry): the drawable AreImageLoader hands to an image of the HTML at once; it draws the loaded bitmap
// (drawable, set by AreImageLoader.BitmapSpanCallback) once that arrives, and nothing before.
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ImageSpan extends Drawable {
    public Drawable drawable;

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) drawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        if (drawable != null) drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (drawable != null) drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
