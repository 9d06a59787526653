/*
 * Immutable value object for one category cover, holding its id, owning category id, two image
 * URLs and a color, with value-based equals, hashCode and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * 分类封面实体类
 *
 */
public final class CategoryCoverEntity {

    //id
    public final long coverId;

    //分类id
    public final long categoryId;

    //预览图链接
    public final String previewImageUrl;

    //原图链接
    public final String fullSizeImageUrl;

    //颜色
    public final int color;

    /**
     * Both URL arguments must be non-null; a null makes Intrinsics throw before any field is set.
     */
    public CategoryCoverEntity(long coverId, long categoryId,
        String previewImageUrl,
        String fullSizeImageUrl, int color) {
        Intrinsics.checkNotNullParameter(previewImageUrl, "previewImageUrl");
        Intrinsics.checkNotNullParameter(fullSizeImageUrl, "fullSizeImageUrl");
        this.coverId = coverId;
        this.categoryId = categoryId;
        this.previewImageUrl = previewImageUrl;
        this.fullSizeImageUrl = fullSizeImageUrl;
        this.color = color;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("CategoryCoverEntity(id=");
        sb.append(this.coverId);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", previewImageUrl=");
        sb.append(this.previewImageUrl);
        sb.append(", fullSizeImageUrl=");
        sb.append(this.fullSizeImageUrl);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Folds the fields in order: coverId hash times 31 plus categoryId hash, times 31, then
        // previewImageUrl and fullSizeImageUrl through combineHash with factor 31, with color
        // added last. Equal objects get equal hashes because equals checks the same five fields.
        return HashUtil.combineHash(this.fullSizeImageUrl, HashUtil.combineHash(this.previewImageUrl, (((Long.valueOf(this.coverId).hashCode() * 31) + Long.valueOf(this.categoryId).hashCode()) * 31), 31), 31) + this.color;
    }

    @Override
    public boolean equals(Object obj) {
        // Fields are compared cheapest first: both ids, then the URLs with null-aware equality,
        // then color.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryCoverEntity)) {
            return false;
        }
        CategoryCoverEntity categoryCoverEntity = (CategoryCoverEntity) obj;
        if (this.coverId != categoryCoverEntity.coverId) {
            return false;
        }
        if (this.categoryId != categoryCoverEntity.categoryId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewImageUrl, categoryCoverEntity.previewImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullSizeImageUrl, categoryCoverEntity.fullSizeImageUrl)) {
            return false;
        }
        return this.color == categoryCoverEntity.color;
    }

}
