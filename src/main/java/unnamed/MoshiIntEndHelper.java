package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

/**
 * R8 outline of the Moshi adapters: writes the last value through its adapter and closes the object.
 */
public final class MoshiIntEndHelper {
    public static void writeValueAndEnd(Object value, JsonAdapter adapter, JsonWriter writer) throws IOException {
        adapter.toJson(writer, value);
        writer.endObject();
    }
}
