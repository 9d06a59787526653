package unnamed;

import com.squareup.moshi.JsonReader;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

/**
 * R8 outline of the Moshi adapters: checks the reader, opens the object and hands back the default.
 */
public final class JsonReaderHelper {
    public static <T> T beginObject(JsonReader reader, String name, T defaultValue) throws IOException {
        Intrinsics.checkNotNullParameter(reader, name);
        reader.beginObject();
        return defaultValue;
    }
}
