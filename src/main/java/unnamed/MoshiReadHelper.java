/*
 * Shared steps of JSON adapters' reading code. The four begin methods behave the same: each
 * rejects a null reader, consumes the opening brace of an object and returns the default value
 * unchanged, so the caller can set a field's local in the same call. The two exception helpers
 * only build the error, and the caller has to throw it.
 */
package unnamed;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

/**
 * R8 outline of the Moshi adapters: checks the reader, opens the object and hands back the default.
 */
public final class MoshiReadHelper {
    public static <T> T begin(JsonReader reader, String name, T defaultValue) throws IOException {
        // Fails when reader is null, using name as the parameter name in the message, before
        // anything is read.
        Intrinsics.checkNotNullParameter(reader, name);
        reader.beginObject();
        return defaultValue;
    }

    public static <T> T beginObject(JsonReader reader, String name, T defaultValue) throws IOException {
        Intrinsics.checkNotNullParameter(reader, name);
        reader.beginObject();
        return defaultValue;
    }

    public static <T> T readDefaultLong(JsonReader reader, String name, T defaultValue) throws IOException {
        Intrinsics.checkNotNullParameter(reader, name);
        reader.beginObject();
        return defaultValue;
    }

    public static <T> T startObject(JsonReader reader, String name, T defaultValue) throws IOException {
        Intrinsics.checkNotNullParameter(reader, name);
        reader.beginObject();
        return defaultValue;
    }

    public static JsonDataException missingProperty(String propertyName, String jsonName, JsonReader reader) {
        return Util.missingProperty(propertyName, jsonName, reader);
    }

    public static JsonDataException unexpectedNull(String propertyName, String jsonName, JsonReader reader) {
        return Util.unexpectedNull(propertyName, jsonName, reader);
    }
}
