/*
 * Immutable value holding a frame category's id and non-null name, with equality, hashing and text
 * all built from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FrameCategoryEntity {

    public final long id;

    public final String name;

    public FrameCategoryEntity(long id, String name) {
        // Rejecting a null name here lets equals and hashCode use name without null handling.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrameCategoryEntity)) {
            return false;
        }

        FrameCategoryEntity that = (FrameCategoryEntity) other;
        if (id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, that.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long i = id;
        // The 64-bit id is folded to an int, multiplied by 31 and added to the name hash; for
        // example, id 1 and name "a" (hash 97) gives 31 + 97 = 128.
        return name.hashCode() + ((int) (i ^ (i >>> 32)))* 31;
    }

    @Override
    public String toString() {
        return "FrameCategoryEntity(id=" + id + ", name=" + name + ')';
    }
}
