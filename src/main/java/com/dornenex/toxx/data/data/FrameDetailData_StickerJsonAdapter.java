package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.List;
import java.util.Objects;

import unnamed.c41;
import unnamed.k13;
import unnamed.qd0;

/**
 * Moshi adapter for FrameDetailData.Sticker. Both coordinate and image are required and have no
 * defaults, so the constructor is called directly, with no reflection or try block.
 */
public final class FrameDetailData_StickerJsonAdapter extends JsonAdapter<FrameDetailData.Sticker> {
    public final JsonReader.Options options;

    public final JsonAdapter<List<Float>> listAdapter;

    public final JsonAdapter<String> stringAdapter;

    public FrameDetailData_StickerJsonAdapter(Moshi moshi) {
        super();
        c41.e(moshi, "moshi");
        this.options = JsonReader.Options.of("coordinate", "image");
        this.listAdapter = moshi.adapter(Types.newParameterizedType(List.class, Float.class), qd0.a, "coordinate");
        this.stringAdapter = moshi.adapter(String.class, qd0.a, "image");
    }

    @Override
    public FrameDetailData.Sticker fromJson(JsonReader reader) {
        c41.e(reader, "reader");
        reader.n();
        List<Float> list = null;
        String image = null;
        while (reader.y()) {
            int index = reader.w0(this.options);
            // -1 means a name not listed in options. The entry is consumed rather than rejected.
            if (index == -1) {
                reader.y0();
                reader.z0();
            } else if (index != 0) {
                if (index == 1 && (image = this.stringAdapter.fromJson(reader)) == null) {
                    throw k13.k("image", "image", reader);
                }
            } else if ((list = this.listAdapter.fromJson(reader)) == null) {
                throw k13.k("coordinate", "coordinate", reader);
            }
        }
        reader.r();
        // A key missing altogether fails only after the object closes, and the error names that
        // key.
        if (list == null) {
            throw k13.e("coordinate", "coordinate", reader);
        } else if (image != null) {
            return new FrameDetailData.Sticker(list, image);
        } else {
            throw k13.e("image", "image", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, FrameDetailData.Sticker value_) {
        FrameDetailData.Sticker sticker = value_;
        c41.e(writer, "writer");
        Objects.requireNonNull(sticker, "value_ was null! Wrap in .nullSafe() to write nullable " + "values.");
        writer.n();
        writer.z("coordinate");
        this.listAdapter.toJson(writer, sticker.coordinate);
        writer.z("image");
        this.stringAdapter.toJson(writer, sticker.image);
        // Closes the object opened above.
        writer.s();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(45);
        sb.append("GeneratedJsonAdapter(");
        sb.append("FrameDetailData.Sticker");
        sb.append(')');
        String result = sb.toString();
        c41.d(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
