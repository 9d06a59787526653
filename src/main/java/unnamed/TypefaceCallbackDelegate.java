/*
 * Wraps another AbstractBarcodeWriter. setHeight is passed on unchanged, while setTypeface first
 * applies the typeface to the held TextPaint through fontApplier and then passes it on. Because of
 * this order, the paint already uses the new typeface when the delegate receives the call.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

public class TypefaceCallbackDelegate extends AbstractBarcodeWriter {
    public final FontApplier fontApplier;
    public final TextPaint paint;
    public final AbstractBarcodeWriter delegate;

    public TypefaceCallbackDelegate(FontApplier fontApplier, TextPaint paint, AbstractBarcodeWriter delegate) {
        super(1);
        this.fontApplier = fontApplier;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public void setHeight(int height) {
        delegate.setHeight(height);
    }

    @Override
    public void setTypeface(Typeface typeface, boolean erased) {
        fontApplier.apply(paint, typeface);
        delegate.setTypeface(typeface, erased);
    }
}
