/*
 * Function for mapNotNull that returns an InputFilter unchanged when it is an
 * InputFilter.LengthFilter and null otherwise, so only length filters survive the mapping.
 */
package unnamed;

import android.text.InputFilter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LengthFilterExtractor extends Lambda implements Function1 {
    public static final LengthFilterExtractor INSTANCE = new LengthFilterExtractor();

    public LengthFilterExtractor() {
        super(1);
    }

    @Override
    public Object invoke(Object filter) {
        InputFilter p1 = (InputFilter) filter;
        return (p1 instanceof InputFilter.LengthFilter) ? (InputFilter.LengthFilter) p1 : null;
    }
}
