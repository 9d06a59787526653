/*
 * A Marker subtype that only adds a type parameter T and declares no members.
 */
package unnamed;

public interface TypedMarker<T extends Object>
    extends Marker {
}
