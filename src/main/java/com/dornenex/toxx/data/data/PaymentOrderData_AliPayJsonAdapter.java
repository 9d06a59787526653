/*
 * Converts PaymentOrderData.AliPay to and from a JSON object with one required string key, payStr.
 * The constructor builds the key options and asks Moshi once for a String adapter, and fromJson
 * and toJson reuse both on every call.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class PaymentOrderData_AliPayJsonAdapter extends JsonAdapter {

    /**
     * Index 0 of these options is payStr, the only index fromJson acts on.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<String> stringAdapter;

    /**
     * Reads the object key by key: unknown keys are skipped with their values, a repeated payStr
     * overwrites the earlier one, an explicit null throws at once, and an absent key throws only
     * after the whole object has been consumed.
     */
    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String payStr = null;
        while (reader.hasNext()) {
            int i = reader.selectName(this.options);
            if (i != -1) {
                if (i != 0) {
                    continue;
                } else {
                    String payStr2 = this.stringAdapter.fromJson(reader);
                    if (payStr2 == null) {
                        throw Util.unexpectedNull("payStr", "payStr", reader);
                    } else {
                        payStr = payStr2;
                    }
                }
            } else {
                // selectName consumes nothing on a miss, so the name must be skipped before its
                // value.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        if (payStr == null) {
            throw Util.missingProperty("payStr", "payStr", reader);
        } else {
            return new PaymentOrderData.AliPay(payStr);
        }
    }

    /**
     * The cast runs first, so a value of another type fails with ClassCastException, and a null
     * value is rejected rather than written as JSON null.
     */
    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        PaymentOrderData.AliPay value_ = (PaymentOrderData.AliPay) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(
            value_,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        );
        writer.beginObject();
        writer.name("payStr");
        this.stringAdapter.toJson(writer, value_.payStr);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PaymentOrderData.AliPay)";
    }

    /**
     * Builds the options and resolves the String adapter once so every later read and write reuses
     * them.
     */
    public PaymentOrderData_AliPayJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("payStr");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "payStr");
        this.stringAdapter = stringAdapter;
    }
}
