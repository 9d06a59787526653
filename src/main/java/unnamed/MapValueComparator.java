/*
 * Orders keys in ascending order of the weight WeightedMapSorter.weightOf derives for each key
 * from the map; because Double.compare is used, NaN weights sort after all others.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public class MapValueComparator implements Comparator<Object> {
    public final Map valueMap;

    public MapValueComparator(WeightedMapSorter sorter, Map map) {
        this.valueMap = map;
    }

    @Override // java.util.Comparator
    public int compare(Object o1, Object o2) {
        return Double.compare(WeightedMapSorter.weightOf(this.valueMap, o1), WeightedMapSorter.weightOf(this.valueMap, o2));
    }
}
