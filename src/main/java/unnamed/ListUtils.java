/*
 * String list helpers: one joins two lists, the other makes one empty string per item of a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ListUtils {

   /**
    * When one list is null, the other is returned as is, so a caller may get back its own list, or
    * null if both are null. Otherwise both are added to a SelectionIterable sized for their total
    * and copied into a new ArrayList.
    */
   public static List<String> concatLists(List<String> first, List<String> second) {
      if (first == null) {
         return second;
      } else if (second == null) {
         return first;
      } else {
         SelectionIterable<String> merged = new SelectionIterable<>(first.size() + second.size());
         merged.addAll(first);
         merged.addAll(second);
         return new ArrayList<>(merged);
      }
   }

   public static List<String> blankStrings(List<SourceItem> items) {
      if (items == null) {
         return null;
      } else {
         ArrayList<String> result = new ArrayList<>(items.size());

         for (SourceItem item : items) {
            // A null entry throws; otherwise there is one empty string per item, so three items
            // give three empty strings.
            Objects.requireNonNull(item);
            result.add("");
         }

         return result;
      }
   }
}
