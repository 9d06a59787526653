/*
 * Immutable pair of a long noteId and a non-null noteUrl, read from JSON through the generated
 * Moshi adapter that the JsonClass annotation asks for. Equality and hashing combine both fields.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
@Metadata
public final class UploadDiaryResponse{

    public final long noteId;
    public final String noteUrl;

    public UploadDiaryResponse(@Json(name = "noteId") long noteId, @Json(name = "noteUrl") String noteUrl) {
        // A null noteUrl is rejected with an exception before any field is set, so every instance
        // holds a non-null URL. copy applies the same check before delegating here.
        if (noteUrl == null) {
            Intrinsics.checkNotNullParameter(noteUrl, "noteUrl");
            throw null;
        } else {
            this.noteId = noteId;
            this.noteUrl = noteUrl;
        }
    }

    public final UploadDiaryResponse copy(@Json(name = "noteId") long noteId, @Json(name = "noteUrl") String noteUrl) {
        if (noteUrl == null) {
            Intrinsics.checkNotNullParameter(noteUrl, "noteUrl");
            throw null;
        } else {
            return new UploadDiaryResponse(noteId, noteUrl);
        }
    }

    @Override
    public String toString() {
        return "UploadDiaryResponse(noteId=" + this.noteId + ", noteUrl=" + this.noteUrl + ")";
    }

    @Override
    public int hashCode() {
        // Combines both fields as 31 * Long.hashCode(noteId) + noteUrl.hashCode(). For noteId 1
        // and noteUrl "a", that gives 31 * 1 + 97 = 128, so equal objects always hash alike.
        int result = Long.hashCode(this.noteId);
        String url = this.noteUrl;
        result = result * 31 + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof com.dornenex.toxx.data.data.UploadDiaryResponse) {
                UploadDiaryResponse other = (UploadDiaryResponse) o;
                // Equal when both objects have the same id and their URLs compare equal by value,
                // not by reference.
                if (this.noteId == other.noteId && Intrinsics.areEqual((Object) this.noteUrl, (Object) other.noteUrl)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }


}
