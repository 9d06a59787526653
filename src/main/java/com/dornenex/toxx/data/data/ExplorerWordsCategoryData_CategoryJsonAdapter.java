package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import unnamed.MoshiWriteHelper;
import unnamed.c41;
import unnamed.k13;
import unnamed.qd0;

public final class ExplorerWordsCategoryData_CategoryJsonAdapter extends JsonAdapter<ExplorerWordsCategoryData.Category> {
    /**
     * The read loop maps index 0 to categoryId and index 1 to categoryName.
     */
    public final JsonReader.Options options = JsonReader.Options.of(new String[]{"categoryId", "categoryName"});
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;

    public ExplorerWordsCategoryData_CategoryJsonAdapter(Moshi moshi) {
        c41.e(moshi, "moshi");
        this.longAdapter = moshi.adapter(Long.TYPE, qd0.a, "categoryId");
        this.stringAdapter = moshi.adapter(String.class, qd0.a, "categoryName");
    }

    /**
     * Both fields are required and there is no default-constructor path. A JSON null throws at
     * once. A missing field throws after the object ends, with categoryId checked first. A
     * repeated key keeps its last value.
     */
    @Override
    public ExplorerWordsCategoryData.Category fromJson(JsonReader reader) {
        c41.e(reader, "reader");
        reader.n();
        Long categoryId = null;
        String categoryName = null;
        while (reader.y()) {
            int index = reader.w0(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        String value = this.stringAdapter.fromJson(reader);
                        if (value != null) {
                            categoryName = value;
                        } else {
                            throw k13.k("categoryName", "categoryName", reader);
                        }
                    }
                } else {
                    Long value = this.longAdapter.fromJson(reader);
                    if (value != null) {
                        categoryId = value;
                    } else {
                        throw k13.k("categoryId", "categoryId", reader);
                    }
                }
            } else {
                // Names outside the options arrive here with index -1 and are not stored.
                reader.y0();
                reader.z0();
            }
        }
        reader.r();
        if (categoryId == null) {
            throw k13.e("categoryId", "categoryId", reader);
        } else if (categoryName != null) {
            return new ExplorerWordsCategoryData.Category(categoryId.longValue(), categoryName);
        } else {
            throw k13.e("categoryName", "categoryName", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ExplorerWordsCategoryData.Category value) {
        ExplorerWordsCategoryData.Category category = value;
        c41.e(writer, "writer");
        // A null value is rejected here; wrap the adapter in nullSafe() to accept one.
        Objects.requireNonNull(category, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.n();
        writer.z("categoryId");
        // The helper is passed the "categoryName" key, so no name call comes before the string
        // value.
        MoshiWriteHelper.writeIdAndName(category.categoryId, this.longAdapter, writer, "categoryName");
        this.stringAdapter.toJson(writer, category.categoryName);
        writer.s();
    }

    @Override
    public String toString() {
        c41.d("GeneratedJsonAdapter(ExplorerWordsCategoryData.Category)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(ExplorerWordsCategoryData.Category)";
    }
}
