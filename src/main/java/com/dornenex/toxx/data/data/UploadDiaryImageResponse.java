/*
 * Immutable value pairing a long noteId with a non-null noteCustomPic string. The @Json
 * annotations fix the JSON key names, and @JsonClass asks Moshi's code generation for an adapter.
 * equals, hashCode and toString each use both fields.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import unnamed.StringAppendUtil;

@JsonClass(generateAdapter = true)
public final class UploadDiaryImageResponse {
    public final long noteId;
    public final String noteCustomPic;

    /**
     * A null noteCustomPic fails here, before either field is assigned.
     */
    public UploadDiaryImageResponse(
            @Json(name = "noteId") long noteId,
            @Json(name = "noteCustomPic") String noteCustomPic) {
        Intrinsics.checkNotNullParameter(noteCustomPic, "noteCustomPic");
        this.noteId = noteId;
        this.noteCustomPic = noteCustomPic;
    }

    public final String getNoteCustomPic() {
        return this.noteCustomPic;
    }


    /**
     * Builds a fresh instance from the arguments and leaves this object untouched. It applies the
     * same null check as the constructor.
     */
    public final UploadDiaryImageResponse copy(@Json(name = "noteId") long noteId
    , @Json(name = "noteCustomPic") String noteCustomPic) {
        Intrinsics.checkNotNullParameter(noteCustomPic, "noteCustomPic");
        return new

                UploadDiaryImageResponse(noteId, noteCustomPic);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadDiaryImageResponse)) {
            return false;
        }
        UploadDiaryImageResponse uploadDiaryImageResponse = (UploadDiaryImageResponse) other;
        // Two instances are equal only when both noteId and noteCustomPic match.
        if (this.noteId != uploadDiaryImageResponse.noteId) {
            return false;
        }
        return Intrinsics.areEqual(this.noteCustomPic, uploadDiaryImageResponse.noteCustomPic);
    }

    @Override
    public int hashCode() {
        // The long is folded to an int by XOR-ing its high and low halves and then multiplied by
        // 31. For example, noteId = 1L << 32 folds to 1, which adds 31 to
        // noteCustomPic.hashCode().
        return this.noteCustomPic.hashCode() + ((int) (noteId ^ (noteId >>> 32))) * 31;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UploadDiaryImageResponse(noteId=");
        sb.append(this.noteId);
        sb.append(", noteCustomPic=");
        // The closing part of the text is noteCustomPic followed by ')'. It is handed to
        // StringAppendUtil.appendAndGet, and that call's result is the returned string.
        return StringAppendUtil.appendAndGet(sb, this.noteCustomPic, ')');
    }
}
