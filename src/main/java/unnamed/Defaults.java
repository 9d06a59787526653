package unnamed;

import com.squareup.moshi.JsonReader;

import java.io.IOException;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class Defaults {
    /**
     * Compile-time constant, so each use copies the value zero instead of reading the field.
     */
    public static final int defaultIndex = 0;

    static {
        new Locale("", "");
    }

    /**
     * R8 outline of the Moshi adapters: checks the reader, opens the object and hands back the
     * default.
     */
    public static <T> T beginObject(JsonReader reader, String name, T defaultValue) throws IOException {
        Intrinsics.checkNotNullParameter(reader, name);
        reader.beginObject();
        return defaultValue;
    }
}
