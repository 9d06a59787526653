/*
 * Value holder for a single final list of words; its equality, hash code and text form all come
 * from that list alone.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import unnamed.StringBuilderFactory;
import unnamed.ToStringBuilders;

@JsonClass(generateAdapter = true)
public final class LaunchPageData {
    public final List<String> words;

    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * show through this object.
     */
    public LaunchPageData(@Json(name = "words") List<String> words) {
        Intrinsics.checkNotNullParameter(words, "words");
        this.words = words;
    }

    public final com.dornenex.toxx.data.data.LaunchPageData copy(@Json(name = "words") List<String> words) {
        Intrinsics.checkNotNullParameter(words, "words");
        return new LaunchPageData(words);
    }

    public String toString() {
        return ToStringBuilders.finish(StringBuilderFactory.create("LaunchPageData(words="), this.words, ')');
    }


    public int hashCode() {
        return words.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof com.dornenex.toxx.data.data.LaunchPageData) == false) {
            return false;
        }
        // Compares the two lists with their own equals, which stays consistent with hashCode using
        // words.hashCode().
        return Intrinsics.areEqual(this.words, ((com.dornenex.toxx.data.data.LaunchPageData) other).words);
    }
}
