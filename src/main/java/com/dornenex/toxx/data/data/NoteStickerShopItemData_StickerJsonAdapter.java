/*
 * Converts NoteStickerShopItemData.Sticker to and from a JSON object with the keys "stickerId",
 * "thumb", "image" and "repTuy". All four are required, so there is no mask, no reflection and no
 * constructor cache. fromJson collects the values and calls the constructor directly, and toJson
 * writes the four keys in that fixed order.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import unnamed.MoshiWriteHelper;

public final class NoteStickerShopItemData_StickerJsonAdapter extends JsonAdapter {
    /**
     * Indices 0 to 3 are the values tested by fromJson's nested ifs.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;

    public NoteStickerShopItemData_StickerJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("stickerId", "thumb", "image", "repTuy");
        this.options = readerOptions;
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "stickerId");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "thumb");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Long stickerId = null;
        String thumb = null;
        String image = null;
        String repTuy = null;
        while (reader.hasNext()) {
            // Each branch assigns inside its condition, so an explicit null for a known key throws
            // at once. The ifs test -1 first, then 0, 1, 2 and 3.
            int selected = reader.selectName(this.options);
            if (selected != -1) {
                if (selected != 0) {
                    if (selected != 1) {
                        if (selected != 2) {
                            if (selected == 3 && (repTuy = this.stringAdapter.fromJson(reader)) == null) {
                                throw Util.unexpectedNull("repTuy", "repTuy", reader);
                            }
                        } else if ((image = this.stringAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("image", "image", reader);
                        }
                    } else if ((thumb = this.stringAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("thumb", "thumb", reader);
                    }
                } else if ((stickerId = this.longAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("stickerId", "stickerId", reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checks run in parameter order, so the first absent key is the one reported. Example:
        // {"stickerId":1,"thumb":"a","image":"b"} fails on repTuy.
        if (stickerId == null) {
            throw Util.missingProperty("stickerId", "stickerId", reader);
        } else {
            long longValue = stickerId.longValue();
            if (thumb == null) {
                throw Util.missingProperty("thumb", "thumb", reader);
            } else if (image == null) {
                throw Util.missingProperty("image", "image", reader);
            } else if (repTuy != null) {
                return new NoteStickerShopItemData.Sticker(longValue, thumb, image, repTuy);
            } else {
                throw Util.missingProperty("repTuy", "repTuy", reader);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        NoteStickerShopItemData.Sticker sticker = (NoteStickerShopItemData.Sticker) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(sticker, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("stickerId");
        MoshiWriteHelper.writeIdAndName(sticker.stickerId, this.longAdapter, writer, "thumb");
        this.stringAdapter.toJson(writer, sticker.thumb);
        writer.name("image");
        this.stringAdapter.toJson(writer, sticker.image);
        writer.name("repTuy");
        this.stringAdapter.toJson(writer, sticker.repTuy);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(NoteStickerShopItemData.Sticker)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(NoteStickerShopItemData.Sticker)";
    }
}
