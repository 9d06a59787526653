/*
 * Immutable value pairing an id and a required content string with an optional ProductInfo;
 * equals, hashCode and toString all cover the three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ExplorerWordsStringEntity {
    public final long id;
    public final String content;
    public final ProductInfo product;

    /**
     * content is null-checked but product is not, so product may be null.
     */
    public ExplorerWordsStringEntity(long id, String content, ProductInfo product) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.id = id;
        this.content = content;
        this.product = product;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExplorerWordsStringEntity)) {
            return false;
        }
        ExplorerWordsStringEntity entity = (ExplorerWordsStringEntity) other;
        if (this.id != entity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, entity.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.product, entity.product)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long idBits = this.id;
        // A null product adds 0; otherwise its hashCode is added to the mix of id and content,
        // which folds the long id into an int by XOR of its two halves.
        return (this.product == null ? 0 : this.product.hashCode()) + HashUtil.combineHash(this.content, ((int) (idBits ^ (idBits >>> 32))) * 31, 31);
    }

    @Override
    public final String toString() {
        return StringBuilders.of("ExplorerWordsStringEntity(id=").append(this.id).append(", content=").append(this.content).append(", product=")
                .append(this.product).append(')').toString();
    }
}
