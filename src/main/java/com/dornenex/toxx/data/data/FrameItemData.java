/*
 * Immutable value holding a template id, preview and url strings, and an isUnlock int, with
 * equals, hashCode and toString over all four fields. Its @JsonClass annotation asks Moshi for a
 * generated adapter, which is what FrameDataJsonAdapter's list adapter relies on for the
 * templateList entries.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import unnamed.HashUtil;
import unnamed.StringBuilderFactory;
import unnamed.StringFormatter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;

@JsonClass(generateAdapter = true)
public final class FrameItemData {
    public final long templateId;
    public final String preview;
    public final String url;
    public final int isUnlock;

    public FrameItemData(@Json(name = "templateId") long templateId, @Json(name = "preview") String preview, @Json(name = "url") String url, @Json(name = "isUnlock") int isUnlock) {
        // Kotlin null checks make a null preview or url throw here, at construction, rather than
        // later.
        Intrinsics.checkNotNullParameter(preview, "preview");
        Intrinsics.checkNotNullParameter(url, "url");
        this.templateId = templateId;
        this.preview = preview;
        this.url = url;
        this.isUnlock = isUnlock;
    }

    public final FrameItemData copy(@Json(name = "templateId") long templateId, @Json(name = "preview") String preview, @Json(name = "url") String url, @Json(name = "isUnlock") int isUnlock) {
        Intrinsics.checkNotNullParameter(preview, "preview");
        Intrinsics.checkNotNullParameter(url, "url");
        // Builds a fresh instance from the given values, so the same null checks apply.
        return new FrameItemData(templateId, preview, url, isUnlock);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrameItemData)) {
            return false;
        }
        FrameItemData frameItemData = (FrameItemData) other;
        // All four fields take part, the same ones hashCode combines.
        return this.templateId == frameItemData.templateId && Intrinsics.areEqual(this.preview, frameItemData.preview) && Intrinsics.areEqual(this.url, frameItemData.url) && this.isUnlock == frameItemData.isUnlock;
    }

    @Override
    public int hashCode() {
        long templateId = this.templateId;
        // The long is folded to an int by xor of its two halves, e.g. templateId 5 gives 5, and
        // times 31 gives 155, before preview and then url are combined in through HashUtil.
        int hash = HashUtil.combineHash(this.preview, (int) (templateId ^ (templateId >>> 32)) * 31, 31);
        // isUnlock is added last with no further multiplier.
        return HashUtil.combineHash(this.url, hash, 31) + this.isUnlock;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("FrameItemData(templateId=");
        sb.append(this.templateId);
        sb.append(", preview=");
        sb.append(this.preview);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", isUnlock=");
        return StringFormatter.finish(sb, this.isUnlock, ')');
    }
}
