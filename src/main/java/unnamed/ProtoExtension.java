/*
 * Empty abstract base with two type parameters, the first bounded by the shaded protobuf f0 type.
 */
package unnamed;

public abstract class ProtoExtension<ContainingType extends com.google.crypto.tink.shaded.protobuf.f0, Type> {
}
