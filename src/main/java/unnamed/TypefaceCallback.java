/*
 * Forwards a typeface to a listener unless cancelled. setHeight reports the typeface given at
 * construction, and setTypeface reports the one passed in, ignoring the substituted flag.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceCallback extends AbstractBarcodeWriter {
  /**
   * Checked before each delivery; once true, the listener hears nothing more.
   */
  public boolean cancelled;
  public final Typeface typeface;
  public final TypefaceListener listener;

  public TypefaceCallback(TypefaceListener listener, Typeface typeface) {
    super(1);
    this.typeface = typeface;
    this.listener = listener;
  }

  @Override
  public void setHeight(int height) {
    Typeface fallback = this.typeface;
    if (!this.cancelled) {
      this.listener.onTypefaceReady(fallback);
    }
  }

  @Override
  public void setTypeface(Typeface typeface, boolean substituted) {
    if (!this.cancelled) {
      this.listener.onTypefaceReady(typeface);
    }
  }

  public interface TypefaceListener {
    void onTypefaceReady(Typeface typeface);
  }
}
