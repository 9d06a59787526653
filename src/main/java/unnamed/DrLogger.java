/*
 * Static debug logger that forwards messages to a shared writer installed when the class loads.
 * Messages pass only while logLevel is at most three, and the default of 2 qualifies.
 */
package unnamed;

import com.bytedance.embed_dr.DrLogWriter;

public final class DrLogger {
  public static int logLevel = 2;
  public static DrLogWriter logWriter = null;

  static {
    logWriter = new DrLogWriter.DefaultLogWriter();
  }

  public static void logDebug(String tag, String message, Throwable throwable) {
    DrLogWriter writer = logWriter;
    // A null writer silently drops the message.
    if (writer != null && logLevel <= 3) {
      writer.logD(tag, message, throwable);
    }

  }
}
