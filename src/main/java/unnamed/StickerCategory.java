/*
 * Value type for a sticker category holding its id, preview URL, sticker list and optional
 * product, with equals, hashCode and toString derived from all four fields.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class StickerCategory {

    public final long id;

    public final String previewUrl;

    public final List<StickerEntity> stickers;

    public final ProductInfo product;

    /**
     * Only previewUrl is checked for null; stickers and product may be null, and equals compares
     * them with null-aware equality.
     */
    public StickerCategory(long id, String previewUrl, List<StickerEntity> stickers, ProductInfo product) {
        Intrinsics.checkNotNullParameter(previewUrl, "previewUrl");
        this.id = id;
        this.previewUrl = previewUrl;
        this.stickers = stickers;
        this.product = product;
    }

    /**
     * The same reference returns true at once; otherwise it requires a StickerCategory and checks
     * id, previewUrl, stickers and product in that order, returning false at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StickerCategory)) {
                return false;
            }
            StickerCategory categoryEntity = (StickerCategory) obj;
            if (this.id != categoryEntity.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.previewUrl, categoryEntity.previewUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.stickers, categoryEntity.stickers)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.product, categoryEntity.product)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // The long id is folded to an int by xoring its high and low halves, e.g. id 5 gives 5,
        // then multiplied by 31.
        long id = this.id;
        // The hash is built from the same four fields that equals compares. Product's hash is
        // taken from the product object, or 0 when there is none.
        return ListHashCombiner.combine(this.stickers, HashUtil.combineHash(this.previewUrl, (int) (id ^ (id >>> 32)) * 31, 31), 31) + (this.product == null ? 0 : this.product.hashCode());
    }

    public String toString() {
        StringBuilder m = StringBuilderFactory.create("StickerCategoryEntity(id=");
        m.append(this.id);
        m.append(", previewUrl=");
        m.append(this.previewUrl);
        m.append(", stickers=");
        m.append(this.stickers);
        m.append(", product=");
        m.append(this.product);
        m.append(')');
        return m.toString();
    }
}
