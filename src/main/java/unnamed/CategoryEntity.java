/*
 * Immutable value holder for a category that gives equality, hashing and a readable string by
 * value. The constructor rejects a null name or diaries set through Kotlin null checks. imageFile
 * and cover may be null, and both equals and hashCode allow for that.
 */
package unnamed;

import java.io.File;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryEntity {

    public final long id;

    public final int type;

    public final String name;

    public final File imageFile;

    public final CategoryCoverEntity cover;

    public final int view;

    public final int order;

    /**
     * Stored as given, so equality depends on the set's own equals: two entities that differ only
     * in diaries {1} versus {1, 2} are unequal.
     */
    public final Set<Long> diaries;

    public CategoryEntity(long id, int type, String name, File imageFile, CategoryCoverEntity cover, int view, int order, Set<Long> diaries) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(diaries, "diaries");
        this.id = id;
        this.type = type;
        this.name = name;
        this.imageFile = imageFile;
        this.cover = cover;
        this.view = view;
        this.order = order;
        this.diaries = diaries;
    }

    /**
     * Compares all eight fields and returns false at the first difference; nullable fields go
     * through Intrinsics.areEqual, so two nulls match.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CategoryEntity)) {
            return false;
        }
        CategoryEntity categoryEntity = (CategoryEntity)object;
        if (this.id != categoryEntity.id) {
            return false;
        }
        if (this.type != categoryEntity.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, categoryEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageFile, categoryEntity.imageFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, categoryEntity.cover)) {
            return false;
        }
        if (this.view != categoryEntity.view) {
            return false;
        }
        if (this.order != categoryEntity.order) {
            return false;
        }
        return Intrinsics.areEqual(this.diaries, categoryEntity.diaries);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by xoring its two halves, then mixes in type with the
        // factor 31; for example, id 1 and type 2 give (1*31+2)*31 = 1023.
        int idTypeHash = ((int) (this.id ^ this.id >>> 32) * 31 + this.type) * 31;
        int nameHash = HashUtil.combineHash(this.name, idTypeHash, 31);
        // A null imageFile or cover adds 0, which matches equals treating two nulls as equal.
        int fileHash = ((this.imageFile == null ? 0 : this.imageFile.hashCode()) + nameHash) * 31;
        int coverHash = this.cover == null ? 0 : this.cover.hashCode();
        int viewValue = this.view;
        int orderValue = this.order;
        return (((fileHash + coverHash) * 31 + viewValue) * 31 + orderValue) * 31 + this.diaries.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderFactory.create("CategoryEntity(id=").append(this.id).append(", type=").append(this.type).append(", name=").append(this.name).append(", imageFile=").append(this.imageFile).append(", cover=").append(this.cover).append(", view=").append(this.view).append(", order=").append(this.order).append(", diaries=").append(this.diaries).append(')').toString();
    }
}
