package unnamed;

import java.util.Comparator;

/**
 * Comparator over net.time4j.e values parameterised by net.time4j.c.
 */
public final class MomentComparator implements Comparator<net.time4j.e<net.time4j.c>> {

}
