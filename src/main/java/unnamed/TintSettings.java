/*
 * Holds a ColorStateList and a PorterDuff mode, each with a boolean flag beside it; the class has
 * no behaviour.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class TintSettings {
    public boolean hasTint;
    public boolean hasTintMode;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
}
