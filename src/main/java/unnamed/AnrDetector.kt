/*
 * Watches for this app being listed by the ActivityManager as not responding, and sends an
 * AnrReport carrying the main thread's stack. The anrCheckTask runnable gets the ActivityManager
 * and passes it to checkAnr. lastStackTrace holds the last stack that was sent, so the same stack
 * is reported only once.
 */
package unnamed

import android.app.ActivityManager
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

object AnrDetector {
    val myUid = android.os.Process.myUid()
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    var lastStackTrace: String = ""

    /**
     * Errors (Throwables that are not Exceptions) go to ExceptionReporter, while Exceptions are
     * dropped silently. The runnable returns at once when ExceptionReporter already tracks it.
     */
    val anrCheckTask: Runnable = object : Runnable {
        override fun run() {
            if (ExceptionReporter.isTracked(this)) {
                return
            }
            try {
                StringBuilderFactory.flush()
                val amService = AppContextProvider.context.getSystemService("activity")
                checkAnr(amService as ActivityManager)
            } catch (e: Exception) {
                // Ordinary exceptions are ignored here
            } catch (t: Throwable) {
                ExceptionReporter.reportException(t, this)
            }
        }
    }

    fun checkAnr(am: ActivityManager) {
        if (ExceptionReporter.isTracked(AnrDetector::class.java)) return

        try {
            val errorProcs = am.processesInErrorState
            if (errorProcs != null) {
                for (proc in errorProcs) {
                    // Condition 2 is ProcessErrorStateInfo.NOT_RESPONDING, and the uid match
                    // limits the check to this app's processes.
                    if (proc.condition == 2 && proc.uid == myUid) {
                        val mainThread = Looper.getMainLooper().thread
                        val stackTrace = mainThread.stackTrace
                        val jsonArr = JSONArray()
                        for (element in stackTrace) {
                            jsonArr.put(element.toString())
                        }
                        val stackStr = jsonArr.toString()
                        // The frames are joined into one JSON array string so the whole stack can
                        // be compared at once. lastStackTrace changes only after a report is sent,
                        // so a repeated stack is skipped. A different stack is sent only if
                        // TimerCollector.isThreadBlocked returns true.
                        if (stackStr != lastStackTrace) {
                            if (TimerCollector.isThreadBlocked(mainThread)) {
                                lastStackTrace = stackStr
                                AnrReport(proc.shortMsg, stackStr, null).send()
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            ExceptionReporter.reportException(e, AnrDetector::class.java)
        }
    }
}
