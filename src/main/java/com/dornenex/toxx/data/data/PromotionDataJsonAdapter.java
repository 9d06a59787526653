/*
 * Moshi adapter for PromotionData, an object with two required nested properties, home and edit.
 * Each is read and written by an adapter that Moshi resolves for PromotionData.Home or
 * PromotionData.Edit. A null or absent key raises an error, unknown keys are skipped, and a
 * repeated key keeps its last value.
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

/**
 * GeneratedJsonAdapter for {@link PromotionData}.
 */
public final class PromotionDataJsonAdapter extends JsonAdapter<PromotionData> {
    public final JsonReader.Options options;

    /**
     * Resolved once at construction, so reads and writes reuse it instead of asking Moshi each
     * time.
     */
    public final JsonAdapter<PromotionData.Home> homeAdapter;

    public final JsonAdapter<PromotionData.Edit> editAdapter;

    public PromotionDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("home", "edit");
        this.homeAdapter = moshi.adapter(PromotionData.Home.class, EmptySet.INSTANCE, "home");
        this.editAdapter = moshi.adapter(PromotionData.Edit.class, EmptySet.INSTANCE, "edit");
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(PromotionData)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(PromotionData)";
    }

    @Override
    public PromotionData fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        PromotionData.Home homeValue0 = null;
        PromotionData.Edit editValue0 = null;
        while (reader.hasNext()) {
            // Yields 0 for home, 1 for edit and -1 for any other name.
            int tmpInt = reader.selectName(this.options);
            switch (tmpInt) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // The nested adapter consumes the whole inner object before control returns to
                    // this loop.
                    homeValue0 = this.homeAdapter.fromJson(reader);
                    if (homeValue0 == null) {
                        throw Util.unexpectedNull("home", "home", reader);
                    }
                    break;
                case 1:
                    editValue0 = this.editAdapter.fromJson(reader);
                    if (editValue0 == null) {
                        throw Util.unexpectedNull("edit", "edit", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // Absent keys are reported with home checked first, so an empty object fails naming home.
        if (homeValue0 == null) {
            throw Util.missingProperty("home", "home", reader);
        }
        if (editValue0 == null) {
            throw Util.missingProperty("edit", "edit", reader);
        }
        return new PromotionData(homeValue0, editValue0);
    }

    @Override
    public void toJson(JsonWriter writer, PromotionData value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("home");
        // Each nested object is written entirely by its own adapter between its name and the final
        // endObject.
        this.homeAdapter.toJson(writer, value.home);
        writer.name("edit");
        this.editAdapter.toJson(writer, value.edit);
        writer.endObject();
    }
}
