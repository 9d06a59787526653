/*
 * Converts single category entries, JSON objects with a long categoryId and a string categoryName,
 * to and from ExplorerWordsCategoryData.Category through Moshi. fromJson accepts the keys in any
 * order, skips unknown ones, requires both keys with non-null values and then calls the
 * two-argument constructor; toJson writes categoryId, then categoryName. Category is the element
 * type of the categoryList delegate in ExplorerWordsCategoryDataJsonAdapter, and this adapter
 * keeps no state beyond its two delegates.
 */
package com.dornenex.toxx.data.data;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import unnamed.MoshiWriteHelper;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

public final class ExplorerWordsCategoryData_CategoryJsonAdapter extends JsonAdapter<ExplorerWordsCategoryData.Category> {
    /**
     * selectName yields 0 for categoryId, 1 for categoryName and -1 for any other key, and the
     * branches below rely on this order.
     */
    public final JsonReader.Options options = JsonReader.Options.of(new String[]{"categoryId", "categoryName"});
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;

    public ExplorerWordsCategoryData_CategoryJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Both delegates are resolved once here and reused for every read and write.
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "categoryId");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "categoryName");
    }

    @Override
    public ExplorerWordsCategoryData.Category fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Long categoryId = null;
        String categoryName = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // An explicit null for either key fails at once with unexpectedNull, and a repeated
            // key keeps its last value.
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        String value = this.stringAdapter.fromJson(reader);
                        if (value != null) {
                            categoryName = value;
                        } else {
                            throw Util.unexpectedNull("categoryName", "categoryName", reader);
                        }
                    }
                } else {
                    Long value = this.longAdapter.fromJson(reader);
                    if (value != null) {
                        categoryId = value;
                    } else {
                        throw Util.unexpectedNull("categoryId", "categoryId", reader);
                    }
                }
            } else {
                // The name and value of an unknown key are both skipped, keeping the reader
                // aligned on the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Both keys are checked only after the object ends, categoryId first, so
        // {"categoryName":"x"} reports categoryId as missing.
        if (categoryId == null) {
            throw Util.missingProperty("categoryId", "categoryId", reader);
        } else if (categoryName != null) {
            // Unboxing categoryId cannot fail here because the check above has already ruled out
            // null.
            return new ExplorerWordsCategoryData.Category(categoryId.longValue(), categoryName);
        } else {
            throw Util.missingProperty("categoryName", "categoryName", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ExplorerWordsCategoryData.Category value) throws IOException {
        ExplorerWordsCategoryData.Category category = value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null category throws NullPointerException, so a nullable use needs nullSafe().
        Objects.requireNonNull(category, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("categoryId");
        // categoryId is written first, and the helper is handed the categoryName key to write
        // before its string value.
        MoshiWriteHelper.writeIdAndName(category.categoryId, this.longAdapter, writer, "categoryName");
        this.stringAdapter.toJson(writer, category.categoryName);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(ExplorerWordsCategoryData.Category)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(ExplorerWordsCategoryData.Category)";
    }
}
