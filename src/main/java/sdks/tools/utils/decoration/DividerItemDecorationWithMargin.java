package sdks.tools.utils.decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Passes the given context and orientation 0 to the base class, which reads its divider from the
 * context's theme.
 */
public final class DividerItemDecorationWithMargin extends DividerItemDecoration {

    protected DividerItemDecorationWithMargin(Context context) {
        super(context, 0);
    }
}
