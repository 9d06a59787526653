/*
 * Pairs a count with an xm0 array; the array is stored uncopied and neither field changes
 * afterwards.
 */
package unnamed;

public class IndexedItems {
    public final int count;
    public final xm0[] items;

    @Deprecated
    public IndexedItems(int count, xm0[] items) {
        this.count = count;
        this.items = items;
    }
}
