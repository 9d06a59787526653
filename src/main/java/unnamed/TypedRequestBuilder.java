/*
 * Adds no members; it binds the first type argument of TransitionOptions to itself.
 */
package unnamed;

public final class TypedRequestBuilder<TranscodeType> extends TransitionOptions<TypedRequestBuilder<TranscodeType>, TranscodeType> {
}
