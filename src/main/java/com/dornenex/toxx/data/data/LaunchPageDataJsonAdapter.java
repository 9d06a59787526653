/*
 * Reads and writes LaunchPageData as a JSON object with one required key, words, holding a list of
 * strings. fromJson walks the object, keeps the words value and skips any other key. toJson writes
 * the single key through a list adapter obtained from Moshi in the constructor.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class LaunchPageDataJsonAdapter extends JsonAdapter<LaunchPageData> {
    public final JsonReader.Options options;

    public final JsonAdapter<List<String>> stringListAdapter;

    @Override
    public LaunchPageData fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        List<String> words = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                // Unknown keys are dropped along with their values, so payloads may carry extra
                // fields.
                reader.skipName();
                reader.skipValue();
                break;
                case 0:

                // A null from the list adapter is rejected right away, so a non-null words after
                // the loop means the key was read.
                words = stringListAdapter.fromJson(reader);
                if (words == null) {
                    throw Util.missingProperty("words", "words", reader);
                }
                break;
                default:
                break;
            }
        }
        reader.endObject();
        // words can only be null here when the key never appeared, for example in an empty object
        // {}.
        if (words == null) {
            throw Util.unexpectedNull("words", "words", reader);
        }
        return (LaunchPageData) (new LaunchPageData(words));
    }

    @Override
    public void toJson(JsonWriter writer, LaunchPageData value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("words");
        stringListAdapter.toJson(writer, value_.words);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(LaunchPageData)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(LaunchPageData)";
    }

    public LaunchPageDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        options = JsonReader.Options.of("words");

        // Asking for the parameterized type List<String> makes Moshi supply an adapter that knows
        // the element type, not a raw list adapter.
        this.stringListAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "words");
    }
}
