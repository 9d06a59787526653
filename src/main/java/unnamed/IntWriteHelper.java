/*
 * Holds four interchangeable helpers. Each writes one value with its adapter and then the name of
 * the next property, so the caller must already be inside an open JSON object with the value's own
 * name written.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

/**
 * R8 outline of the Moshi adapters: writes a value through its adapter, then the next name.
 */
public final class IntWriteHelper {
    /**
     * Raw types let one helper serve properties of any type, provided the adapter suits the value.
     */
    public static void writeInt(Object value, JsonAdapter adapter, JsonWriter writer, String name) throws IOException {
        adapter.toJson(writer, value);
        writer.name(name);
    }

    public static void writeIntAndName(Object value, JsonAdapter adapter, JsonWriter writer, String name) throws IOException {
        adapter.toJson(writer, value);
        writer.name(name);
    }

    public static void writeIntThenName(Object value, JsonAdapter adapter, JsonWriter writer, String name) throws IOException {
        adapter.toJson(writer, value);
        writer.name(name);
    }

    public static void writeValueAndName(Object value, JsonAdapter adapter, JsonWriter writer, String name) throws IOException {
        adapter.toJson(writer, value);
        writer.name(name);
    }
}
