/*
 * Models the payment order returned for one of three payment channels as immutable value types
 * under one abstract base. Each subclass holds its channel's fields as final values, rejects null
 * strings at construction, and supplies copy, equals, hashCode and toString built from all of its
 * fields in declaration order. The @Json names on constructor parameters tie each field to a JSON
 * key, and @JsonClass has Moshi use the generated adapters that read and write these objects. Only
 * WeChat maps fields to JSON keys that differ from the field names, and only it holds a non-string
 * field.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import unnamed.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import unnamed.StringAppendUtil;
import unnamed.StringBuilderFactory;

/**
 * Carries no fields or methods of its own and only serves as the common type for the three nested
 * channel variants, so code holding a PaymentOrderData has to test for the concrete subclass to
 * reach any field.
 */
public abstract class PaymentOrderData {

    /**
     * Single-field variant holding one opaque payment string, read and written under the JSON key
     * payStr by PaymentOrderData_AliPayJsonAdapter.
     */
    @JsonClass(generateAdapter = true)
    public static final class AliPay extends PaymentOrderData {

        public final String payStr;

        /**
         * A null payStr makes checkNotNullParameter throw before the field is set, so an AliPay
         * never holds null and hashCode can call payStr.hashCode without a guard.
         */
        public AliPay(@Json(name = "payStr") String payStr) {
            super();
            Intrinsics.checkNotNullParameter(payStr, "payStr");
            this.payStr = payStr;
        }

        /**
         * Takes the value as an argument instead of defaulting to this object's field, so the
         * result depends only on the argument and the current instance is left unchanged.
         */
        public final PaymentOrderData.AliPay copy(@Json(name = "payStr") String payStr) {
            Intrinsics.checkNotNullParameter(payStr, "payStr");
            return new AliPay(payStr);
        }

