/*
 * Repeatedly asks a TraceDumper to write a trace, preferring the system traces file when it exists
 * and is readable. The constructor hands both resetDumpedFlag and this runnable to the task
 * scheduler. Once a dump succeeds, traceDumped makes later runs skip until the reset runnable
 * clears it.
 */
package unnamed;

import java.io.File;

public class AnrTraceDumper implements Runnable {
    public final TraceDumper dumper;
    /**
     * While true, run does nothing; only resetDumpedFlag sets it back to false.
     */
    public volatile boolean traceDumped = false;
    public Runnable resetDumpedFlag = new Runnable() {
        @Override
        public void run() {
            AnrTraceDumper.this.traceDumped = false;
        }
    };

    public AnrTraceDumper(final TraceDumper dumper) {
        this.dumper = dumper;
        File file = new File("/data/anr/traces.txt");
        final long anrTracesModifiedTime = file.exists() ? file.lastModified() : 0;
        AnrConfig.setTimeout(2L);
        TaskScheduler.getInstance().schedule(4500L, resetDumpedFlag, 1, 0L);
        TaskScheduler.getInstance().schedule(5000L, this, 40, 5000L);
    }

    @Override
    public void run() {
        if (!traceDumped) {
            int traceType;
            String tracePath;
            // find traces file
            File file = new File("/data/anr/traces.txt");
            // A readable file gives type 200 with its path; otherwise type 100 with a null path.
            boolean canDump = file.exists() && file.canRead();
            if (canDump) {
                traceType = 200;
                tracePath = "/data/anr/traces.txt";
            } else {
                traceType = 100;
                tracePath = null;
            }

            // Only a true result marks the trace as dumped, so a failed dump is tried again on the
            // next run.
            if (dumper.dump(traceType, tracePath, 25)) {
                traceDumped = true;
            }
        }
    }
}
