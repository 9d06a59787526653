/*
 * Converts a JSON object with metaData and article members to and from DiaryData. The constructor
 * asks Moshi once for the adapters of both nested types, and fromJson hands each member to them
 * while ignoring unknown names. Both members are required: a JSON null fails as unexpectedNull
 * during the loop, and an absent key fails as missingProperty afterwards. toJson writes metaData,
 * then article, inside one object.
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

/**
 * GeneratedJsonAdapter for {@link DiaryData}.
 */
public final class DiaryDataJsonAdapter extends JsonAdapter<DiaryData> {

    /** Base JSON property names used in parsing. */
    public final JsonReader.Options options;

    /** JsonAdapter for DiaryMetaDataData */
    public final JsonAdapter<DiaryMetaDataData> metaDataAdapter;

    /** JsonAdapter for ArticleData */
    public final JsonAdapter<ArticleData> articleAdapter;

    /** Construct adapter. */
    public DiaryDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("metaData", "article");
        // Resolved once per adapter instance and reused on every call, so the nested adapters are
        // not looked up again on each parse.
        this.metaDataAdapter = moshi.adapter(DiaryMetaDataData.class, EmptySet.INSTANCE, "metaData");
        this.articleAdapter = moshi.adapter(ArticleData.class, EmptySet.INSTANCE, "article");
    }

    @Override
    public DiaryData fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        DiaryMetaDataData metaData = null;
        ArticleData article = null;

        while (reader.hasNext()) {
            // Index 0 is metaData and 1 is article, per options; -1 means an unknown name, which
            // is skipped with its value.
            int index = reader.selectName(options);
            switch (index) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated metaData key replaces the value parsed earlier.
                    metaData = metaDataAdapter.fromJson(reader);
                    if (metaData == null) {
                        throw Util.unexpectedNull("metaData", "metaData", reader);
                    }
                    break;
                case 1:
                    article = articleAdapter.fromJson(reader);
                    if (article == null) {
                        throw Util.unexpectedNull("article", "article", reader);
                    }
                    break;
            }
        }
        reader.endObject();

        // When both are missing, metaData is the one reported because it is checked first.
        if (metaData == null) {
            throw Util.missingProperty("metaData", "metaData", reader);
        }

        if (article == null) {
            throw Util.missingProperty("article", "article", reader);
        }

        return new DiaryData(metaData, article);
    }

    @Override
    public void toJson(JsonWriter writer, DiaryData value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        // A null DiaryData is rejected; writing null needs the nullSafe wrapper named in the
        // message.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("metaData");
        // Each nested value is written by its own adapter between its name and the next name.
        metaDataAdapter.toJson(writer, value.metaData);
        writer.name("article");
        articleAdapter.toJson(writer, value.article);
        writer.endObject();
    }

    @Override
    public String toString() {
        String str = "GeneratedJsonAdapter(DiaryData)";
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).\u2026builderAction).toString()");
        return str;
    }
}
