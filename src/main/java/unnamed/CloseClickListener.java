/*
 * Click listener that closes its owner view by invoking the owner's onClose callback; mode 0 and
 * every other mode take that same path, so mode does not change the behaviour.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final int mode;
    public final CloseableView owner;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default: {
                CloseableView target = this.owner;
                Intrinsics.e(target, "this$0");
                target.getOnClose().invoke();
            }
            break;
            case 0: {
                CloseableView target = this.owner;
                Intrinsics.e(target, "this$0");
                target.getOnClose().invoke();
            }
            break;
        }
    }

    public CloseClickListener(CloseableView owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
