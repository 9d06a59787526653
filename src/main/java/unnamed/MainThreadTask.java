package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs a MainThreadRunner block when the main-thread Handler gets to it. */
public final class MainThreadTask implements Runnable {
    public final Function0<Unit> block;

    public MainThreadTask(Function0<Unit> block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.invoke();
    }
}
