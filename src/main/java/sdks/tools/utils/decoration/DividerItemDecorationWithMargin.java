package sdks.tools.utils.decoration;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Passes a null context and orientation 0 to the base class.
 */
public final class DividerItemDecorationWithMargin extends DividerItemDecoration {

    protected DividerItemDecorationWithMargin() {
        super(null, 0);
    }
}
