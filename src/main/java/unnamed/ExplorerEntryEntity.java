/*
 * A value type for an explorer entry with an id, image URL and type. Equality and the hash use
 * exactly these three fields. hasBadge is derived from type, so it stays consistent with them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ExplorerEntryEntity {
    public final long entryId;
    public final String imageUrl;
    public final int type;
    public final boolean hasBadge;

    public ExplorerEntryEntity(long id, String imageUrl, int type) {
        // A null imageUrl throws here, so equals and hashCode can call methods on it without a
        // null check.
        Intrinsics.checkNotNull(imageUrl, "imageUrl");
        this.entryId = id;
        this.imageUrl = imageUrl;
        this.type = type;
        // Only types 1 and 3 get a badge. Any other value, such as 0 or 2, does not.
        this.hasBadge = type == 1 || type == 3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExplorerEntryEntity)) {
            return false;
        }
        ExplorerEntryEntity explorerEntryEntity = (ExplorerEntryEntity) obj;
        if (this.entryId != explorerEntryEntity.entryId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, explorerEntryEntity.imageUrl)) {
            return false;
        }
        return this.type == explorerEntryEntity.type;
    }

    @Override
    public int hashCode() {
        long id = this.entryId;
        // Folds the 64-bit id into an int the way Long.hashCode does, then combines the fields
        // with multiplier 31. For example, id 5, an imageUrl with hash h and type 2 give (5 * 31 +
        // h) * 31 + 2.
        return (((int) (id ^ (id >>> 32))) * 31 + this.imageUrl.hashCode()) * 31 + this.type;
    }

    @Override
    public String toString() {
        StringBuilder a = StringBuilderFactory.newBuilder("ExplorerEntryEntity(id=");
        a.append(this.entryId);
        a.append(", imageUrl=");
        a.append(this.imageUrl);
        a.append(", type=");
        return StringFormatter.appendAndClose(a, this.type, ')');
    }
}
