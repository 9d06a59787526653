/*
 * Holds constant arrays of integer attribute identifiers, grouped into root, item and content
 * sets.
 */
package unnamed;

public final class AttributeIds {
    public static final int[] attributesRoot = {
        16842755, 2130968578, 2130968893, 2130968894,
        2130969617
    };

    public static final int[] attributesItem = {
        2130969354
    };

    public static final int[] attributesContent = {
        2130969050
    };
}
