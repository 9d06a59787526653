/*
 * Base for continuation-backed lambdas whose arity is fixed at construction and reported by
 * count().
 */
package unnamed;

public abstract class ArityLambda extends ContinuationImpl implements CountSource<Object> {

    public final int capacity;

    public ArityLambda(int arity, Continuation<Object> continuation) {
        super(continuation);
        this.capacity = arity;
    }

    @Override
    public String toString() {
        String result;
        // With no context, the text comes from the reflection factory's lambda rendering;
        // otherwise the superclass text is used.
        if (this.context == null) {
            result = Reflection.factory.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(result, "Reflection.renderLambdaToString(this)");
        } else {
            result = super.toString();
        }
        return result;
    }

    @Override
    public int count() {
        return capacity;
    }
}
