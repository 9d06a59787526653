/*
 * Value type for a sticker shop category, with toString, hashing and equality over the id and the
 * non-null name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NoteStickerShopCategory {
    public final long id;
    public final String name;

    public NoteStickerShopCategory(long id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return "NoteStickerShopCategory(id=" + this.id + ", name=" + this.name + ')';
    }

    @Override
    public int hashCode() {
        // Computes hash(id) * 31 + hash(name), matching the fields equals compares. The
        // constructor check keeps name non-null, so no null guard is needed.
        return Long.hashCode(this.id) * 31 + this.name.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof NoteStickerShopCategory)) {
            return false;
        } else {
            NoteStickerShopCategory other = (NoteStickerShopCategory)o;
            // Equal only when both id and name match.
            if (this.id != other.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
