/*
 * Reads and writes ArticleData.Layer.Text.CustomArea, whose four keys (fontUrl, textColor,
 * textSize and alignment) are all optional and may hold JSON null. fromJson records in a bitmask
 * which keys appeared. It uses the plain constructor when all four did, and otherwise a reflective
 * constructor that takes the mask, resolved once and kept in constructorRef. toJson writes all
 * four keys in a fixed order, passing null values to the nullable adapters.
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

public final class ArticleData_Layer_Text_CustomAreaJsonAdapter extends JsonAdapter<ArticleData.Layer.Text.CustomArea> {
    public final JsonReader.Options options;
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<Integer> nullableIntAdapter;
    public final JsonAdapter<Float> nullableFloatAdapter;
    public volatile Constructor<ArticleData.Layer.Text.CustomArea> constructorRef;

    public ArticleData_Layer_Text_CustomAreaJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("fontUrl", "textColor", "textSize", "alignment");
        // The same nullable string adapter reads and writes both fontUrl and alignment.
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "fontUrl");
        this.nullableIntAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "textColor");
        this.nullableFloatAdapter = moshi.adapter(Float.class, EmptySet.INSTANCE, "textSize");
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(58);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ArticleData.Layer.Text.CustomArea");
        sb.append(')');
        return sb.toString();
    }

    public ArticleData.Layer.Text.CustomArea fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            String fontUrl = null;
            Integer textColor = null;
            Float textSize = null;
            String alignment = null;
            reader.beginObject();
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        fontUrl = this.nullableStringAdapter.fromJson(reader);
                        // The bit is cleared even when the value is JSON null. An explicit null is
                        // therefore passed on as null, while an absent key leaves its bit set for
                        // the constructor.
                        mask &= -2;
                    } else if (index == 1) {
                        textColor = this.nullableIntAdapter.fromJson(reader);
                        mask &= -3;
                    } else if (index == 2) {
                        textSize = this.nullableFloatAdapter.fromJson(reader);
                        mask &= -5;
                    } else if (index == 3) {
                        alignment = this.nullableStringAdapter.fromJson(reader);
                        mask &= -9;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // All properties were present: call the primary constructor directly.
            if (mask == -16) {
                return new ArticleData.Layer.Text.CustomArea(fontUrl, textColor, textSize, alignment);
            }
            Constructor<ArticleData.Layer.Text.CustomArea> constructor = this.constructorRef;
            if (constructor == null) {
                // The signature is the four boxed property types, then the int mask, then the
                // marker type.
                constructor = ArticleData.Layer.Text.CustomArea.class.getDeclaredConstructor(String.class, Integer.class, Float.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "ArticleData.Layer.Text.C\u2026his.constructorRef = it }");
            }
            // Null is acceptable in the four value slots because every one of those parameters is
            // a reference type.
            Object[] args = {fontUrl, textColor, textSize, alignment, mask, null};
            ArticleData.Layer.Text.CustomArea newInstance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ArticleData.Layer.Text.CustomArea value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("fontUrl");
        // Each nullable adapter receives the field as it is, including null.
        this.nullableStringAdapter.toJson(writer, value_.fontUrl);
        writer.name("textColor");
        this.nullableIntAdapter.toJson(writer, value_.textColor);
        writer.name("textSize");
        this.nullableFloatAdapter.toJson(writer, value_.textSize);
        writer.name("alignment");
        this.nullableStringAdapter.toJson(writer, value_.alignment);
        writer.endObject();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
