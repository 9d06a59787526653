package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import unnamed.c41;
import unnamed.StringBuilderFactory;
import unnamed.StringAppendUtil;
import unnamed.j51;

@JsonClass(generateAdapter = true)
public final class ExplorerEverydayData {

    public final String image;
    public final String sentence;

    public ExplorerEverydayData(@j51(name = "image") String image, @j51(name = "sentence") String sentence) {
        c41.e(image, "image");
        c41.e(sentence, "sentence");
        this.image = image;
        this.sentence = sentence;
    }

    /**
     * The new instance is built only from the arguments; no value from this instance carries over.
     */
    public final ExplorerEverydayData copy(@j51(name = "image") String image, @j51(name = "sentence") String sentence) {
        c41.e(image, "image");
        c41.e(sentence, "sentence");
        return new ExplorerEverydayData(image, sentence);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExplorerEverydayData) {
                ExplorerEverydayData other = (ExplorerEverydayData) obj;
                return c41.a(this.image, other.image) && c41.a(this.sentence, other.sentence);
            }
            return false;
        }
        return true;
    }

    /**
     * This combines the same two fields that equals compares, as 31 * image hash + sentence hash;
     * for example, hashes 1 and 2 give 33. Both fields are final, so the hash never changes for an
     * instance.
     */
    @Override
    public int hashCode() {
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
