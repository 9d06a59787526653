/*
 * Computes two class names once, at class load, each with a hard-coded fallback. The first is the
 * canonical name of the class loaded as "ld", and the second is this class's own canonical name. A
 * throw from either lookup is replaced by its fallback string.
 */
package unnamed;

public final class StackTraceNames {
    public static final String baseContinuationClassName;
    public static final String stackTraceRecoveryClassName;

    static {
        Object str;
        Object str2;
        try {
            str2 = Class.forName("ld").getCanonicalName();
        } catch (Throwable th) {
            // The throwable is wrapped so that exceptionOrNull on the next line detects the
            // failure and the fallback is chosen.
            str2 = AppUtilsKt.createFailure(th);
        }
        if (NullChecks.exceptionOrNull(str2) != null) {
            str2 = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        }
        baseContinuationClassName = (String) str2;
        try {
            str = StackTraceNames.class.getCanonicalName();
        } catch (Throwable th2) {
            str = AppUtilsKt.createFailure(th2);
        }
        if (NullChecks.exceptionOrNull(str) != null) {
            str = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        }
        stackTraceRecoveryClassName = (String) str;
    }
}
