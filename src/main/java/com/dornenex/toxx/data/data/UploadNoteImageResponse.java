/*
 * Immutable value pairing a long notebookId with a non-null notebookCustomPic string. The @Json
 * annotations fix the JSON key names, and @JsonClass asks Moshi's code generation for an adapter.
 * Equality, hashing and the text form each depend on both fields.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import unnamed.StringAppendUtil;

@JsonClass(generateAdapter = true)
public final class UploadNoteImageResponse {
    public final long notebookId;
    public final String notebookCustomPic;

    /**
     * A null notebookCustomPic is rejected before either field is assigned.
     */
    public UploadNoteImageResponse(@Json(name = "notebookId") long notebookId
            , @Json(name = "notebookCustomPic") String notebookCustomPic) {
        Intrinsics.checkNotNullParameter(notebookCustomPic, "notebookCustomPic");
        this.notebookId = notebookId;
        this.notebookCustomPic = notebookCustomPic;
    }

    public final String getNotebookCustomPic() {
        return this.notebookCustomPic;
    }


    /**
     * Produces a separate instance from the arguments without modifying this one, with the same
     * null check as the constructor.
     */
    public final UploadNoteImageResponse copy(@Json(name = "notebookId") long notebookId
    , @Json(name = "notebookCustomPic") String notebookCustomPic) {
        Intrinsics.checkNotNullParameter(notebookCustomPic, "notebookCustomPic");
        return new

                UploadNoteImageResponse(notebookId, notebookCustomPic);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadNoteImageResponse)) {
            return false;
        }
        UploadNoteImageResponse uploadNoteImageResponse = (UploadNoteImageResponse) other;
        // Both fields must match: notebookId is compared with != and notebookCustomPic with a
        // null-tolerant equals.
        if (this.notebookId != uploadNoteImageResponse.notebookId) {
            return false;
        }
        return Intrinsics.areEqual(this.notebookCustomPic, uploadNoteImageResponse.notebookCustomPic);
    }

    @Override
    public int hashCode() {
        // The long is folded into an int by XOR-ing its upper and lower 32 bits and is then
        // weighted by 31. For example, notebookId = 7 gives 217 plus notebookCustomPic.hashCode().
        return this.notebookCustomPic.hashCode() + ((int) (notebookId ^ (notebookId >>> 32))) * 31;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UploadNoteImageResponse(notebookId=");
        sb.append(this.notebookId);
        sb.append(", notebookCustomPic=");
        // The tail of the text, notebookCustomPic followed by ')', goes to
        // StringAppendUtil.appendAndGet, whose result is returned.
        return StringAppendUtil.appendAndGet(sb, this.notebookCustomPic, ')');
    }
}
