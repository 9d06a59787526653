/*
 * Holds one int, gold, read from and written to the JSON key gold; equals, hashCode and toString
 * are all based on that value.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import com.squareup.moshi.Json;
import unnamed.StringBuilderFactory;
import unnamed.StringFormatter;

@JsonClass(generateAdapter = true)
public final class PostAnyBonusResultData {

    public final int gold;

    /**
     * Takes a primitive, so there is no null check and any int, including a negative one, is
     * accepted.
     */
    public PostAnyBonusResultData(@Json(name = "gold") int gold) {
        super();
        this.gold = gold;
    }

    public final PostAnyBonusResultData copy(@Json(name = "gold") int gold) {
        return new PostAnyBonusResultData(gold);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PostAnyBonusResultData)) {
            return false;
        }
        PostAnyBonusResultData that = (PostAnyBonusResultData) other;
        if (this.gold != that.gold) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns gold itself, so gold 50 hashes to 50 and equal objects share a hash.
        return this.gold;
    }

    @Override
    public String toString() {
        // Produces text such as PostAnyBonusResultData(gold=50).
        return StringFormatter.appendAndGet(
            StringBuilderFactory.create("PostAnyBonusResultData(gold="),
            this.gold,
            ')'
        );
    }
}
