/*
 * Each helper writes one value with the given Moshi adapter and then writes the name of the
 * following property. The order matters because JsonWriter expects a name before each value inside
 * an object. Writing a name fails unless the writer is positioned within an object.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class MoshiWriteHelper {
    public static void writeIdAndName(long j, JsonAdapter fVar, JsonWriter nVar, String str) throws IOException {
        // The long is boxed when it is passed to the adapter.
        fVar.toJson(nVar, j);
        nVar.name(str);
    }
    /**
     * All four Object helpers have identical bodies and differ only in name.
     */
    public static void write(Object value, JsonAdapter adapter, JsonWriter writer, String name) throws IOException {
        adapter.toJson(writer, value);
        writer.name(name);
    }

    public static void writeLong(Object value, JsonAdapter adapter, JsonWriter writer, String name) throws IOException {
        adapter.toJson(writer, value);
        writer.name(name);
    }

    public static void writeLongThenName(Object value, JsonAdapter adapter, JsonWriter writer, String name) throws IOException {
        adapter.toJson(writer, value);
        writer.name(name);
    }

    public static void writeValueAndName(Object value, JsonAdapter adapter, JsonWriter writer, String name) throws IOException {
        adapter.toJson(writer, value);
        writer.name(name);
    }
}
