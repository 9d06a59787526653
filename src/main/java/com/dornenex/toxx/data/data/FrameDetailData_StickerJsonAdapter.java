/*
 * Converts FrameDetailData.Sticker to and from a JSON object with a coordinate list of floats and
 * an image string. Both fields are required and have no defaults, so fromJson calls the
 * two-argument constructor directly, with no mask or reflection. Unknown names are skipped, null
 * values throw unexpectedNull and absent fields throw missingProperty.
 */
package com.dornenex.toxx.data.data;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

public final class FrameDetailData_StickerJsonAdapter extends JsonAdapter<FrameDetailData.Sticker> {
    public final JsonReader.Options options;

    public final JsonAdapter<List<Float>> listAdapter;

    public final JsonAdapter<String> stringAdapter;

    public FrameDetailData_StickerJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("coordinate", "image");
        // List<Float> is built as a parameterized type so that Moshi can find an adapter for the
        // Float elements.
        this.listAdapter = moshi.adapter(Types.newParameterizedType(List.class, Float.class), EmptySet.INSTANCE, "coordinate");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "image");
    }

    @Override
    public FrameDetailData.Sticker fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<Float> list = null;
        String image = null;
        while (reader.hasNext()) {
            // 0 is coordinate and 1 is image; a repeated key replaces the earlier value.
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index == 1 && (image = this.stringAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("image", "image", reader);
                }
            } else if ((list = this.listAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("coordinate", "coordinate", reader);
            }
        }
        reader.endObject();
        // coordinate is checked before image, so when both are absent the error names coordinate.
        if (list == null) {
            throw Util.missingProperty("coordinate", "coordinate", reader);
        } else if (image != null) {
            return new FrameDetailData.Sticker(list, image);
        } else {
            throw Util.missingProperty("image", "image", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, FrameDetailData.Sticker value_) throws IOException {
        FrameDetailData.Sticker sticker = value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected; nullable output needs the adapter wrapped with nullSafe().
        Objects.requireNonNull(sticker, "value_ was null! Wrap in .nullSafe() to write nullable " + "values.");
        writer.beginObject();
        writer.name("coordinate");
        this.listAdapter.toJson(writer, sticker.coordinate);
        writer.name("image");
        this.stringAdapter.toJson(writer, sticker.image);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 45 matches the 45-character result exactly.
        StringBuilder sb = new StringBuilder(45);
        sb.append("GeneratedJsonAdapter(");
        sb.append("FrameDetailData.Sticker");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
