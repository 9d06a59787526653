package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import unnamed.c41;
import unnamed.k13;
import unnamed.qd0;

public final class ExplorerEverydayDataJsonAdapter extends JsonAdapter<ExplorerEverydayData> {
    /**
     * The read loop maps index 0 to image and index 1 to sentence.
     */
    public final JsonReader.Options options = JsonReader.Options.of(new String[]{"image", "sentence"});
    public final JsonAdapter<String> stringAdapter;

    public ExplorerEverydayDataJsonAdapter(Moshi moshi) {
        c41.e(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, qd0.a, "image");
    }

    /**
     * Both fields are required and there is no default-constructor path. A JSON null throws as
     * soon as it is read. A missing field throws after the object ends, with image checked before
     * sentence. A repeated key keeps its last value.
     */
    @Override
    public ExplorerEverydayData fromJson(JsonReader reader) {
        String image = null;
        c41.e(reader, "reader");
        reader.n();
        String sentence = null;
        while (reader.y()) {
            int index = reader.w0(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        String value = this.stringAdapter.fromJson(reader);
                        if (value != null) {
                            sentence = value;
                        } else {
                            throw k13.k("sentence", "sentence", reader);
                        }
                    }
                } else {
                    String value = this.stringAdapter.fromJson(reader);
                    if (value != null) {
                        image = value;
                    } else {
                        throw k13.k("image", "image", reader);
                    }
                }
            } else {
                // Names outside the options arrive here with index -1 and are not stored.
                reader.y0();
                reader.z0();
            }
        }
        reader.r();
        if (image == null) {
            throw k13.e("image", "image", reader);
        } else if (sentence != null) {
            return new ExplorerEverydayData(image, sentence);
        } else {
            throw k13.e("sentence", "sentence", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ExplorerEverydayData value) {
        ExplorerEverydayData data = value;
        c41.e(writer, "writer");
        // A null value is rejected here; wrap the adapter in nullSafe() to accept one.
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.n();
        // Keys are written in the order image, sentence.
        writer.z("image");
        this.stringAdapter.toJson(writer, data.image);
        writer.z("sentence");
        this.stringAdapter.toJson(writer, data.sentence);
        writer.s();
    }

    @Override
    public String toString() {
        c41.d("GeneratedJsonAdapter(ExplorerEverydayData)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(ExplorerEverydayData)";
    }
}
