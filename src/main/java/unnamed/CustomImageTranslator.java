package unnamed;

import android.view.View;

/**
 * A two-argument function (arity 2) that moves the imageCustom view by the given x and y
 * translation.
 */
public final class CustomImageTranslator extends a81 implements vq0 {
    public final ImageEditorHost host;

    @Override
    public Object m(Object obj, Object obj2) {
        // Any Number is accepted and converted to float.
        float floatValue = ((Number) obj).floatValue();
        float floatValue2 = ((Number) obj2).floatValue();
        View findViewById = this.host.contentView.findViewById(com.dornenex.toxx.R.id.imageCustom);
        // When the view is absent, nothing moves, and the same result is returned.
        if (findViewById != null) {
            findViewById.setTranslationX(floatValue);
            findViewById.setTranslationY(floatValue2);
        }
        return dz2.a;
    }

    public CustomImageTranslator(ImageEditorHost host) {
        super(2);
        this.host = host;
    }
}
