/*
 * Wraps a Moshi adapter so that JSON null and Java null map onto each other in both directions,
 * while every non-null value is passed to the delegate.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import javax.annotation.Nullable;

public final class NullSafeJsonAdapter<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> delegate;

    public NullSafeJsonAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    @Nullable
    public T fromJson(JsonReader moshiJsonReader) {
        // On a NULL token the reader's T() is called and null is returned, so the delegate never
        // receives a null token.
        if (moshiJsonReader.peek() == JsonReader.Token.NULL) {
            moshiJsonReader.T();
            return null;
        } else {
            return this.delegate.fromJson(moshiJsonReader);
        }
    }

    @Override
    public void toJson(JsonWriter moshiJsonWriter, @Nullable T object) {
        // A null object goes to the writer's S() instead, so the delegate only ever receives
        // non-null values.
        if (object == null) {
            moshiJsonWriter.S();
        } else {
            this.delegate.toJson(moshiJsonWriter, object);
        }

    }

    @Override
    public String toString() {
        return this.delegate + ".nullSafe()";
    }
}
