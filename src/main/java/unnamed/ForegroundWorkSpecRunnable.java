/*
 * Looks up a work spec by ID. Only if it exists and has constraints is it added to the processor's
 * map and set, and the set is then handed to processor.i.b. All three steps run under the lock on
 * processor.d, so they happen together.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public class ForegroundWorkSpecRunnable implements Runnable {

    public final androidx.work.impl.foreground.a processor;
    public final WorkDatabase database;
    public final String workSpecId;

    public ForegroundWorkSpecRunnable(androidx.work.impl.foreground.a processor, WorkDatabase database, String workSpecId) {
        this.processor = processor;
        this.database = database;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        WorkSpec workSpec = ((WorkSpecDaoImpl) database.s()).getWorkSpec(this.workSpecId);
        if (workSpec == null || !workSpec.hasConstraints()) {
            return;
        }
        synchronized (this.processor.d) {
            this.processor.g.put(this.workSpecId, workSpec);
            this.processor.h.add(workSpec);
            this.processor.i.b(this.processor.h);
        }
    }
}
