/*
 * Immutable value holding a diary's metadata and article, both required and non-null, with
 * value-based equality. Moshi builds it through the annotated constructor, and copy returns a
 * fresh instance built from the given parts. equals, hashCode and toString each use both fields.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import unnamed.StringBuilders;

@JsonClass(generateAdapter = true)
public final class DiaryData {

    public final DiaryMetaDataData metaData;

    public final ArticleData article;

    /**
     * A null for either argument fails at once through checkNotNullParameter, before any field is
     * set.
     */
    public DiaryData(@Json(name = "metaData") DiaryMetaDataData metaData,
            @Json(name = "article") ArticleData article) {
        Intrinsics.checkNotNullParameter(metaData, "metaData");
        Intrinsics.checkNotNullParameter(article, "article");
        this.metaData = metaData;
        this.article = article;
    }

    public final DiaryData copy(@Json(name = "metaData") DiaryMetaDataData metaData,
            @Json(name = "article") ArticleData article) {
        Intrinsics.checkNotNullParameter(metaData, "metaData");
        Intrinsics.checkNotNullParameter(article, "article");
        return new DiaryData(metaData, article);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiaryData)) {
            return false;
        }
        DiaryData data = (DiaryData) other;
        // areEqual treats two nulls as equal and otherwise defers to the field's own equals.
        if (!Intrinsics.areEqual(metaData, data.metaData)) {
            return false;
        }
        if (!Intrinsics.areEqual(article, data.article)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the hashes as metaData.hashCode() * 31 + article.hashCode(); for hashes 2 and 5
        // that gives 67.
        int result = metaData.hashCode() * 31;
        return article.hashCode() + result;
    }

    @Override
    public String toString() {
        return StringBuilders.of("DiaryData(metaData=").append(metaData).append(", article=").append(article)
                .append(')').toString();
    }
}
