/*
 * Immutable value holding a numeric moodId and four text fields, mapped to JSON under the @Json
 * names. All four strings must be non-null both in the constructor and in copy. equals and
 * hashCode are both built from all five fields, so two instances holding the same values compare
 * equal.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import unnamed.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;

@JsonClass(generateAdapter = true)
public final class ServerMoodData {
    public final long moodId;
    public final String moodName;
    public final String stickerImage;
    public final String content;
    public final String date;

    public ServerMoodData(@Json(name = "moodId") long moodId, @Json(name = "moodName") String moodName, @Json(name = "stickerImage") String stickerImage, @Json(name = "content") String content, @Json(name = "date") String date) {
        Intrinsics.checkNotNullParameter(moodName, "moodName");
        Intrinsics.checkNotNullParameter(stickerImage, "stickerImage");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(date, "date");
        this.moodId = moodId;
        this.moodName = moodName;
        this.stickerImage = stickerImage;
        this.content = content;
        this.date = date;
    }

    /**
     * Every field must be passed, and a new instance is returned; this one cannot change, since
     * all its fields are final.
     */
    public final ServerMoodData copy(@Json(name = "moodId") long moodId, @Json(name = "moodName") String moodName, @Json(name = "stickerImage") String stickerImage, @Json(name = "content") String content, @Json(name = "date") String date) {
        Intrinsics.checkNotNullParameter(moodName, "moodName");
        Intrinsics.checkNotNullParameter(stickerImage, "stickerImage");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(date, "date");
        return new ServerMoodData(moodId, moodName, stickerImage, content, date);
    }

    @Override
    public String toString() {
        return "ServerMoodData(moodId=" + this.moodId + ", moodName=" + this.moodName + ", stickerImage=" + this.stickerImage + ", content=" + this.content + ", date=" + this.date + ')';
    }

    @Override
    public int hashCode() {
        // The id is folded to an int by XOR-ing its high and low 32 bits, the fold Long.hashCode
        // uses, and then multiplied by 31. For moodId 5 that gives 5 * 31 = 155 before moodName is
        // combined in.
        long id = this.moodId;
        int hash = HashUtil.combineHash(this.moodName, (int) (id ^ id >>> 32) * 31, 31);
        hash = HashUtil.combineHash(this.stickerImage, hash, 31);
        hash = HashUtil.combineHash(this.content, hash, 31);
        // date's hash is added last, without a further multiply by 31.
        return this.date.hashCode() + hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ServerMoodData)) {
            return false;
        } else if (this.moodId != ((ServerMoodData)other).moodId) {
            return false;
        } else if (!Intrinsics.areEqual(this.moodName, ((ServerMoodData)other).moodName)) {
            return false;
        } else if (!Intrinsics.areEqual(this.stickerImage, ((ServerMoodData)other).stickerImage)) {
            return false;
        } else if (!Intrinsics.areEqual(this.content, ((ServerMoodData)other).content)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.date, ((ServerMoodData)other).date);
        }
    }
}
