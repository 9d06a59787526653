/*
 * A Runnable that repositions a SwipeLayout's children according to its field a. When a is 1, v
 * moves to x = o. When a is 2, w moves left by its full width. When a is 3, both moves happen. Any
 * other value does nothing.
 */
package unnamed;

import com.zerobranch.layout.SwipeLayout;

public class SwipeStateUpdater implements Runnable {
    public final SwipeLayout layout;

    public SwipeStateUpdater(SwipeLayout swipeLayout) {
        this.layout = swipeLayout;
    }

    @Override
    public void run() {
        SwipeLayout swipeLayout = this.layout;
        int i = swipeLayout.a;
        if (i == 1) {
            swipeLayout.v.setX(swipeLayout.o);
        } else if (i == 2) {
            swipeLayout.w.setX(-swipeLayout.w.getWidth());
        } else if (i == 3) {
            swipeLayout.v.setX(swipeLayout.o);
            swipeLayout = this.layout;
            swipeLayout.w.setX(-swipeLayout.w.getWidth());
        }
    }
}
