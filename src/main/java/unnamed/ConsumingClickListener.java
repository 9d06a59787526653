package unnamed;

import android.view.View;

/** Takes a click and does nothing, so the click does not reach the view behind. */
public final class ConsumingClickListener implements View.OnClickListener {
    public static final ConsumingClickListener INSTANCE = new ConsumingClickListener();

    @Override
    public void onClick(View view) {
    }
}
