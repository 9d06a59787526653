/*
 * Moshi adapter for PromotionData.Home, with the same four optional, nullable keys as the Edit
 * adapter. fromJson records presence in a bit mask and takes one of two paths. If all keys were
 * seen, it uses the public constructor; otherwise it uses a reflectively found defaults
 * constructor, cached in constructorRef, so Home supplies values for missing keys. toJson writes
 * all four keys in list order.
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
 * GeneratedJsonAdapter for {@link PromotionData.Home}.
 */
public final class PromotionData_HomeJsonAdapter extends JsonAdapter<PromotionData.Home> {
    /**
     * The list order sets both the case numbers and the mask bits: popupMsgId 0, image 1, jumpType
     * 2, jumpContent 3.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<String> stringAdapter;

    /**
     * Looked up for the boxed Integer class, so jumpType can be null.
     */
    public final JsonAdapter<Integer> integerAdapter;

    /**
     * Filled lazily on the first read with a missing key and reused afterwards; volatile publishes
     * it to other threads.
     */
    public volatile Constructor<PromotionData.Home> constructorRef;

    public PromotionData_HomeJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("popupMsgId", "image", "jumpType", "jumpContent");
        this.longAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "popupMsgId");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "image");
        this.integerAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "jumpType");
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(PromotionData.Home)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(PromotionData.Home)";
    }

    @Override
    public PromotionData.Home fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Long longValue0 = null;
            String stringValue0 = null;
            Integer integerValue0 = null;
            String stringValue1 = null;
            // The mask tracks which keys appeared in the JSON; a value that is present but null
            // still counts as present.
            int mask0 = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A JSON null is stored as null and still clears bit 0, so Home's default
                        // for popupMsgId does not apply.
                        longValue0 = this.longAdapter.fromJson(reader);
                        mask0 = mask0 & -2;
                        break;
                    case 1:
                        stringValue0 = this.stringAdapter.fromJson(reader);
                        mask0 = mask0 & -3;
                        break;
                    case 2:
                        integerValue0 = this.integerAdapter.fromJson(reader);
                        // -5 is the complement of 4, clearing bit 2 for jumpType.
                        mask0 = mask0 & -5;
                        break;
                    case 3:
                        stringValue1 = this.stringAdapter.fromJson(reader);
                        // Clearing bit 3 here completes -16 when all four keys were read, since -1
                        // with bits 0 to 3 cleared is -16.
                        mask0 = mask0 & -9;
                        break;
                }
            }
            reader.endObject();
            // Every defaulted property was read, so the primary constructor applies.
            if (mask0 == -16) {
                return new PromotionData.Home(longValue0, stringValue0, integerValue0, stringValue1);
            } else {
                // Missing properties are filled in by the defaults constructor.
                Constructor<PromotionData.Home> constructor0 = this.constructorRef;
                if (constructor0 == null) {
                    Class<PromotionData.Home> type0 = PromotionData.Home.class;
                    // Looks up the synthetic constructor: the four property types, an int mask and
                    // the marker type, in that order.
                    constructor0 = type0.getDeclaredConstructor(Long.class, String.class, Integer.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor0;
                    Intrinsics.checkNotNullExpressionValue(constructor0, "PromotionData.Home::clas…his.constructorRef = it }");
                }
                // Example: an empty JSON object leaves the mask at -1, so all four bits are set
                // and Home supplies every property from its defaults, ignoring the four nulls
                // passed.
                PromotionData.Home instance0 = constructor0.newInstance(longValue0, stringValue0, integerValue0, stringValue1, mask0, null);
                Intrinsics.checkNotNullExpressionValue(instance0, "localConstructor.newInst…torMarker */ null\n      )");
                return instance0;
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught as its own type, so reflection exceptions leave
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PromotionData.Home value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("popupMsgId");
        // Each key is written even when its field is null; the adapter decides how that null is
        // encoded.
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
