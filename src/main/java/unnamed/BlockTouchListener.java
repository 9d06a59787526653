package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/** Takes every touch of the view it is set on. */
public final class BlockTouchListener implements View.OnTouchListener {
    public static final BlockTouchListener INSTANCE = new BlockTouchListener();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
