package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
public final class ScoreComparator<T> implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    // Compares second to first, reversing the order compareValues gives. Both arguments must be
    // CachedNote.
    return ComparisonsKt.compareValues(((CachedNote) second).score, ((CachedNote) first).score);
  }
}
