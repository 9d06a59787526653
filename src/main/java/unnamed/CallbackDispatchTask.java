/*
 * Runs as a Runnable that delivers one event, made of the session, request and result given at
 * construction, to every TaskListener in the registry's callback list. Entries may be listeners or
 * soft references to them.
 */
package unnamed;

import java.lang.ref.SoftReference;

public class CallbackDispatchTask implements Runnable {
    public final ListenerRegistry listeners;
    public final ResultSink result;
    public final RequestParams request;
    public final SessionState session;

    public CallbackDispatchTask(ListenerRegistry config, SessionState session, RequestParams params, ResultSink result) {
        this.listeners = config;
        this.session = session;
        this.request = params;
        this.result = result;
    }

    @Override
    public void run() {
        // listeners are held either directly or through soft references
        for (Object cb : listeners.callbacks) {
            if (cb instanceof TaskListener) {
                ((TaskListener) cb).onEvent(session, request, result);
            } else if (cb instanceof SoftReference) {
                SoftReference s = (SoftReference) cb;
                Object ref = s.get();
                // A reference the garbage collector has already cleared yields null and is
                // skipped, as is any entry of another type.
                if (ref instanceof TaskListener) {
                    ((TaskListener) ref).onEvent(session, request, result);
                }
            }
        }
    }
}
