// Stand-in for the base of the styles of the rich-text editor ARE (com.chinalwb.are; JitPack only, served by no
// registry), as the app's copy SpanNumbering extends it: a style working in one editor's context.
package unnamed;

import android.content.Context;

public abstract class BaseStyle {
    protected final Context context;

    protected BaseStyle(Context context) {
        this.context = context;
    }
}
