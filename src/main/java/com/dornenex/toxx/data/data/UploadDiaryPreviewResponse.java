/*
 * Immutable value holding a long noteId and a non-null notePreview string, with JSON key names
 * fixed by @Json and a Moshi-generated adapter requested by @JsonClass. Both fields take part in
 * equality, hashing and the text form.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import unnamed.StringAppendUtil;

@JsonClass(generateAdapter = true)
public final class UploadDiaryPreviewResponse {
    public final long noteId;
    public final String notePreview;

    /**
     * Rejects a null notePreview before storing anything.
     */
    public UploadDiaryPreviewResponse(@Json(name = "noteId") long noteId
            , @Json(name = "notePreview") String notePreview) {
        Intrinsics.checkNotNullParameter(notePreview, "notePreview");
        this.noteId = noteId;
        this.notePreview = notePreview;
    }

    public final long getNoteId() {
        return this.noteId;
    }


    /**
     * Returns a new object built from the given values and leaves this one unchanged. A null
     * notePreview is rejected here too.
     */
    public final UploadDiaryPreviewResponse copy(@Json(name = "noteId") long noteId
    , @Json(name = "notePreview") String notePreview) {
        Intrinsics.checkNotNullParameter(notePreview, "notePreview");
        return new

                UploadDiaryPreviewResponse(noteId, notePreview);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadDiaryPreviewResponse)) {
            return false;
        }
        UploadDiaryPreviewResponse uploadDiaryPreviewResponse = (UploadDiaryPreviewResponse) other;
        // A noteId mismatch returns false at once, and otherwise the strings decide.
        if (this.noteId != uploadDiaryPreviewResponse.noteId) {
            return false;
        }
        return Intrinsics.areEqual(this.notePreview, uploadDiaryPreviewResponse.notePreview);
    }

    @Override
    public int hashCode() {
        // The long contributes the XOR of its two 32-bit halves times 31. For noteId = -1 the
        // halves cancel to 0, so the hash is just notePreview.hashCode(). For noteId = 2 it is 62
        // plus that hash.
        return this.notePreview.hashCode() + ((int) (noteId ^ (noteId >>> 32))) * 31;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UploadDiaryPreviewResponse(noteId=");
        sb.append(this.noteId);
        sb.append(", notePreview=");
        // StringAppendUtil.appendAndGet receives the builder, notePreview and ')' and produces the
        // returned text.
        return StringAppendUtil.appendAndGet(sb, this.notePreview, ')');
    }
}
