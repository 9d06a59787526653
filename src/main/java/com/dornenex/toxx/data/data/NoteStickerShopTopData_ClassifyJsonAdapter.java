/*
 * Converts a classify entry between JSON and NoteStickerShopTopData.Classify, whose classifyId and
 * classifyName are both required and non-null. Because neither has a default, fromJson needs no
 * mask or reflection and calls the constructor directly, failing on a JSON null or on a key that
 * never appears. toJson writes classifyId through a shared long-writing helper and then the name.
 */
package com.dornenex.toxx.data.data;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MoshiWriteHelper;
import com.squareup.moshi.internal.Util;

public final class NoteStickerShopTopData_ClassifyJsonAdapter extends JsonAdapter<NoteStickerShopTopData.Classify> {
    public final JsonAdapter<Long> classifyIdAdapter;

    public final JsonAdapter<String> classifyNameAdapter;

    public final JsonReader.Options options;

    public NoteStickerShopTopData_ClassifyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("classifyId", "classifyName");
        // Requested for primitive long, matching the long the constructor takes.
        this.classifyIdAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "classifyId");
        this.classifyNameAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "classifyName");
    }

    @Override
    public NoteStickerShopTopData.Classify fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Long classifyId = null;
        String classifyName = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            }
            else if (index == 0) {
                classifyId = this.classifyIdAdapter.fromJson(reader);
                // A JSON null for classifyId is an error here, unlike an absent key, which is
                // reported after endObject.
                if (classifyId == null) {
                    throw Util.unexpectedNull("classifyId", "classifyId", reader);
                }
            }
            else if (index == 1 && (classifyName = this.classifyNameAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("classifyName", "classifyName", reader);
            }
        }
        reader.endObject();
        // Missing keys are checked in declaration order, so an object lacking both reports
        // classifyId.
        if (classifyId == null) {
            throw Util.missingProperty("classifyId", "classifyId", reader);
        }
        // This is unboxed only after the null check above, so no NullPointerException can arise
        // here.
        long longValue = classifyId;
        if (classifyName != null) {
            return new NoteStickerShopTopData.Classify(longValue, classifyName);
        }
        // Reached only when classifyName never appeared, since a null value already failed inside
        // the loop.
        throw Util.missingProperty("classifyName", "classifyName", reader);
    }

    @Override
    public void toJson(JsonWriter writer, NoteStickerShopTopData.Classify value) throws IOException {
        NoteStickerShopTopData.Classify classify = value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(classify, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("classifyId");
        JsonAdapter<Long> adapter = this.classifyIdAdapter;
        // The next line writes classifyName's value without a key of its own, so this helper call
        // must also emit the key classifyName after the id.
        MoshiWriteHelper.writeLong(classify.classifyId, adapter, writer, "classifyName");
        this.classifyNameAdapter.toJson(writer, classify.classifyName);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(45);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("NoteStickerShopTopData.Classify");
        sb.append(')');
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return text;
    }
}
