package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
public final class ScoreComparator<T> implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    // Compares second to first, reversing the order compareValues gives. Both arguments must be
    // Diary.
    return ComparisonsKt.compareValues(((Diary) second).createTime, ((Diary) first).createTime);
  }
}
