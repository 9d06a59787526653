/*
 * Mutable record of one flex line: its sizes, index bounds and list of items. indices starts null
 * and the start and end indices start at zero until they are filled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FlexLine {
    public int lineCount;
    public int maxLength;
    public int mainSize;
    public int crossSize;
    public int[] indices;
    public int startIndex;
    public int endIndex;
    public int firstIndex;

    public final List<FlexItem> items;
    public FlexItem currentItem;
    public boolean isWrapped;

    public FlexLine() {
        this.indices = null;
        this.startIndex = 0;
        this.endIndex = 0;
        this.items =  new ArrayList<FlexItem>();
    }
}
