/*
 * Converts ArticleData to and from a JSON object with a single required "layers" key. Each list is
 * handed to a Moshi adapter for List<ArticleData.Layer>, which is looked up once in the
 * constructor. Reading accepts the key in any position, skips unknown keys, and fails if "layers"
 * is absent or null. Writing always emits exactly that one key.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class ArticleDataJsonAdapter extends JsonAdapter<ArticleData> {
    public final JsonReader.Options options;
    public final JsonAdapter<List<ArticleData.Layer>> nullableListOfLayerAdapter;

    public ArticleDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Options pre-encodes the key names so that selectName can match them without building
        // strings; index 0 means "layers".
        this.options = JsonReader.Options.of("layers");
        nullableListOfLayerAdapter = moshi.adapter(Types.newParameterizedType(List.class, ArticleData.Layer.class), EmptySet.INSTANCE, "layers");
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(35);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ArticleData");
        sb.append(')');
        return sb.toString();
    }

    public ArticleData fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<ArticleData.Layer> list = null;
        while (reader.hasNext()) {
            int index = reader.selectName(options);
            // -1 means a key not listed in options. Both the name and its value must be skipped so
            // that the reader lands on the next key.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                list = nullableListOfLayerAdapter.fromJson(reader);
                // A JSON null is rejected here even though the list adapter is able to return
                // null.
                if (list == null) {
                    throw Util.unexpectedNull("layers", "layers", reader);
                }
            }
        }
        reader.endObject();
        // This check runs only after endObject, so a missing key is reported once the whole object
        // has been consumed. A duplicate key simply overwrites the earlier list.
        if (list == null) {
            throw Util.missingProperty("layers", "layers", reader);
        }
        return new ArticleData(list);
    }

    @Override
    public void toJson(JsonWriter writer, ArticleData value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("layers");
        nullableListOfLayerAdapter.toJson(writer, value_.layers);
        writer.endObject();
    }
}
