/*
 * Encodes a value into an Appendable and returns the visitor's result.
 */
package unnamed;

import java.io.IOException;

public interface StreamEncoder<T> {
    <R> R encodeTo(T value, Appendable appendable, AnnotationOptions options, Visitor<PreferenceStore, R> visitor) throws IOException;
}
