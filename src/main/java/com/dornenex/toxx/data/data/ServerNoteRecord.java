/*
 * Immutable value holding a numeric notebookId and two required strings, mapped to JSON under the
 * @Json names. equals and hashCode both cover all three fields.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import unnamed.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;

@JsonClass(generateAdapter = true)
public final class ServerNoteRecord {
    public final long notebookId;
    public final String notebookPreview;
    public final String notebookUrl;

    public ServerNoteRecord(@Json(name = "notebookId") long notebookId, @Json(name = "notebookPreview") String notebookPreview, @Json(name = "notebookUrl") String notebookUrl) {
        Intrinsics.checkNotNullParameter(notebookPreview, "notebookPreview");
        Intrinsics.checkNotNullParameter(notebookUrl, "notebookUrl");
        this.notebookId = notebookId;
        this.notebookPreview = notebookPreview;
        this.notebookUrl = notebookUrl;
    }

    /**
     * Takes every field again and returns a new instance; the null checks apply here as in the
     * constructor.
     */
    public final ServerNoteRecord copy(@Json(name = "notebookId") long notebookId, @Json(name = "notebookPreview") String notebookPreview, @Json(name = "notebookUrl") String notebookUrl) {
        Intrinsics.checkNotNullParameter(notebookPreview, "notebookPreview");
        Intrinsics.checkNotNullParameter(notebookUrl, "notebookUrl");
        return new ServerNoteRecord(notebookId, notebookPreview, notebookUrl);
    }

    @Override
    public String toString() {
        return "ServerNoteRecord(notebookId=" + this.notebookId + ", notebookPreview=" + this.notebookPreview + ", notebookUrl=" + this.notebookUrl + ')';
    }

    @Override
    public int hashCode() {
        long id = this.notebookId;
        // The id's high and low halves are XOR-ed into an int and multiplied by 31. For notebookId
        // 3 that starts the hash at 93, and notebookPreview is then mixed in.
        int hash = HashUtil.combineHash(this.notebookPreview, (int) (id ^ id >>> 32) * 31, 31);
        return this.notebookUrl.hashCode() + hash;
    }

    @Override
    public boolean equals(Object other) {
        // The id is compared first as a plain long, then the strings by content via areEqual, and
        // the first mismatch returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof ServerNoteRecord)) {
            return false;
        } else if (this.notebookId != ((ServerNoteRecord)other).notebookId) {
            return false;
        } else if (!Intrinsics.areEqual(this.notebookPreview, ((ServerNoteRecord)other).notebookPreview)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.notebookUrl, ((ServerNoteRecord)other).notebookUrl);
        }
    }
}
