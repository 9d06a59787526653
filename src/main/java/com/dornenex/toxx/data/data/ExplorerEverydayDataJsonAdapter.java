/*
 * Reads and writes ExplorerEverydayData as a JSON object with the string keys image and sentence
 * through Moshi, using one shared String delegate. fromJson accepts the keys in any order, skips
 * unknown ones and requires both keys with non-null values; toJson writes image, then sentence.
 */
package com.dornenex.toxx.data.data;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

public final class ExplorerEverydayDataJsonAdapter extends JsonAdapter<ExplorerEverydayData> {
    /**
     * selectName returns 0 for image, 1 for sentence and -1 otherwise, and the branches below
     * depend on this order.
     */
    public final JsonReader.Options options = JsonReader.Options.of(new String[]{"image", "sentence"});
    public final JsonAdapter<String> stringAdapter;

    public ExplorerEverydayDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // One String adapter serves both fields; the name argument only labels it.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "image");
    }

    @Override
    public ExplorerEverydayData fromJson(JsonReader reader) throws IOException {
        String image = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String sentence = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // An explicit null for either key fails at once with unexpectedNull, and a repeated
            // key overwrites the earlier value.
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        String value = this.stringAdapter.fromJson(reader);
                        if (value != null) {
                            sentence = value;
                        } else {
                            throw Util.unexpectedNull("sentence", "sentence", reader);
                        }
                    }
                } else {
                    String value = this.stringAdapter.fromJson(reader);
                    if (value != null) {
                        image = value;
                    } else {
                        throw Util.unexpectedNull("image", "image", reader);
                    }
                }
            } else {
                // Both the name and the value of an unknown key are skipped, so the reader stays
                // aligned on the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Absent keys fail only after the whole object is consumed, with image checked first, so
        // {} reports image.
        if (image == null) {
            throw Util.missingProperty("image", "image", reader);
        } else if (sentence != null) {
            return new ExplorerEverydayData(image, sentence);
        } else {
            throw Util.missingProperty("sentence", "sentence", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ExplorerEverydayData value) throws IOException {
        ExplorerEverydayData data = value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws, so callers that may pass null must wrap this adapter with
        // nullSafe().
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("image");
        this.stringAdapter.toJson(writer, data.image);
        writer.name("sentence");
        this.stringAdapter.toJson(writer, data.sentence);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(ExplorerEverydayData)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(ExplorerEverydayData)";
    }
}
