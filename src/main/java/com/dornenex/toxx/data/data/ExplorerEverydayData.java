/*
 * Holds an image string and a sentence string, both non-null, as an immutable value with value
 * equality, a readable toString and a Moshi-generated adapter.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;
import unnamed.StringBuilderFactory;
import unnamed.StringAppendUtil;
import com.squareup.moshi.Json;

/**
 * generateAdapter = true makes Moshi use the generated ExplorerEverydayDataJsonAdapter for this
 * class instead of reflection.
 */
@JsonClass(generateAdapter = true)
public final class ExplorerEverydayData {

    public final String image;
    public final String sentence;

    public ExplorerEverydayData(@Json(name = "image") String image, @Json(name = "sentence") String sentence) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(sentence, "sentence");
        this.image = image;
        this.sentence = sentence;
    }

    /**
     * Both arguments are required and null-checked; the receiver's own values are not used.
     */
    public final ExplorerEverydayData copy(@Json(name = "image") String image, @Json(name = "sentence") String sentence) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(sentence, "sentence");
        return new ExplorerEverydayData(image, sentence);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExplorerEverydayData) {
                ExplorerEverydayData other = (ExplorerEverydayData) obj;
                // Two instances are equal when both strings match by equals.
                return Intrinsics.areEqual(this.image, other.image) && Intrinsics.areEqual(this.sentence, other.sentence);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is 31 * image hash + sentence hash, which matches equals. For example, hashes
        // 2 and 5 give 67.
        return this.sentence.hashCode() + (this.image.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderFactory.create("ExplorerEverydayData(image=");
        builder.append(this.image);
        builder.append(", sentence=");
        return StringAppendUtil.appendAndGet(builder, this.sentence, ')');
    }
}
