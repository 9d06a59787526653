/*
 * Two-argument fold step that adds an element to an accumulated context. Any element with the same
 * key is replaced, and the Interceptor element is always kept last, as the outermost right side of
 * the joined result.
 */
package unnamed;

public final class ContextFoldOp extends Lambda implements Function2 {
    public static final ContextFoldOp INSTANCE = new ContextFoldOp();

    @Override
    public Object apply(Object o, Object o2) {
        Context2 acc = (Context2) o;
        Context2.Element e = (Context2.Element) o2;
        NullChecks.checkParameter(acc, "acc");
        NullChecks.checkParameter(e, "element");
        Context2 next = acc.minusKey(e.getKey());
        Context2 empty = EmptyContext.INSTANCE;
        Context2 result;
        // The accumulator held only this key, so the element alone becomes the result.
        if (next == empty) {
            return e;
        } else {
            int keyId = Interceptor.KEY_ID;
            Interceptor.Key key = Interceptor.Key.INSTANCE;
            Interceptor interceptorCo = next.get(key);
            if (interceptorCo == null) {
                result = new JoinedContext(next, e);
            } else {
                // The Interceptor is taken out and rejoined last. For example, acc = (A, I) plus B
                // gives next = (A, I) and left = A, so the result is ((A, B), I).
                Context2 left = next.minusKey(key);
                if (left == empty) {
                    result = new JoinedContext(e, interceptorCo);
                } else {
                    result = new JoinedContext(new JoinedContext(left, e), interceptorCo);
                }
            }
        }
        return result;
    }

    public ContextFoldOp() {
        super(2);
    }
}
