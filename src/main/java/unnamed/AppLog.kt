package unnamed

import android.util.Log.ERROR
import android.util.Log.INFO
import android.util.Log.WARN
import java.io.PrintWriter
import java.io.StringWriter

object AppLog {
    abstract class Tree {
        /**
         * Per-thread tag, so a tag set on one thread never labels another thread's message.
         */
        val tag = ThreadLocal<String>()

        /**
         * Log an info message with optional format args.
         */
        open fun info(message: String?, vararg args: Any) {
            log(INFO, null, message, *args)
        }

        /**
         * Log a warning message with optional format args.
         */
        open fun warn(message: String?, vararg args: Any) {
            log(WARN, null, message, *args)
        }

        /**
         * Log an error exception.
         */
        open fun error(t: Throwable?) {
            log(ERROR, t, null)
        }

        /**
         * Format the message, append the stack trace of `t` if given, and pass it to [logMessage].
         */
        fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
            // Consume tag even when nothing is logged so that next message is correctly tagged.
            val tag = this.tag.get()

            if (tag != null) {
                this.tag.remove()
            }

            val message = if (message.isNullOrEmpty()) {
                // An empty message with no throwable logs nothing; with a throwable, the stack
                // trace alone becomes the message.
                if (t == null) return
                getStackTraceString(t)
            } else {
                var m: String = message

                // Formats only when args are given, so a lone message containing '%' passes
                // through unchanged.
                if (args.isNotEmpty()) {
                    m = String.format(message, *args)
                }
                if (t != null) {
                    m += "\n" + getStackTraceString(t)
                }
                m
            }
            logMessage(priority, tag, message, t)
        }

        /**
         * Write a log message to its destination. Called for all level-specific methods by default.
         *
         * @param priority Log level, as in android.util.Log.
         * @param tag Explicit or inferred tag. May be `null`.
         * @param message Formatted log message.
         * @param t Accompanying exception. May be `null`.
         */
        abstract fun logMessage(priority: Int, tag: String?, message: String, t: Throwable?)

        fun getStackTraceString(t: Throwable): String {
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            t.printStackTrace(pw)
            // The writer has no autoflush, so flush before reading the buffer.
            pw.flush()
            return sw.toString()
        }
    }

    class Forest : Tree() {

        override fun error(t: Throwable?) {
            for (tree in cachedTrees) {
                tree.error(t)
            }
        }

        override fun info(message: String?, vararg args: Any) {
            for (tree in cachedTrees) {
                tree.info(message, *args)
            }
        }

        override fun warn(message: String?, vararg args: Any) {
            for (tree in cachedTrees) {
                tree.warn(message, *args)
            }
        }

        override fun logMessage(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Forest overrides the level methods to delegate to each tree, so reaching this is an
            // error.
            throw AssertionError()
        }
    }

    val forest: Forest = Forest()
    val trees = ArrayList<Tree>()
    /**
     * Readers iterate this array without locking; volatile makes a newly assigned array visible to
     * all threads.
     */
    @Volatile
    var cachedTrees: Array<Tree> = emptyArray()
}
