/*
 * Fans an array-valued parameter out to an element handler, applying it to each entry in index
 * order; reflection lets it take object and primitive arrays alike, boxing primitive elements.
 */
package unnamed;

import java.lang.reflect.Array;

import javax.annotation.Nullable;

public class ArrayTypeAdapter extends ParameterHandler<Object> {
    public final ParameterHandler elementHandler;

    public ArrayTypeAdapter(ParameterHandler parameterHandler) {
        this.elementHandler = parameterHandler;
    }

    @Override // unnamed.ParameterHandler
    public void apply(RequestBuilder requestBuilder, @Nullable Object obj) {
        // A null array adds nothing to the request.
        if (obj == null) {
            return;
        }
        int length = Array.getLength(obj);
        for (int i = 0; i < length; i++) {
            this.elementHandler.apply(requestBuilder, Array.get(obj, i));
        }
    }
}
