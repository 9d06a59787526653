/*
 * Kotlin two-argument lambda that takes two numbers and uses them to move the host's imageCustom
 * view by setting its X and Y translation.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CustomImageTranslator extends Lambda implements Function2 {
    public final ImageEditorHost host;

    @Override
    public Object invoke(Object obj, Object obj2) {
        float floatValue = ((Number) obj).floatValue();
        float floatValue2 = ((Number) obj2).floatValue();
        View findViewById = this.host.contentView.findViewById(com.dornenex.toxx.R.id.imageCustom);
        // A missing view makes the call a no-op, but Unit is still returned.
        if (findViewById != null) {
            findViewById.setTranslationX(floatValue);
            findViewById.setTranslationY(floatValue2);
        }
        return Unit.INSTANCE;
    }

    public CustomImageTranslator(ImageEditorHost host) {
        super(2);
        this.host = host;
    }
}
