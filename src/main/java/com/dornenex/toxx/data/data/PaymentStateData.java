/*
 * Holds three int values, one per payment channel, read from the JSON keys wechatPay, qqPay and
 * aliPay. Instances are immutable, and equals, hashCode and toString all use the three fields.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import com.squareup.moshi.Json;
import unnamed.StringBuilderFactory;
import unnamed.StringFormatter;

@JsonClass(generateAdapter = true)
public final class PaymentStateData {

    /**
     * Stored as weChatPay but mapped to the JSON key wechatPay, with a lower-case c.
     */
    public final int weChatPay;

    public final int qqPay;

    public final int aliPay;

    /**
     * Takes primitives, so there are no null checks and any int value is accepted.
     */
    public PaymentStateData(
        @Json(name = "wechatPay") int weChatPay,
        @Json(name = "qqPay") int qqPay,
        @Json(name = "aliPay") int aliPay
    ) {
        super();
        this.weChatPay = weChatPay;
        this.qqPay = qqPay;
        this.aliPay = aliPay;
    }

    public final PaymentStateData copy(
        @Json(name = "wechatPay") int weChatPay,
        @Json(name = "qqPay") int qqPay,
        @Json(name = "aliPay") int aliPay
    ) {
        return new PaymentStateData(weChatPay, qqPay, aliPay);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentStateData)) {
            return false;
        }
        PaymentStateData that = (PaymentStateData) other;
        if (this.weChatPay != that.weChatPay) {
            return false;
        }
        if (this.qqPay != that.qqPay) {
            return false;
        }
        if (this.aliPay != that.aliPay) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three fields with multiplier 31: for (1, 2, 3) this is (1*31+2)*31+3 =
        // 1026.
        return ((this.weChatPay * 31) + this.qqPay)
             * 31
             + this.aliPay;
    }

    @Override
    public String toString() {
        // Produces text such as PaymentStateData(weChatPay=1, qqPay=2, aliPay=3).
        return StringFormatter.appendAndGet(
            StringBuilderFactory
                .create("PaymentStateData(weChatPay=")
                .append(this.weChatPay)
                .append(", qqPay=")
                .append(this.qqPay)
                .append(", aliPay="),
            this.aliPay,
            ')'
        );
    }
}
