/*
 * Holds one explorer entry as an image URL and a piece of text, both required to be non-null. It
 * has value semantics: two entries are equal, and hash alike, when both strings match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ExplorerEverydayEntity {

    public final String content;

    public final String imageUrl;

    public ExplorerEverydayEntity(String imageUrl, String content) {
        // Null for either argument fails here, so equals, hashCode and toString can use the fields
        // without null checks.
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(content, "content");
        this.imageUrl = imageUrl;
        this.content = content;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExplorerEverydayEntity)) {
            return false;
        }
        ExplorerEverydayEntity explorerEverydayEntity = (ExplorerEverydayEntity) obj;
        return Intrinsics.areEqual(this.imageUrl, explorerEverydayEntity.imageUrl) && Intrinsics.areEqual(this.content, explorerEverydayEntity.content);
    }

    @Override
    public int hashCode() {
        // The hash combines both fields with a multiplier of 31, so swapping the two strings gives
        // a different hash. For example, imageUrl hash 1 and content hash 2 give 2 + 31 = 33.
        return this.content.hashCode() + (this.imageUrl.hashCode() * 31);
    }

    @Override
    public String toString() {
        // Builds text of the form ExplorerEverydayEntity(imageUrl=…, content=…), with imageUrl
        // first.
        StringBuilder builder = StringBuilderFactory.newBuilder("ExplorerEverydayEntity(imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", content=");
        return StringAppendUtil.appendAndGet(builder, this.content, ')');
    }
}
