/*
 * Converts PaymentOrderData.Qq to and from a JSON object with six required string keys named
 * exactly as the fields. fromJson matches each key against prebuilt options, collects the values
 * in local variables, and builds the Qq only after the object ends and every value is present;
 * toJson writes the six keys in declared order. One String adapter obtained from Moshi in the
 * constructor serves all six fields.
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

public final class PaymentOrderData_QqJsonAdapter extends JsonAdapter {

    /**
     * The order of names here sets the indices 0 to 5 used by the switch in fromJson; reordering
     * one without the other would store values in the wrong fields.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<String> stringAdapter;

    /**
     * Unknown keys are skipped, a repeated key overwrites the earlier value, an explicit null
     * throws at once, and missing keys are detected only after endObject.
     */
    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each local starts null to mean the key has not been seen yet.
        String appId = null;
        String bargainorId = null;
        String tokenId = null;
        String pubAcc = null;
        String nonce = null;
        String sign = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // A key outside the six is skipped with its value; selectName does not consume an
                // unmatched name, so skipName is needed before skipValue.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    String appId2 = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null throws at once, naming both the Java property and the
                    // JSON key, here both appId.
                    if (appId2 == null) {
                        throw Util.unexpectedNull("appId", "appId", reader);
                    } else {
                        appId = appId2;
                    }
                    continue;
                case 1:
                    String bargainorId2 = this.stringAdapter.fromJson(reader);
                    if (bargainorId2 == null) {
                        throw Util.unexpectedNull("bargainorId", "bargainorId", reader);
                    } else {
                        bargainorId = bargainorId2;
                    }
                    continue;
                case 2:
                    String tokenId2 = this.stringAdapter.fromJson(reader);
                    if (tokenId2 == null) {
                        throw Util.unexpectedNull("tokenId", "tokenId", reader);
                    } else {
                        tokenId = tokenId2;
                    }
                    continue;
                case 3:
                    String pubAcc2 = this.stringAdapter.fromJson(reader);
                    if (pubAcc2 == null) {
                        throw Util.unexpectedNull("pubAcc", "pubAcc", reader);
                    } else {
                        pubAcc = pubAcc2;
                    }
                    continue;
                case 4:
                    String nonce2 = this.stringAdapter.fromJson(reader);
                    if (nonce2 == null) {
                        throw Util.unexpectedNull("nonce", "nonce", reader);
                    } else {
                        nonce = nonce2;
                    }
                    continue;
                case 5:
                    String sign2 = this.stringAdapter.fromJson(reader);
                    if (sign2 == null) {
                        throw Util.unexpectedNull("sign", "sign", reader);
                    } else {
                        sign = sign2;
                    }
                    continue;
                default:
                    continue;
            }
        }
        reader.endObject();
        // Absent keys are reported one at a time in declared order, so an object lacking both
        // nonce and sign reports nonce.
        if (appId == null) {
            throw Util.missingProperty("appId", "appId", reader);
        } else if (bargainorId == null) {
            throw Util.missingProperty("bargainorId", "bargainorId", reader);
        } else if (tokenId == null) {
            throw Util.missingProperty("tokenId", "tokenId", reader);
        } else if (pubAcc == null) {
            throw Util.missingProperty("pubAcc", "pubAcc", reader);
        } else if (nonce == null) {
            throw Util.missingProperty("nonce", "nonce", reader);
        } else if (sign == null) {
            throw Util.missingProperty("sign", "sign", reader);
        } else {
            return new PaymentOrderData.Qq(appId, bargainorId, tokenId, pubAcc, nonce, sign);
        }
    }

    /**
     * Casts before checking, so a wrong type fails with ClassCastException; null values are
     * refused, and the keys come out in the same order the options list them.
     */
    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        PaymentOrderData.Qq value_ = (PaymentOrderData.Qq) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(
            value_,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        );
        writer.beginObject();
        writer.name("appId");
        this.stringAdapter.toJson(writer, value_.appId);
        writer.name("bargainorId");
        this.stringAdapter.toJson(writer, value_.bargainorId);
        writer.name("tokenId");
        this.stringAdapter.toJson(writer, value_.tokenId);
        writer.name("pubAcc");
        this.stringAdapter.toJson(writer, value_.pubAcc);
        writer.name("nonce");
        this.stringAdapter.toJson(writer, value_.nonce);
        writer.name("sign");
        this.stringAdapter.toJson(writer, value_.sign);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PaymentOrderData.Qq)";
    }

    /**
     * Builds the options and resolves the shared String adapter once, so each read and write
     * reuses them.
     */
    public PaymentOrderData_QqJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of(
            "appId",
            "bargainorId",
            "tokenId",
            "pubAcc",
            "nonce",
            "sign"
        );
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "appId");
        this.stringAdapter = stringAdapter;
    }
}
