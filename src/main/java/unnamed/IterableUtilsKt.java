/*
 * Static iterable helpers: one reads a size only when it is available without iterating, the other
 * joins nested iterables into one new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IterableUtilsKt extends AppUtilsKt {
    /**
     * Returns size() for a Collection and the caller's fallback i for any other iterable, without
     * walking it. A three-element set gives 3 whatever i is.
     */
    public static final <T> int sizeOrDefault(Iterable<? extends T> $this$collectionSizeOrDefault, int i) {
        Intrinsics.checkNotNullParameter($this$collectionSizeOrDefault, "$this$collectionSizeOrDefault");
        return $this$collectionSizeOrDefault instanceof Collection ? ((Collection) $this$collectionSizeOrDefault).size() : i;
    }

    public static final <T> List<T> flatten(Iterable<? extends Iterable<? extends T>> $this$flatten) {
        Intrinsics.checkNotNullParameter($this$flatten, "$this$flatten");
        ArrayList<T> result = new ArrayList<>();
        for (Iterable<? extends T> iterable : $this$flatten) {
            CollectionUtils.addAll(result, iterable);
        }
        return result;
    }
}
