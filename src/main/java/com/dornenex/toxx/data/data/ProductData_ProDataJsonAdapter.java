/*
 * Moshi adapter for ProductData.ProData, in which all six properties are required. fromJson
 * collects values by key into locals and throws on any JSON null. After the object closes, it
 * throws on any key that never appeared, then calls the public constructor. toJson writes the same
 * six keys in declaration order. Unknown keys are skipped, and a repeated key keeps its last
 * value.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JsonWriteHelper;
import com.squareup.moshi.internal.Util;

/**
 * GeneratedJsonAdapter for {@link ProductData.ProData}.
 */
public final class ProductData_ProDataJsonAdapter extends JsonAdapter<ProductData.ProData> {
    /**
     * The list order fixes the case numbers in fromJson, from productId at 0 through isDiscount at
     * 5.
     */
    public final JsonReader.Options options;

    /**
     * One string adapter serves all five string properties.
     */
    public final JsonAdapter<String> stringAdapter;

    /**
     * Looked up for Integer.TYPE, so isDiscount is handled as a primitive int.
     */
    public final JsonAdapter<Integer> integerAdapter;

    public ProductData_ProDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("productId", "productName", "productTitle", "price", "originPrice", "isDiscount");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "productId");
        this.integerAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "isDiscount");
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(ProductData.ProData)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(ProductData.ProData)";
    }

    @Override
    public ProductData.ProData fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // A null local means its key has not been seen yet, which is what the checks after the
        // loop test.
        Integer integerValue0 = null;
        String stringValue0 = null;
        String stringValue1 = null;
        String stringValue2 = null;
        String stringValue3 = null;
        String stringValue4 = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // skipName and then skipValue drop both the unknown key and its entire value,
                    // including any nested object or array.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    stringValue0 = this.stringAdapter.fromJson(reader);
                    if (stringValue0 == null) {
                        // A key that is present but null fails here with an unexpected-null error,
                        // distinct from the missing-property error raised after the loop.
                        throw Util.unexpectedNull("productId", "productId", reader);
                    }
                    break;
                case 1:
                    stringValue1 = this.stringAdapter.fromJson(reader);
                    if (stringValue1 == null) {
                        throw Util.unexpectedNull("productName", "productName", reader);
                    }
                    break;
                case 2:
                    stringValue2 = this.stringAdapter.fromJson(reader);
                    if (stringValue2 == null) {
                        throw Util.unexpectedNull("productTitle", "productTitle", reader);
                    }
                    break;
                case 3:
                    stringValue3 = this.stringAdapter.fromJson(reader);
                    if (stringValue3 == null) {
                        throw Util.unexpectedNull("price", "price", reader);
                    }
                    break;
                case 4:
                    stringValue4 = this.stringAdapter.fromJson(reader);
                    if (stringValue4 == null) {
                        throw Util.unexpectedNull("originPrice", "originPrice", reader);
                    }
                    break;
                case 5:
                    integerValue0 = this.integerAdapter.fromJson(reader);
                    if (integerValue0 == null) {
                        throw Util.unexpectedNull("isDiscount", "isDiscount", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // The checks run in declaration order. If both productId and price are absent, the error
        // names productId.
        if (stringValue0 == null) {
            throw Util.missingProperty("productId", "productId", reader);
        }
        if (stringValue1 == null) {
            throw Util.missingProperty("productName", "productName", reader);
        }
        if (stringValue2 == null) {
            throw Util.missingProperty("productTitle", "productTitle", reader);
        }
        if (stringValue3 == null) {
            throw Util.missingProperty("price", "price", reader);
        }
        if (stringValue4 == null) {
            throw Util.missingProperty("originPrice", "originPrice", reader);
        }
        if (integerValue0 == null) {
            throw Util.missingProperty("isDiscount", "isDiscount", reader);
        }
        // intValue cannot throw here, because a null isDiscount was rejected just above.
        return new ProductData.ProData(stringValue0, stringValue1, stringValue2, stringValue3, stringValue4, integerValue0.intValue());
    }

    @Override
    public void toJson(JsonWriter writer, ProductData.ProData value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused; wrap the adapter with nullSafe to emit JSON null instead.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Each name must be written before its value so the writer pairs them. The key order
        // matches the options list.
        writer.name("productId");
        this.stringAdapter.toJson(writer, value.productId);
        writer.name("productName");
        this.stringAdapter.toJson(writer, value.productName);
        writer.name("productTitle");
        this.stringAdapter.toJson(writer, value.productTitle);
        writer.name("price");
        this.stringAdapter.toJson(writer, value.price);
        writer.name("originPrice");
        this.stringAdapter.toJson(writer, value.originPrice);
        writer.name("isDiscount");
        // isDiscount goes through JsonWriteHelper.writeValue with the integer adapter rather than
        // a direct toJson call.
        JsonWriteHelper.writeValue(value.isDiscount, this.integerAdapter, writer);
    }
}
