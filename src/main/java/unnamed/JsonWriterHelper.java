package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

/**
 * R8 outline of the Moshi adapters: writes a value through its adapter, then the next name.
 */
public final class JsonWriterHelper {
    public static void writeIntThenName(Object value, JsonAdapter adapter, JsonWriter writer, String name) throws IOException {
        adapter.toJson(writer, value);
        writer.name(name);
    }
}
