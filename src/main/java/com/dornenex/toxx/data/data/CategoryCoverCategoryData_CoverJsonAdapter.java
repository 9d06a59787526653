/*
 * Converts a cover entry between a JSON object and CategoryCoverCategoryData.Cover, which holds
 * one long id and three strings. fromJson matches each member name against options, whose order
 * fixes the switch cases, fills one local per property and builds the Cover only when all four are
 * present and non-null. toJson writes the four properties in the same order and hands the id to
 * LongPropertyWriter. A single String adapter, taken from the Moshi instance at construction,
 * serves cover, thumb and color.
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
import unnamed.LongPropertyWriter;

/**
 * GeneratedJsonAdapter for {@link CategoryCoverCategoryData.Cover}.
 */
public final class CategoryCoverCategoryData_CoverJsonAdapter extends JsonAdapter<CategoryCoverCategoryData.Cover> {

    /** Base JSON property names used in parsing. */
    public final JsonReader.Options options;

    /** JsonAdapter for coverId */
    public final JsonAdapter<Long> coverIdAdapter;

    /** JsonAdapter for cover/thumb/color */
    public final JsonAdapter<String> coverAdapter;

    /** Construct adapter. */
    public CategoryCoverCategoryData_CoverJsonAdapter(Moshi moshi) {
        // Both adapters come from the supplied Moshi; Long.TYPE requests the adapter for primitive
        // long, and EmptySet means no qualifier annotations apply.
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("coverId", "cover", "thumb", "color");
        this.coverIdAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "coverId");
        this.coverAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "cover");
    }

    @Override
    public CategoryCoverCategoryData.Cover fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Long coverId = null;
        String cover = null;
        String thumb = null;
        String color = null;

        while (reader.hasNext()) {
            // selectName returns the position of the name in options (0 coverId, 1 cover, 2 thumb,
            // 3 color) or -1 for any other name, whose value is then skipped so unknown members
            // are ignored.
            int index = reader.selectName(options);
            switch (index) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value; an explicit JSON null throws
                    // unexpectedNull at once, which is separate from an absent key checked after
                    // the loop.
                    coverId = coverIdAdapter.fromJson(reader);
                    if (coverId == null) {
                        throw Util.unexpectedNull("coverId", "coverId", reader);
                    }
                    break;
                case 1:
                    cover = coverAdapter.fromJson(reader);
                    if (cover == null) {
                        throw Util.unexpectedNull("cover", "cover", reader);
                    }
                    break;
                case 2:
                    thumb = coverAdapter.fromJson(reader);
                    if (thumb == null) {
                        throw Util.unexpectedNull("thumb", "thumb", reader);
                    }
                    break;
                case 3:
                    color = coverAdapter.fromJson(reader);
                    if (color == null) {
                        throw Util.unexpectedNull("color", "color", reader);
                    }
                    break;
            }
        }
        reader.endObject();

        // Checks run in declaration order, so an object missing both coverId and thumb reports
        // coverId.
        if (coverId == null) {
            throw Util.missingProperty("coverId", "coverId", reader);
        }

        if (cover == null) {
            throw Util.missingProperty("cover", "cover", reader);
        }

        if (thumb == null) {
            throw Util.missingProperty("thumb", "thumb", reader);
        }

        if (color == null) {
            throw Util.missingProperty("color", "color", reader);
        }

        return new CategoryCoverCategoryData.Cover(coverId, cover, thumb, color);
    }

    @Override
    public void toJson(JsonWriter writer,
                       CategoryCoverCategoryData.Cover value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // A null Cover is rejected here; writing null requires the nullSafe wrapper named in the
        // message.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("coverId");
        // The helper receives the id, its adapter, the writer and the next property name, cover,
        // which this method does not write itself before the cover value.
        LongPropertyWriter.writeIdAndName(value.coverId, coverIdAdapter, writer, "cover");
        coverAdapter.toJson(writer, value.cover);
        writer.name("thumb");
        coverAdapter.toJson(writer, value.thumb);
        writer.name("color");
        coverAdapter.toJson(writer, value.color);
        writer.endObject();
    }

    @Override
    public String toString() {
        String str = "GeneratedJsonAdapter(CategoryCoverCategoryData.Cover)";
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).\u2026builderAction).toString()");
        return str;
    }
}