        /**
         * Matches only another AliPay with an equal payStr; an instance of another variant is
         * never equal even if it holds the same string.
         */
        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AliPay)) {
                return false;
            }
            AliPay that = (AliPay) other;
            if (!Intrinsics.areEqual(this.payStr, that.payStr)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Uses the string's own hash, so two equal AliPay objects always share a hash code, as
            // equals requires.
            return this.payStr.hashCode();
        }

        @Override
        public String toString() {
            // Yields text such as AliPay(payStr=abc), showing the raw value.
            return StringAppendUtil.appendAndGet(
                StringBuilderFactory.create("AliPay(payStr="),
                this.payStr,
                ')'
            );
        }
    }

    /**
     * Variant with six required strings whose JSON keys are the same as the field names, handled
     * by PaymentOrderData_QqJsonAdapter.
     */
    @JsonClass(generateAdapter = true)
    public static final class Qq extends PaymentOrderData {

        public final String appId;

        public final String bargainorId;

        public final String tokenId;

        public final String pubAcc;

        public final String nonce;

        public final String sign;

        /**
         * Checks the parameters in declared order, so when several are null the exception names
         * the first one, appId before sign.
         */
        public Qq(
            @Json(name = "appId") String appId,
            @Json(name = "bargainorId") String bargainorId,
            @Json(name = "tokenId") String tokenId,
            @Json(name = "pubAcc") String pubAcc,
            @Json(name = "nonce") String nonce,
            @Json(name = "sign") String sign
        ) {
            super();
            Intrinsics.checkNotNullParameter(appId, "appId");
            Intrinsics.checkNotNullParameter(bargainorId, "bargainorId");
            Intrinsics.checkNotNullParameter(tokenId, "tokenId");
            Intrinsics.checkNotNullParameter(pubAcc, "pubAcc");
            Intrinsics.checkNotNullParameter(nonce, "nonce");
            Intrinsics.checkNotNullParameter(sign, "sign");
            this.appId = appId;
            this.bargainorId = bargainorId;
            this.tokenId = tokenId;
            this.pubAcc = pubAcc;
            this.nonce = nonce;
            this.sign = sign;
        }

        /**
         * Re-checks each argument before delegating and then builds a fresh object, so all six
         * values must be supplied.
         */
        public final PaymentOrderData.Qq copy(
            @Json(name = "appId") String appId,
            @Json(name = "bargainorId") String bargainorId,
            @Json(name = "tokenId") String tokenId,
            @Json(name = "pubAcc") String pubAcc,
            @Json(name = "nonce") String nonce,
            @Json(name = "sign") String sign
        ) {
            Intrinsics.checkNotNullParameter(appId, "appId");
            Intrinsics.checkNotNullParameter(bargainorId, "bargainorId");
            Intrinsics.checkNotNullParameter(tokenId, "tokenId");
            Intrinsics.checkNotNullParameter(pubAcc, "pubAcc");
            Intrinsics.checkNotNullParameter(nonce, "nonce");
            Intrinsics.checkNotNullParameter(sign, "sign");
            return new Qq(appId, bargainorId, tokenId, pubAcc, nonce, sign);
        }

        /**
         * Compares the six strings in declared order and returns false at the first difference.
         */
        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Qq)) {
                return false;
            }
            Qq that = (Qq) other;
            if (!Intrinsics.areEqual(this.appId, that.appId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bargainorId, that.bargainorId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tokenId, that.tokenId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.pubAcc, that.pubAcc)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.nonce, that.nonce)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sign, that.sign)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Starts from appId's hash times 31, passes the running value through
            // HashUtil.combineHash with multiplier 31 for each middle field, and adds sign's hash
            // last without a further multiply, so every field that equals compares feeds the
            // result.
            int hash = this.appId.hashCode() * 31;
            int i = HashUtil.combineHash(this.bargainorId, hash, 31);
            int i2 = HashUtil.combineHash(this.tokenId, i, 31);
            int i3 = HashUtil.combineHash(this.pubAcc, i2, 31);
            int i4 = HashUtil.combineHash(this.nonce, i3, 31);
            return i4 + this.sign.hashCode();
        }

        @Override
        public String toString() {
            // Lists all six fields in declared order, for example Qq(appId=a, bargainorId=b,
            // tokenId=c, pubAcc=d, nonce=e, sign=f).
            return StringAppendUtil.appendAndGet(
                StringBuilderFactory
                    .create("Qq(appId=")
                    .append(this.appId)
                    .append(", bargainorId=")
                    .append(this.bargainorId)
                    .append(", tokenId=")
                    .append(this.tokenId)
                    .append(", pubAcc=")
                    .append(this.pubAcc)
                    .append(", nonce=")
                    .append(this.nonce)
                    .append(", sign="),
                this.sign,
                ')'
            );
        }
    }

    @JsonClass(generateAdapter = true)
    public static final class WeChat extends PaymentOrderData {

        public final String appId;

        public final String partnerId;

        public final String prepayId;

        public final String packageName;

        public final String noncestr;

        /**
         * A primitive long, so unlike the string fields it is not null-checked and is compared
         * with != rather than areEqual.
         */
        public final long timestamp;

        public final String sign;

        /**
         * Null-checks the six strings in declared order; timestamp, being primitive, cannot be
         * null.
         */
        public WeChat(
            @Json(name = "appid") String appId,
            @Json(name = "partnerid") String partnerId,
            @Json(name = "prepayid") String prepayId,
            @Json(name = "package") String packageName,
            @Json(name = "noncestr") String noncestr,
            @Json(name = "timestamp") long timestamp,
            @Json(name = "sign") String sign
        ) {
            super();
            Intrinsics.checkNotNullParameter(appId, "appId");
            Intrinsics.checkNotNullParameter(partnerId, "partnerId");
            Intrinsics.checkNotNullParameter(prepayId, "prepayId");
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            Intrinsics.checkNotNullParameter(noncestr, "noncestr");
            Intrinsics.checkNotNullParameter(sign, "sign");
            this.appId = appId;
            this.partnerId = partnerId;
            this.prepayId = prepayId;
            this.packageName = packageName;
            this.noncestr = noncestr;
            this.timestamp = timestamp;
            this.sign = sign;
        }

        /**
         * Builds a fresh WeChat from the arguments alone, after the same null checks as the
         * constructor.
         */
        public final PaymentOrderData.WeChat copy(
            @Json(name = "appid") String appId,
            @Json(name = "partnerid") String partnerId,
            @Json(name = "prepayid") String prepayId,
            @Json(name = "package") String packageName,
            @Json(name = "noncestr") String noncestr,
            @Json(name = "timestamp") long timestamp,
            @Json(name = "sign") String sign
        ) {
            Intrinsics.checkNotNullParameter(appId, "appId");
            Intrinsics.checkNotNullParameter(partnerId, "partnerId");
            Intrinsics.checkNotNullParameter(prepayId, "prepayId");
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            Intrinsics.checkNotNullParameter(noncestr, "noncestr");
            Intrinsics.checkNotNullParameter(sign, "sign");
            return new WeChat(appId, partnerId, prepayId, packageName, noncestr, timestamp, sign);
        }

        /**
         * Compares strings with areEqual and the timestamp with !=, stopping at the first
         * differing field.
         */
        @Override // java.lang.Object
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WeChat)) {
                return false;
            }
            WeChat that = (WeChat) other;
            if (!Intrinsics.areEqual(this.appId, that.appId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.partnerId, that.partnerId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.prepayId, that.prepayId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.packageName, that.packageName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.noncestr, that.noncestr)) {
                return false;
            }
            if (this.timestamp != that.timestamp) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sign, that.sign)) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            int hash = this.appId.hashCode() * 31;
            int i = HashUtil.combineHash(this.partnerId, hash, 31);
            int i2 = HashUtil.combineHash(this.prepayId, i, 31);
            int i3 = HashUtil.combineHash(this.packageName, i2, 31);
            int i4 = HashUtil.combineHash(this.noncestr, i3, 31);
            // Folds the 64-bit timestamp into an int by XOR of its high and low halves, as
            // Long.hashCode does: for 0x0000000100000002 the halves 1 and 2 give 3, which is added
            // to the running value before the final multiply by 31 and the addition of sign's
            // hash.
            long j = this.timestamp;
            return (i4 + ((int) (j ^ (j >>> 32)))) * 31
                 + this.sign.hashCode();
        }

        @Override
        public String toString() {
            // Prints fields under their Java names, such as packageName=, not under the JSON keys.
            return StringAppendUtil.appendAndGet(
                StringBuilderFactory
                    .create("WeChat(appId=")
                    .append(this.appId)
                    .append(", partnerId=")
                    .append(this.partnerId)
                    .append(", prepayId=")
                    .append(this.prepayId)
                    .append(", packageName=")
                    .append(this.packageName)
                    .append(", noncestr=")
                    .append(this.noncestr)
                    .append(", timestamp=")
                    .append(this.timestamp)
                    .append(", sign="),
                this.sign,
                ')'
            );
        }
    }
}
