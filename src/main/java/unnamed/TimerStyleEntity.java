/*
 * Immutable value object that links a timer id to preview and config URLs and a ProductInfo, with
 * equals, hashCode and toString built from all four fields. The main constructor rejects nulls for
 * the three references. The second constructor substitutes ProductInfo.DEFAULT when $default has
 * the 8 bit set.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public final class TimerStyleEntity {
    public final long timerId;
    public final String previewUrl;
    public final String configUrl;
    public final ProductInfo product;

    public TimerStyleEntity(long timerId, String previewUrl, String configUrl, ProductInfo product) {
        Intrinsics.checkNotNullParameter(previewUrl, "previewUrl");
        Intrinsics.checkNotNullParameter(configUrl, "configUrl");
        Intrinsics.checkNotNullParameter(product, "product");
        this.timerId = timerId;
        this.previewUrl = previewUrl;
        this.configUrl = configUrl;
        this.product = product;
    }

    public TimerStyleEntity(
            long timerId, String previewUrl, String configUrl, ProductInfo product, int $default) {
        // Example: $default = 8 ignores product and uses ProductInfo.DEFAULT, while $default = 0
        // passes product through to the null check.
        this(timerId, previewUrl, configUrl, ($default & 8) != 0 ? ProductInfo.DEFAULT : product);
    }

    @Override
    public boolean equals(Object other) {
        // The identity check returns early, before any fields are compared.
        if (this == other) return true;

        if (other instanceof TimerStyleEntity) {
            final TimerStyleEntity that = (TimerStyleEntity) other;
            if (this.timerId != that.timerId) return false;
            if (!Intrinsics.areEqual(this.previewUrl, that.previewUrl)) return false;
            if (!Intrinsics.areEqual(this.configUrl, that.configUrl)) return false;
            return Intrinsics.areEqual(this.product, that.product);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // The 64-bit id is folded into 32 bits by xoring its halves, as Long.hashCode does, and
        // then each field is mixed in with factor 31 in declaration order, so equal objects get
        // equal hashes.
        int code = (int) (timerId ^ (timerId >>> 32));
        code = code * 31 + previewUrl.hashCode();
        code = code * 31 + configUrl.hashCode();
        code = code * 31 + product.hashCode();
        return code;
    }

    @Override
    public String toString() {
        // timerId is printed under the label id.
        return "TimerStyleEntity(id=" + timerId + ", previewUrl=" + previewUrl
                + ", configUrl=" + configUrl + ", product=" + product + ')';
    }
}
