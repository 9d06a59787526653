package unnamed;

import java.util.List;

public final class ListHashCombiner {
    /** As HashUtil.combineHash, for a list: (list's hash + i) * i2. */
    public static int combine(List<?> list, int i, int i2) {
        return (list.hashCode() + i) * i2;
    }
}
