/*
 * A stateless click sink: the one shared INSTANCE serves every view that needs it.
 */
package unnamed;

import android.view.View;

/** Does nothing on a click. */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public void onClick(View view) {
    }
}
