/*
 * Moshi adapter for PromotionData.Edit, whose four properties are all optional and all nullable.
 * fromJson stores whatever each property adapter returns, JSON null included, and clears one mask
 * bit per key seen. If all four keys appeared, it calls the public constructor. Otherwise it calls
 * a synthetic defaults constructor found by reflection and cached in constructorRef, so Edit fills
 * the absent properties with its own defaults. toJson always writes all four keys.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

/**
 * GeneratedJsonAdapter for {@link PromotionData.Edit}.
 */
public final class PromotionData_EditJsonAdapter extends JsonAdapter<PromotionData.Edit> {
    /**
     * The list order gives the mask bit positions: popupMsgId bit 0, image bit 1, jumpType bit 2
     * and jumpContent bit 3.
     */
    public final JsonReader.Options options;

    /**
     * Looked up for the boxed Long class, so a null popupMsgId can be carried.
     */
    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<Integer> integerAdapter;

    /**
     * Null until the first read with a missing key; after that the reflective lookup is skipped.
     */
    public volatile Constructor<PromotionData.Edit> constructorRef;

    public PromotionData_EditJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("popupMsgId", "image", "jumpType", "jumpContent");
        this.longAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "popupMsgId");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "image");
        this.integerAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "jumpType");
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(PromotionData.Edit)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(PromotionData.Edit)";
    }

    @Override
    public PromotionData.Edit fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Long longValue0 = null;
            String stringValue0 = null;
            Integer integerValue0 = null;
            String stringValue1 = null;
            // Starts with all bits set. Each key read clears its own bit, so the mask records
            // which keys were present, not which values were non-null.
            int mask0 = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        longValue0 = this.longAdapter.fromJson(reader);
                        // There is no null check. A JSON null is kept and the bit still clears, so
                        // an explicit null overrides Edit's default instead of falling back to it.
                        mask0 = mask0 & -2;
                        break;
                    case 1:
                        stringValue0 = this.stringAdapter.fromJson(reader);
                        // -3 is the complement of 2, clearing bit 1 for image.
                        mask0 = mask0 & -3;
                        break;
                    case 2:
                        integerValue0 = this.integerAdapter.fromJson(reader);
                        mask0 = mask0 & -5;
                        break;
                    case 3:
                        stringValue1 = this.stringAdapter.fromJson(reader);
                        // With all four keys present, -1 & -2 & -3 & -5 & -9 equals -16, the value
                        // the primary-constructor test checks.
                        mask0 = mask0 & -9;
                        break;
                }
            }
            reader.endObject();
            // Every defaulted property was read, so the primary constructor applies.
            if (mask0 == -16) {
                return new PromotionData.Edit(longValue0, stringValue0, integerValue0, stringValue1);
            } else {
                // Missing properties are filled in by the defaults constructor.
                Constructor<PromotionData.Edit> constructor0 = this.constructorRef;
                if (constructor0 == null) {
                    Class<PromotionData.Edit> type0 = PromotionData.Edit.class;
                    // The parameter list is the four property types, then the primitive int mask,
                    // then the marker type.
                    constructor0 = type0.getDeclaredConstructor(Long.class, String.class, Integer.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor0;
                    Intrinsics.checkNotNullExpressionValue(constructor0, "PromotionData.Edit::clas…his.constructorRef = it }");
                }
                // Example: an object with only popupMsgId and image leaves the mask at -1 & -2 &
                // -3 = -4. Bits 2 and 3 stay set, so jumpType and jumpContent take Edit's defaults
                // and the nulls passed for them are ignored.
                PromotionData.Edit instance0 = constructor0.newInstance(longValue0, stringValue0, integerValue0, stringValue1, mask0, null);
                Intrinsics.checkNotNullExpressionValue(instance0, "localConstructor.newInst…torMarker */ null\n      )");
                return instance0;
            }
        } catch (Throwable thrown) {
            // Passes any failure out unwrapped, including reflection exceptions, despite the
            // IOException-only signature.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PromotionData.Edit value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("popupMsgId");
        // Fields are handed to their adapters as they are, so every key is written even when its
        // value is null.
        this.longAdapter.toJson(writer, value.popupMsgId);
        writer.name("image");
        this.stringAdapter.toJson(writer, value.image);
        writer.name("jumpType");
        this.integerAdapter.toJson(writer, value.jumpType);
        writer.name("jumpContent");
        this.stringAdapter.toJson(writer, value.jumpContent);
        writer.endObject();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
