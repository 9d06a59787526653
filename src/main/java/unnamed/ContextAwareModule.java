/*
 * Base module whose applyOptions leaves the builder untouched and whose isAnimationEnabled reports
 * true; subclasses may override either.
 */
package unnamed;

import android.content.Context;

public abstract class ContextAwareModule extends GlideLibraryModule implements OptionsApplier {
    @Override
    public void applyOptions(Context context, com.bumptech.glide.b builder) {
    }

    public boolean isAnimationEnabled() {
        return true;
    }
}
