/*
 * Converts a JSON object with a single content string to and from ExplorerAnswerData. fromJson
 * skips every other member and requires content to be present and non-null; toJson writes content
 * as the only member.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptySet;

/**
 * GeneratedJsonAdapter for {@link ExplorerAnswerData}.
 */
public final class ExplorerAnswerDataJsonAdapter extends JsonAdapter<ExplorerAnswerData> {

    /** Base JSON property names used in parsing. */
    public final JsonReader.Options options;

    /** JsonAdapter for String */
    public final JsonAdapter<String> contentAdapter;

    /** Construct adapter. */
    public ExplorerAnswerDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("content");
        // Taken from Moshi with no qualifier annotations (EmptySet), so the plain String adapter
        // applies.
        this.contentAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "content");
    }

    @Override
    public ExplorerAnswerData fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String content = null;

        while (reader.hasNext()) {
            // selectName yields 0 for content and -1 for any other name.
            int index = reader.selectName(options);
            switch (index) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    content = contentAdapter.fromJson(reader);
                    // A JSON null here throws unexpectedNull; a missing key is handled separately
                    // after the loop.
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader);
                    }
                    break;
            }
        }
        reader.endObject();

        // For an empty object {} the loop never runs, so this check throws missingProperty.
        if (content == null) {
            throw Util.missingProperty("content", "content", reader);
        }

        return new ExplorerAnswerData(content);
    }

    @Override
    public void toJson(JsonWriter writer, ExplorerAnswerData value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // A null ExplorerAnswerData is rejected; writing null needs the nullSafe wrapper named in
        // the message.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("content");
        contentAdapter.toJson(writer, value.content);
        writer.endObject();
    }

    @Override
    public String toString() {
        String str = "GeneratedJsonAdapter(ExplorerAnswerData)";
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).\u2026builderAction).toString()");
        return str;
    }
}
