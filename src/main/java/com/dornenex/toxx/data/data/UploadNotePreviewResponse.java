/*
 * Immutable value holding a long notebookId and a non-null notebookPreview string. The @Json
 * annotations fix the JSON key names, and @JsonClass requests a Moshi-generated adapter. Both
 * fields feed equality, the hash and the text form.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import unnamed.StringAppendUtil;

@JsonClass(generateAdapter = true)
public final class UploadNotePreviewResponse {
    public final long notebookId;
    public final String notebookPreview;

    /**
     * notebookPreview must be non-null. The check fails before any field is written.
     */
    public UploadNotePreviewResponse(@Json(name = "notebookId") long notebookId,
                                     @Json(name = "notebookPreview") String notebookPreview) {
        Intrinsics.checkNotNullParameter(notebookPreview, "notebookPreview");
        this.notebookId = notebookId;
        this.notebookPreview = notebookPreview;
    }

    public final long getNotebookId() {
        return this.notebookId;
    }


    /**
     * Creates a new instance from the given values and leaves this one unchanged. A null
     * notebookPreview is rejected as in the constructor.
     */
    public final UploadNotePreviewResponse copy(@Json(name = "notebookId") long notebookId
    , @Json(name = "notebookPreview") String notebookPreview) {
        Intrinsics.checkNotNullParameter(notebookPreview, "notebookPreview");
        return new

                UploadNotePreviewResponse(notebookId, notebookPreview);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadNotePreviewResponse)) {
            return false;
        }
        UploadNotePreviewResponse uploadNotePreviewResponse = (UploadNotePreviewResponse) other;
        // Returns false as soon as the ids differ, and otherwise compares the preview strings.
        if (this.notebookId != uploadNotePreviewResponse.notebookId) {
            return false;
        }
        return Intrinsics.areEqual(this.notebookPreview, uploadNotePreviewResponse.notebookPreview);
    }

    @Override
    public int hashCode() {
        // The id is folded to an int by XOR-ing its halves and then multiplied by 31. notebookId =
        // -1 folds to 0, so only notebookPreview.hashCode() remains. notebookId = 3 adds 93.
        return this.notebookPreview.hashCode() + ((int) (notebookId ^ (notebookId >>> 32))) * 31;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UploadNotePreviewResponse(notebookId=");
        sb.append(this.notebookId);
        sb.append(", notebookPreview=");
        // StringAppendUtil.appendAndGet receives the builder, notebookPreview and ')', and its
        // result is the returned string.
        return StringAppendUtil.appendAndGet(sb, this.notebookPreview, ')');
    }
}
