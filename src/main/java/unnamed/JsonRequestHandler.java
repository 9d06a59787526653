/*
 * Base for action handlers whose handle method may throw JSONException.
 */
package unnamed;

import org.json.JSONException;

public abstract class JsonRequestHandler<P, R> extends ActionHandler<P, R> {
    public abstract R handle(P p, ContextInfo contextInfo) throws JSONException;
}
