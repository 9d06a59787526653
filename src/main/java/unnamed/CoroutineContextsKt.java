/*
 * Reads the coroutine scheduler switch from a system property once, at class load, and holds two
 * context helpers. newCoroutineContext merges a scope's context with an extra one and falls back
 * to the default dispatcher. undispatchedCompletion searches a continuation's caller frames for a
 * completion, then stores the given context and state in it.
 */
package unnamed;

public final class CoroutineContextsKt {

    public static final boolean schedulerEnabled;

    static {
        boolean enabled;
        String value = CoroutineBuildersKt.systemProp("kotlinx.coroutines.scheduler");
        // An absent, empty or "on" value enables the scheduler and "off" disables it; any other
        // value throws, which fails class initialisation. The hash comparisons only narrow which
        // equals check runs.
        check:
        {
            if (value != null) {
                int hashCode = value.hashCode();
                if (hashCode != 0) {
                    if (hashCode != 3551) {
                        if (hashCode == 109935 && value.equals("off")) {
                            enabled = false;
                            break check;
                        }
                    } else if (value.equals("on")) {
                        enabled = true;
                        break check;
                    }
                } else if (value.equals("")) {
                    enabled = true;
                    break check;
                }
                throw new IllegalStateException(("System property 'kotlinx.coroutines.scheduler' has unrecognized value '" + value + '\'').toString());
            }
            enabled = true;
        }
        schedulerEnabled = enabled;
    }

    public static final Context2 newCoroutineContext(QueryParams queryParams, Context2 context) {
        Context2 plus = queryParams.getCoroutineContext().plus(context);
        ContextDispatcher dispatcher = CoroutineDispatchers.DEFAULT;
        // The default dispatcher is added only when the merged context is not that same object and
        // holds no interceptor, so an interceptor already present is kept.
        if (plus != dispatcher) {
            int typeId = Interceptor.TYPE_ID;
            if (plus.get(Interceptor.Key.INSTANCE) == null) {
                plus = plus.plus(dispatcher);
            }
        }
        return plus;
    }


    public static final UndispatchedCompletion<?> undispatchedCompletion(Continuation<?> continuation, Context2 context, Object state) {
        boolean hasMarker;
        if (!(continuation instanceof StackFrame)) {
            return null;
        }
        // Without the UndispatchedKey element in the context there is nothing to record, so null
        // is returned.
        if (context.get(UndispatchedKey.INSTANCE) != null) {
            hasMarker = true;
        } else {
            hasMarker = false;
        }
        if (!hasMarker) {
            return null;
        }
        UndispatchedCompletion<?> completion = null;
        StackFrame frame = (StackFrame) continuation;
        // The walk stops at once if the given frame is a DispatchedFrame. Otherwise it examines
        // only callers, ending at a DispatchedFrame or the end of the chain, and takes the first
        // UndispatchedCompletion found.
        while (!(frame instanceof DispatchedFrame)) {
            frame = frame.getCallerFrame();
            if (frame == null) {
                break;
            } else if (frame instanceof UndispatchedCompletion) {
                completion = (UndispatchedCompletion<?>) frame;
                break;
            }
        }
        if (completion != null) {
            completion.savedContext = context;
            completion.savedState = state;
        }
        return completion;
    }
}
