/*
 * Immutable pair of non-null strings, uploadToken and path. The @Json annotations fix the JSON key
 * names, and @JsonClass asks Moshi's code generation for an adapter. equals and hashCode use both
 * fields, and toString prints both.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import unnamed.StringAppendUtil;

@JsonClass(generateAdapter = true)
public final class UploadParams {
    public final String uploadToken;
    public final String path;

    /**
     * Both arguments are checked in order, uploadToken first, so if both are null the failure
     * names uploadToken.
     */
    public UploadParams(@Json(name = "uploadToken") String uploadToken,
            @Json(name = "path") String path) {
        Intrinsics.checkNotNullParameter(uploadToken, "uploadToken");
        Intrinsics.checkNotNullParameter(path, "path");
        this.uploadToken = uploadToken;
        this.path = path;
    }

    public final String getUploadToken() {
        return uploadToken;
    }

    public final String getPath() {
        return path;
    }

    /**
     * Returns a new object from the given strings and does not alter this one. It applies the same
     * two null checks as the constructor.
     */
    public final UploadParams copy(@Json(name = "uploadToken") String uploadToken,
            @Json(name = "path") String path) {
        Intrinsics.checkNotNullParameter(uploadToken, "uploadToken");
        Intrinsics.checkNotNullParameter(path, "path");
        return new UploadParams(uploadToken, path);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadParams)) {
            return false;
        }
        UploadParams uploadParams = (UploadParams) other;
        // The token is compared first, and the path decides only when the tokens match.
        if (!Intrinsics.areEqual(this.uploadToken, uploadParams.uploadToken)) {
            return false;
        }
        return Intrinsics.areEqual(this.path, uploadParams.path);
    }

    @Override
    public int hashCode() {
        // The token's hash is weighted by 31 and added to the path's hash. For uploadToken "a"
        // (97) and path "b" (98), this gives 97 × 31 + 98 = 3105.
        return this.path.hashCode() + this.uploadToken.hashCode() * 31;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UploadParams(uploadToken=");
        sb.append(this.uploadToken);
        sb.append(", path=");
        // The text ends with path and ')', which are passed to StringAppendUtil.appendAndGet. That
        // call's result is returned.
        return StringAppendUtil.appendAndGet(sb, this.path, ')');
    }
}
