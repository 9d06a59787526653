/*
 * Immutable record of an id, two URL strings and a ProductInfo, with value equality over all four
 * and a derived hasId flag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NoteTextFontEntity {

    public final long id;

    public final String previewImageUrl;

    public final String downloadUrl;

    public final ProductInfo product;

    public final boolean hasId;

    // Bit 8 of the mask selects the default product
    public NoteTextFontEntity(long id, String previewImageUrl, String downloadUrl, ProductInfo product, int mask) {
        // The 8 bit of mask picks ProductInfo.DEFAULT when set; otherwise the given
        // product is passed on.
        this(id, previewImageUrl, downloadUrl, (mask & 8) != 0 ? ProductInfo.DEFAULT : product);
    }

    /**
     * Kotlin null checks throw for a null URL or a null product before any field is set; hasId is
     * true for every id except 0.
     */
    public NoteTextFontEntity(long id, String previewImageUrl, String downloadUrl, ProductInfo product) {
        Intrinsics.checkNotNullParameter(previewImageUrl, "previewImageUrl");
        Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
        Intrinsics.checkNotNullParameter(product, "product");
        this.id = id;
        this.previewImageUrl = previewImageUrl;
        this.downloadUrl = downloadUrl;
        this.product = product;
        this.hasId = id != 0;
    }

    public static final NoteTextFontEntity NONE = null;

    /**
     * Built through the mask constructor with bit 8 set, so the null product becomes
     * ProductInfo.DEFAULT before the null checks run; id 0 makes hasId false.
     */
    public static final NoteTextFontEntity EMPTY = new NoteTextFontEntity(0, "", "", null, 8);

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NoteTextFontEntity) {
            NoteTextFontEntity noteTextFontEntity = (NoteTextFontEntity) obj;
            // hasId is not compared because it follows from id.
            if (this.id != noteTextFontEntity.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.previewImageUrl, noteTextFontEntity.previewImageUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.downloadUrl, noteTextFontEntity.downloadUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.product, noteTextFontEntity.product)) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        long value = this.id;
        // Folds the 64-bit id to an int the way Long.hashCode does and multiplies it by 31. It
        // then mixes in both URLs through HashUtil.combineHash and adds the product's hash. For id
        // 5, the starting value is 155.
        return this.product.hashCode() + HashUtil.combineHash(this.downloadUrl, HashUtil.combineHash(this.previewImageUrl, ((int) (value ^ (value >>> 32))) * 31, 31), 31);
    }

    @Override
    public String toString() {
        return "NoteTextFontEntity(id=" + this.id + ", previewImageUrl=" + this.previewImageUrl + ", downloadUrl=" + this.downloadUrl + ", product=" + this.product + ')';
    }
}
