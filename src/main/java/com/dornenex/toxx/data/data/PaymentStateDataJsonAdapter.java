/*
 * Converts PaymentStateData to and from a JSON object with three required integer keys, wechatPay,
 * qqPay and aliPay. fromJson gathers the values as boxed Integers so that absence can be told
 * apart from zero, then builds the object once all three are present; toJson writes them in the
 * same order through helper calls. One int adapter from Moshi serves all three fields.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import unnamed.IntValueWriter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import unnamed.NamedIntWriter;

public final class PaymentStateDataJsonAdapter extends JsonAdapter {

    /**
     * Indices 0, 1 and 2 stand for wechatPay, qqPay and aliPay, and the nested branches in
     * fromJson test these indices.
     */
    public final JsonReader.Options options;

    /**
     * Requested for the primitive int type; it returns boxed Integer values that fromJson must
     * null-check.
     */
    public final JsonAdapter<Integer> intAdapter;

    /**
     * Unknown keys are skipped, repeated keys keep the last value, an explicit null throws at
     * once, and an absent key throws after the object ends.
     */
    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Null here means the key was not seen; a value of 0 in the JSON is stored as 0, not
        // treated as absence.
        Integer weChatPay = null;
        Integer qqPay = null;
        Integer aliPay = null;
        while (reader.hasNext()) {
            int i = reader.selectName(this.options);
            if (i == -1) {
                // selectName does not consume an unmatched name, so it is skipped before its
                // value.
                reader.skipName();
                reader.skipValue();
            } else if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        continue;
                    } else {
                        Integer aliPay2 = this.intAdapter.fromJson(reader);
                        if (aliPay2 == null) {
                            throw Util.unexpectedNull("aliPay", "aliPay", reader);
                        } else {
                            aliPay = aliPay2;
                        }
                    }
                } else {
                    Integer qqPay2 = this.intAdapter.fromJson(reader);
                    if (qqPay2 == null) {
                        throw Util.unexpectedNull("qqPay", "qqPay", reader);
                    } else {
                        qqPay = qqPay2;
                    }
                }
            } else {
                Integer weChatPay2 = this.intAdapter.fromJson(reader);
                if (weChatPay2 == null) {
                    throw Util.unexpectedNull("weChatPay", "wechatPay", reader);
                } else {
                    weChatPay = weChatPay2;
                }
            }
        }
        reader.endObject();
        // Checks run weChatPay, qqPay, aliPay in turn, so only the first missing key is reported,
        // and each present value is unboxed as soon as its check passes.
        if (weChatPay == null) {
            throw Util.missingProperty("weChatPay", "wechatPay", reader);
        } else {
            int intValue = (int) weChatPay;
            if (qqPay == null) {
                throw Util.missingProperty("qqPay", "qqPay", reader);
            } else {
                int intValue2 = (int) qqPay;
                if (aliPay == null) {
                    throw Util.missingProperty("aliPay", "aliPay", reader);
                } else {
                    return new PaymentStateData(
                        intValue,
                        intValue2,
                        aliPay
                    );
                }
            }
        }
    }

    /**
     * The cast happens first, so a wrong type throws ClassCastException, and a null value is
     * refused rather than written as JSON null.
     */
    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        PaymentStateData value_ = (PaymentStateData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(
            value_,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        );
        writer.beginObject();
        writer.name("wechatPay");
        NamedIntWriter.writeNamed(value_.weChatPay, this.intAdapter, writer, "qqPay");
        NamedIntWriter.writeNamed(value_.qqPay, this.intAdapter, writer, "aliPay");
        // writes the last value and closes the object
        IntValueWriter.write(value_.aliPay, this.intAdapter, writer);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PaymentStateData)";
    }

    /**
     * Builds the key options and resolves the int adapter once for all later calls.
     */
    public PaymentStateDataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("wechatPay", "qqPay", "aliPay");
        this.options = options;
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, Util.NO_ANNOTATIONS, "weChatPay");
        this.intAdapter = intAdapter;
    }
}
