/*
 * Keeps no state, and its static initialiser passes its tag to lc1.e.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public class WorkProgressUpdater implements j32 {
    static {
        lc1.e("WorkProgressUpdater");
    }

    public WorkProgressUpdater(WorkDatabase workDatabase, jp2 taskExecutor) {
    }
}
