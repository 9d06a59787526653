/*
 * Converts a single sticker between a JSON object and CategoryStickerCategoryData.Sticker, which
 * holds a long stickerId, image and thumb strings and an int isUnlock. fromJson matches each name
 * against options, fills one local per property and constructs the Sticker only when all four were
 * present and non-null. toJson writes the properties in the order of options, delegating the id
 * and the final int to helper writers.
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
import unnamed.LastIntPropertyWriter;
import unnamed.LongPropertyWriter;

/**
 * GeneratedJsonAdapter for {@link CategoryStickerCategoryData.Sticker}.
 */
public final class CategoryStickerCategoryData_StickerJsonAdapter extends JsonAdapter<CategoryStickerCategoryData.Sticker> {

    /** Base JSON property names used in parsing. */
    public final JsonReader.Options options;

    /** JsonAdapter for stickerId */
    public final JsonAdapter<Long> stickerIdAdapter;

    /** JsonAdapter for image/thumb */
    public final JsonAdapter<String> imageAdapter;

    /** JsonAdapter for isUnlock */
    public final JsonAdapter<Integer> isUnlockAdapter;

    /** Construct adapter. */
    public CategoryStickerCategoryData_StickerJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index order is 0 stickerId, 1 image, 2 thumb, 3 isUnlock; image and thumb share
        // imageAdapter.
        this.options = JsonReader.Options.of("stickerId", "image", "thumb", "isUnlock");
        this.stickerIdAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "stickerId");
        this.imageAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "image");
        this.isUnlockAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "isUnlock");
    }

    @Override
    public CategoryStickerCategoryData.Sticker fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Long stickerId = null;
        String image = null;
        String thumb = null;
        Integer isUnlock = null;

        while (reader.hasNext()) {
            // Unknown names return -1 and their value is skipped; a repeated known name overwrites
            // the earlier value.
            int index = reader.selectName(options);
            switch (index) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    stickerId = stickerIdAdapter.fromJson(reader);
                    // An explicit JSON null fails right away with unexpectedNull, while an absent
                    // key is caught after the loop by missingProperty.
                    if (stickerId == null) {
                        throw Util.unexpectedNull("stickerId", "stickerId", reader);
                    }
                    break;
                case 1:
                    image = imageAdapter.fromJson(reader);
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader);
                    }
                    break;
                case 2:
                    thumb = imageAdapter.fromJson(reader);
                    if (thumb == null) {
                        throw Util.unexpectedNull("thumb", "thumb", reader);
                    }
                    break;
                case 3:
                    isUnlock = isUnlockAdapter.fromJson(reader);
                    if (isUnlock == null) {
                        throw Util.unexpectedNull("isUnlock", "isUnlock", reader);
                    }
                    break;
            }
        }
        reader.endObject();

        // Checks run in property order, so when several are missing the first one in that order is
        // reported.
        if (stickerId == null) {
            throw Util.missingProperty("stickerId", "stickerId", reader);
        }

        if (image == null) {
            throw Util.missingProperty("image", "image", reader);
        }

        if (thumb == null) {
            throw Util.missingProperty("thumb", "thumb", reader);
        }

        if (isUnlock == null) {
            throw Util.missingProperty("isUnlock", "isUnlock", reader);
        }

        return new CategoryStickerCategoryData.Sticker(stickerId, image, thumb, isUnlock);
    }

    @Override
    public void toJson(JsonWriter writer,
                       CategoryStickerCategoryData.Sticker value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // A null Sticker is rejected; writing null needs the nullSafe wrapper named in the
        // message.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("stickerId");
        // The helper is handed the next property name, image, which this method does not write
        // itself before the image value.
        LongPropertyWriter.writeIdAndName(value.stickerId, stickerIdAdapter, writer, "image");
        imageAdapter.toJson(writer, value.image);
        writer.name("thumb");
        imageAdapter.toJson(writer, value.thumb);
        writer.name("isUnlock");
        // The last property goes to LastIntPropertyWriter, which, unlike the other helpers, takes
        // no following name.
        LastIntPropertyWriter.writeInt(value.isUnlock, isUnlockAdapter, writer);
    }

    @Override
    public String toString() {
        String str = "GeneratedJsonAdapter(CategoryStickerCategoryData.Sticker)";
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).\u2026builderAction).toString()");
        return str;
    }
}
