/*
 * Immutable value object for a note frame. The constructor rejects a null name or URL but accepts
 * a null product. equals compares all five fields, hashCode mixes them through HashUtil, and
 * toString prints them in a fixed order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * An entity for note frame
 *
 * @property id the id of a frame
 * @property name the name of a frame
 * @property previewImageUrl the url of a frame
 * @property downloadUrl the url of a frame
 * @property product the product info of a frame
 */
public final class NoteFrameEntity {

    public final long id;

    public final String name;

    public final String previewImageUrl;

    public final String downloadUrl;

    /**
     * Can be null; equals, hashCode and toString each accept that, and toString prints it as null.
     */
    public final ProductInfo product;

    public NoteFrameEntity(long id, String name, String previewImageUrl, String downloadUrl, ProductInfo product) {
        // Throws before any field is assigned if one of the three strings is null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(previewImageUrl, "previewImageUrl");
        Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
        this.id = id;
        this.name = name;
        this.previewImageUrl = previewImageUrl;
        this.downloadUrl = downloadUrl;
        this.product = product;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteFrameEntity)) {
            return false;
        }
        NoteFrameEntity noteFrameEntity = (NoteFrameEntity) obj;
        if (this.id != noteFrameEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, noteFrameEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewImageUrl, noteFrameEntity.previewImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadUrl, noteFrameEntity.downloadUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.product, noteFrameEntity.product)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The seed is the id folded to 32 bits by XOR of its halves and multiplied by 31; name,
        // previewImageUrl and downloadUrl are then folded in with combineHash, and product's hash
        // (or 0) is added last. For example, id 5 gives a seed of 5 × 31 = 155.
        return (this.product == null ? 0 : this.product.hashCode()) + HashUtil.combineHash(this.downloadUrl, HashUtil.combineHash(this.previewImageUrl, HashUtil.combineHash(this.name, (((int) (this.id ^ (this.id >>> 32))) * 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        // Output looks like NoteFrameEntity(id=1, name=..., previewImageUrl=..., downloadUrl=...,
        // product=...).
        StringBuilder sb = StringBuilderFactory.create("NoteFrameEntity(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", previewImageUrl=");
        sb.append(this.previewImageUrl);
        sb.append(", downloadUrl=");
        sb.append(this.downloadUrl);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(')');
        return sb.toString();
    }
}
