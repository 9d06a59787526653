/*
 * Runtime exception that may report its message through FeatureManager's ErrorReport feature. Only
 * the String constructor, and the format constructor that delegates to it, can trigger a report.
 * toString returns just the message.
 */
package unnamed;

import com.facebook.internal.FeatureManager;

import java.util.Arrays;
import java.util.Random;

public class SdkException extends RuntimeException {
    public SdkException() {
    }

    public SdkException(String message) {
        super(message);
        Random random = new Random();
        // nextInt(100) yields 0 to 99; values 0 to 50 return early, so a report is attempted for
        // 49 of 100 values.
        if (message == null || !AppContextProvider.isInitialized() || random.nextInt(100) <= 50) {
            return;
        }
        FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, new ErrorReportCallback(message));
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }

    public SdkException(String format, Object... args) {
        // Formats first and then delegates to the String constructor, so formatted messages are
        // sampled for reporting too; a single String argument resolves to the non-varargs
        // constructor instead.
        this(StringFormatter2.format(Arrays.copyOf(args, args.length), args.length, format, "java.lang.String.format(format, *args)"));
    }

    public SdkException(Throwable cause) {
        super(cause);
    }

    @Override // java.lang.Throwable
    public String toString() {
        // Leaves out the class name that Throwable.toString normally adds; a null message becomes
        // an empty string.
        String message = getMessage();
        if (message == null) {
            message = "";
        }
        return message;
    }
}
