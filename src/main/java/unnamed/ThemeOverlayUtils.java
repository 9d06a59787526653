package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dornenex.toxx.R;

public class ThemeOverlayUtils {

    public static final int[] THEME_ATTRS = new int[] {android.R.attr.theme, R.attr.theme};
    public static final int[] OVERLAY_ATTRS = new int[] {R.attr.materialThemeOverlay};

    /**
     * Returns the context unchanged when no materialThemeOverlay is set or when it is already a
     * ValueObserver carrying that same overlay; otherwise returns a new wrapping context.
     */
    public static Context wrapThemeOverlay(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int themeOverlay = ta.getResourceId(0, 0);
        ta.recycle();

        // Comparing the resource id keeps a repeated call on an already wrapped context from
        // stacking the same overlay again.
        boolean alreadyWrapped =
                context instanceof ValueObserver && ((ValueObserver) context).themeResId == themeOverlay;
        if (themeOverlay == 0 || alreadyWrapped) {
            // No theme overlay or already wrapped, just return the original Context.
            return context;
        }

        // Wrap the context so we can inject an overlay via a new theme.
        Context themedContext = new ValueObserver(context, themeOverlay);

        // Copy any relevant attributes into the new Context.
        TypedArray parentAttrs = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int themeResId = parentAttrs.getResourceId(0, 0);
        int androidThemeResId = parentAttrs.getResourceId(1, 0);
        parentAttrs.recycle();

        // Index 0 of THEME_ATTRS is android:theme, and it wins over the app theme at index 1 when
        // both are set.
        themeResId = themeResId != 0 ? themeResId : androidThemeResId;
        if (themeResId != 0) {
            // force=true lets this style replace values already present in the wrapped theme.
            themedContext.getTheme().applyStyle(themeResId, true);
        }

        return themedContext;
    }
}
