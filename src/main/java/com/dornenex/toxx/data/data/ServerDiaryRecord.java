/*
 * Immutable value holding a long noteId and two non-null strings, marked for Moshi adapter
 * generation. equals, hashCode and toString each use all three fields.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import unnamed.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import unnamed.StringAppendUtil;
import unnamed.StringBuilderFactory;

@JsonClass(generateAdapter = true)
public final class ServerDiaryRecord {
    public final long noteId;
    public final String notePreview;
    public final String noteUrl;

    /**
     * Null strings are rejected before assignment; noteId is a primitive and needs no check.
     */
    public ServerDiaryRecord(@Json(name = "noteId") long noteId, @Json(name = "notePreview") String notePreview, @Json(name = "noteUrl") String noteUrl) {
        Intrinsics.checkNotNullParameter(notePreview, "notePreview");
        Intrinsics.checkNotNullParameter(noteUrl, "noteUrl");
        this.noteId = noteId;
        this.notePreview = notePreview;
        this.noteUrl = noteUrl;
    }

    /**
     * Returns a new record built from the arguments alone; nothing is taken from the current
     * instance.
     */
    public final ServerDiaryRecord copy(@Json(name = "noteId") long noteId, @Json(name = "notePreview") String notePreview, @Json(name = "noteUrl") String noteUrl) {
        Intrinsics.checkNotNullParameter(notePreview, "notePreview");
        Intrinsics.checkNotNullParameter(noteUrl, "noteUrl");
        return new ServerDiaryRecord(noteId, notePreview, noteUrl);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ServerDiaryRecord)) {
            return false;
        }
        ServerDiaryRecord record = (ServerDiaryRecord) object;
        // The primitive comparison runs before the string comparisons.
        if (noteId != record.noteId) {
            return false;
        }
        if (!Intrinsics.areEqual(notePreview, record.notePreview)) {
            return false;
        }
        if (!Intrinsics.areEqual(noteUrl, record.noteUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long noteId = this.noteId;
        // noteId ^ noteId >>> 32 folds the high half into the low half before the int cast. For
        // noteId = 2^32 + 5, the low bits become 5 ^ 1 = 4, so the starting hash is 4 * 31 = 124.
        int hash = HashUtil.combineHash(notePreview, (int) (noteId ^ noteId >>> 32) * 31, 31);
        // noteUrl's hash is added, unmultiplied, to the combined value.
        return noteUrl.hashCode() + hash;
    }

    @Override
    public String toString() {
        // noteUrl and the closing parenthesis are passed to StringAppendUtil.appendAndGet rather
        // than appended inline.
        return StringAppendUtil.appendAndGet(StringBuilderFactory.create("ServerDiaryRecord(noteId=").append(noteId)
                .append(", notePreview=").append(notePreview).append(", noteUrl="), noteUrl, ')');
    }
}
