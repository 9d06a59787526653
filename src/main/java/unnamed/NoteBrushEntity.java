/*
 * A value type describing a note brush, held in final fields: its ID, type, preview and download
 * URLs, two flags and a product. Equality, hashing and toString all use all seven fields, so two
 * instances built from equal values are equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NoteBrushEntity {

    public final long id;

    public final int type;

    public final String previewImageUrl;

    public final String downloadUrl;

    public final boolean tintable;

    public final boolean straight;

    public final ProductInfo product;

    // bit 0x40 of defaults selects the default product
    public NoteBrushEntity(long id, int type, String previewImageUrl, String downloadUrl, boolean tintable, boolean straight, ProductInfo product, int defaults) {
        // When that bit is set, the product argument is ignored and may even be null, since only
        // ProductInfo.DEFAULT reaches the checking constructor. For example, defaults 0x41 uses
        // DEFAULT, while 0x01 keeps the given product.
        this(id, type, previewImageUrl, downloadUrl, tintable, straight, (defaults & 0x40) != 0 ? ProductInfo.DEFAULT : product);
    }

    public NoteBrushEntity(long id, int type, String previewImageUrl, String downloadUrl, boolean tintable, boolean straight, ProductInfo product) {
        // A null URL or product throws here, so every instance holds non-null values in these
        // three fields. equals and hashCode rely on this, since hashCode calls product.hashCode
        // directly.
        Intrinsics.checkNotNullParameter(previewImageUrl, "previewImageUrl");
        Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
        Intrinsics.checkNotNullParameter(product, "product");
        this.id = id;
        this.type = type;
        this.previewImageUrl = previewImageUrl;
        this.downloadUrl = downloadUrl;
        this.tintable = tintable;
        this.straight = straight;
        this.product = product;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoteBrushEntity)) {
            return false;
        }
        NoteBrushEntity other = (NoteBrushEntity) o;
        if (this.id != other.id) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewImageUrl, other.previewImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadUrl, other.downloadUrl)) {
            return false;
        }
        if (this.tintable != other.tintable) {
            return false;
        }
        if (this.straight != other.straight) {
            return false;
        }
        return Intrinsics.areEqual(this.product, other.product);
    }

    @Override
    public int hashCode() {
        // Builds the hash as a chain that multiplies by 31 at each step. The long id is folded to
        // an int by XOR of its two halves, then type is added, then the two URLs through
        // HashUtil.combineHash, then the flags as 1 or 0. Product's hash is added last, with no
        // further multiply.
        int result = ((((int) (this.id ^ (this.id >>> 32))) * 31) + this.type) * 31;
        int result2 = HashUtil.combineHash(this.previewImageUrl, result, 31);
        int result3 = HashUtil.combineHash(this.downloadUrl, result2, 31);
        int result4 = (result3 + (this.tintable ? 1 : 0)) * 31;
        int result5 = (result4 + (this.straight ? 1 : 0)) * 31;
        int result6 = this.product.hashCode() + result5;
        return result6;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilders.of("NoteBrushEntity(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", previewImageUrl=");
        sb.append(this.previewImageUrl);
        sb.append(", downloadUrl=");
        sb.append(this.downloadUrl);
        sb.append(", tintable=");
        sb.append(this.tintable);
        sb.append(", straight=");
        sb.append(this.straight);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(')');
        return sb.toString();
    }
}
