/*
 * Converts PaymentOrderData.WeChat to and from a JSON object whose keys are the lower-case names
 * appid, partnerid, prepayid, package, noncestr, timestamp and sign. fromJson maps each key to a
 * local through prebuilt options, then checks that all seven are present before building the
 * object; toJson writes the keys in the same order. A String adapter serves the six string fields
 * and a separate long adapter serves timestamp, both resolved once in the constructor.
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
import unnamed.MoshiWriteHelper;

public final class PaymentOrderData_WeChatJsonAdapter extends JsonAdapter {

    /**
     * The JSON key order here fixes switch cases 0 to 6 in fromJson; for example, case 3 is
     * package and fills packageName.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<String> stringAdapter;

    /**
     * Obtained for the primitive long type; it yields a boxed Long that fromJson null-checks
     * before unboxing.
     */
    public final JsonAdapter<Long> longAdapter;

    /**
     * Unknown keys are skipped, repeated keys keep the last value, and any explicit null throws at
     * once instead of falling back to a default.
     */
    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Boxed so that null can stand for a timestamp not yet seen, which a primitive long could
        // not express.
        Long timestamp = null;
        String appId = null;
        String partnerId = null;
        String prepayId = null;
        String packageName = null;
        String noncestr = null;
        String sign = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    String appId2 = this.stringAdapter.fromJson(reader);
                    if (appId2 == null) {
                        // Error messages pair the Java property with the JSON key, such as appId
                        // with appid, so the key in the payload can be traced to the field.
                        throw Util.unexpectedNull("appId", "appid", reader);
                    } else {
                        appId = appId2;
                    }
                    break;
                case 1:
                    String partnerId2 = this.stringAdapter.fromJson(reader);
                    if (partnerId2 == null) {
                        throw Util.unexpectedNull("partnerId", "partnerid", reader);
                    } else {
                        partnerId = partnerId2;
                    }
                    break;
                case 2:
                    String prepayId2 = this.stringAdapter.fromJson(reader);
                    if (prepayId2 == null) {
                        throw Util.unexpectedNull("prepayId", "prepayid", reader);
                    } else {
                        prepayId = prepayId2;
                    }
                    break;
                case 3:
                    String packageName2 = this.stringAdapter.fromJson(reader);
                    if (packageName2 == null) {
                        throw Util.unexpectedNull("packageName", "package", reader);
                    } else {
                        packageName = packageName2;
                    }
                    break;
                case 4:
                    String noncestr2 = this.stringAdapter.fromJson(reader);
                    if (noncestr2 == null) {
                        throw Util.unexpectedNull("noncestr", "noncestr", reader);
                    } else {
                        noncestr = noncestr2;
                    }
                    break;
                case 5:
                    Long timestamp2 = this.longAdapter.fromJson(reader);
                    if (timestamp2 == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader);
                    } else {
                        timestamp = timestamp2;
                    }
                    break;
                case 6:
                    String sign2 = this.stringAdapter.fromJson(reader);
                    if (sign2 == null) {
                        throw Util.unexpectedNull("sign", "sign", reader);
                    } else {
                        sign = sign2;
                    }
                    break;
                default:
                    continue;
            }
        }
        reader.endObject();
        // Presence is checked in the same order as the fields, so the first missing key in that
        // order is the one reported.
        if (appId == null) {
            throw Util.missingProperty("appId", "appid", reader);
        } else if (partnerId == null) {
            throw Util.missingProperty("partnerId", "partnerid", reader);
        } else if (prepayId == null) {
            throw Util.missingProperty("prepayId", "prepayid", reader);
        } else if (packageName == null) {
            throw Util.missingProperty("packageName", "package", reader);
        } else if (noncestr == null) {
            throw Util.missingProperty("noncestr", "noncestr", reader);
        } else if (timestamp == null) {
            throw Util.missingProperty("timestamp", "timestamp", reader);
        } else if (sign == null) {
            throw Util.missingProperty("sign", "sign", reader);
        } else {
            // The timestamp is unboxed here, after the branch above has shown it is non-null.
            return new PaymentOrderData.WeChat(
                appId,
                partnerId,
                prepayId,
                packageName,
                noncestr,
                (long) timestamp,
                sign
            );
        }
    }

    /**
     * Casts first and refuses a null value, then writes the same lower-case keys that fromJson
     * reads, so the output can be read back.
     */
    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        PaymentOrderData.WeChat value_ = (PaymentOrderData.WeChat) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(
            value_,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        );
        writer.beginObject();
        writer.name("appid");
        this.stringAdapter.toJson(writer, value_.appId);
        writer.name("partnerid");
        this.stringAdapter.toJson(writer, value_.partnerId);
        writer.name("prepayid");
        this.stringAdapter.toJson(writer, value_.prepayId);
        writer.name("package");
        this.stringAdapter.toJson(writer, value_.packageName);
        writer.name("noncestr");
        this.stringAdapter.toJson(writer, value_.noncestr);
        writer.name("timestamp");
        // writes the timestamp value, then the next property name
        MoshiWriteHelper.writeIdAndName(value_.timestamp, this.longAdapter, writer, "sign");
        // Only the sign value is written here, because the helper call above has already emitted
        // the sign name.
        this.stringAdapter.toJson(writer, value_.sign);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PaymentOrderData.WeChat)";
    }

    /**
     * Builds the seven-key options and resolves both adapters once for reuse across calls.
     */
    public PaymentOrderData_WeChatJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of(
            "appid",
            "partnerid",
            "prepayid",
            "package",
            "noncestr",
            "timestamp",
            "sign"
        );
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi
            .adapter(String.class, Util.NO_ANNOTATIONS, "appId");
        this.stringAdapter = stringAdapter;
        JsonAdapter<Long> longAdapter = moshi
            .adapter(long.class, Util.NO_ANNOTATIONS, "timestamp");
        this.longAdapter = longAdapter;
    }
}
