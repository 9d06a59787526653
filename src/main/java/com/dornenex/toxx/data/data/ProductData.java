/*
 * Defines product data parsed from JSON: an abstract ProductData whose nested ProData holds six
 * required values, five strings and an int. The strings are checked for null at construction, and
 * all six values take part in equality and hashing. copy builds a fresh instance from a full set
 * of arguments rather than from this object's fields.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import unnamed.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import unnamed.StringBuilderFactory;
import unnamed.StringFormatter;

/**
 * Declares no members of its own; ProData is its only subclass shown.
 */
public abstract class ProductData {
    /**
     * Moshi code generation builds the adapter for this class, and that adapter's read path calls
     * the public constructor below.
     */
    @JsonClass(generateAdapter = true)
    public static final class ProData extends ProductData {
        public final String productId;
        public final String productName;
        public final String productTitle;
        public final String price;
        public final String originPrice;
        /**
         * Stored as a plain int with no range check, so any integer the JSON carries is kept.
         */
        public final int isDiscount;

        public ProData(
                @Json(name = "productId") String productId,
                @Json(name = "productName") String productName,
                @Json(name = "productTitle") String productTitle,
                @Json(name = "price") String price,
                @Json(name = "originPrice") String originPrice,
                @Json(name = "isDiscount") int isDiscount
        ) {
            // Each string is rejected if null before any field is assigned, so a null argument
            // produces an exception instead of an instance.
            Intrinsics.checkNotNullParameter(productId, "productId");
            Intrinsics.checkNotNullParameter(productName, "productName");
            Intrinsics.checkNotNullParameter(productTitle, "productTitle");
            Intrinsics.checkNotNullParameter(price, "price");
            Intrinsics.checkNotNullParameter(originPrice, "originPrice");
            this.productId = productId;
            this.productName = productName;
            this.productTitle = productTitle;
            this.price = price;
            this.originPrice = originPrice;
            this.isDiscount = isDiscount;
        }

        public final ProData copy(
                @Json(name = "productId") String productId,
                @Json(name = "productName") String productName,
                @Json(name = "productTitle") String productTitle,
                @Json(name = "price") String price,
                @Json(name = "originPrice") String originPrice,
                @Json(name = "isDiscount") int isDiscount
        ) {
            Intrinsics.checkNotNullParameter(productId, "productId");
            Intrinsics.checkNotNullParameter(productName, "productName");
            Intrinsics.checkNotNullParameter(productTitle, "productTitle");
            Intrinsics.checkNotNullParameter(price, "price");
            Intrinsics.checkNotNullParameter(originPrice, "originPrice");
            // Every argument is required, and no field of the current instance is carried over.
            return new ProData(productId, productName, productTitle, price, originPrice, isDiscount);
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // instanceof is also false for null, so equals(null) returns false.
            if (!(object instanceof ProData)) {
                return false;
            }
            ProData proData = (ProData) object;
            // areEqual accepts null on either side, although the constructor already keeps these
            // fields non-null.
            if (!Intrinsics.areEqual(productId, proData.productId)) {
                return false;
            }
            if (!Intrinsics.areEqual(productName, proData.productName)) {
                return false;
            }
            if (!Intrinsics.areEqual(productTitle, proData.productTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(price, proData.price)) {
                return false;
            }
            if (!Intrinsics.areEqual(originPrice, proData.originPrice)) {
                return false;
            }
            return isDiscount == proData.isDiscount;
        }

        @Override
        public int hashCode() {
            // Starts from productId's hash times 31 and folds each further string in with
            // combineHash and factor 31. isDiscount is added last without multiplying, so two
            // records differing only by isDiscount 0 versus 1 have hashes that differ by exactly
            // 1.
            int hash = productId.hashCode() * 31;
            hash = HashUtil.combineHash(productName, hash, 31);
            hash = HashUtil.combineHash(productTitle, hash, 31);
            hash = HashUtil.combineHash(price, hash, 31);
            return HashUtil.combineHash(originPrice, hash, 31) + isDiscount;
        }

        @Override
        public String toString() {
            // The int and the closing parenthesis are handed to StringFormatter.finish rather than
            // appended inline.
            return StringFormatter.finish(StringBuilderFactory.create("ProData(productId=").append(productId)
                    .append(", productName=").append(productName).append(", productTitle=").append(productTitle)
                    .append(", price=").append(price).append(", originPrice=").append(originPrice)
                    .append(", isDiscount="), isDiscount, ')');
        }
    }
}
