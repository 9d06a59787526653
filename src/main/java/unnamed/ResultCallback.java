/*
 * Casts each result to a TypefaceLoader.TypefaceResult and hands it to the dispatcher; any other
 * result type fails with ClassCastException.
 */
package unnamed;

public class ResultCallback implements Callback {

    public final TypefaceResultDispatcher handler;

    public ResultCallback(TypefaceResultDispatcher handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(Object result) {
        TypefaceLoader.TypefaceResult typefaceResult = (TypefaceLoader.TypefaceResult) result;
        this.handler.dispatchResult(typefaceResult);
    }
}
