/*
 * Reads and writes ArticleData.Layer.Sticker as a JSON object with eight keys: categoryId and
 * imageUrl are required, and the six geometry and flip keys are optional. fromJson collects the
 * values into locals and records in an int bitmask which optional keys appeared. If all of them
 * were seen, it calls the plain constructor; otherwise it calls a reflective constructor that also
 * takes the mask, cached in constructorRef after the first lookup. toJson writes all eight keys in
 * a fixed order. The JSON keys centerX and centerY map to the centerXPercent and centerYPercent
 * properties.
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
import unnamed.FloatWriteHelper;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import unnamed.MoshiWriteHelper;

public final class ArticleData_Layer_StickerJsonAdapter extends JsonAdapter<ArticleData.Layer.Sticker> {
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Float> floatAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Looked up on the first read that lacks an optional key and reused afterwards. It is volatile
     * so that a reference stored by one thread is seen by others.
     */
    public volatile Constructor<ArticleData.Layer.Sticker> constructorRef;

    public ArticleData_Layer_StickerJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order here fixes the indices used by the switch below, from 0 for categoryId through
        // 7 for flipVertically.
        this.options = JsonReader.Options.of("categoryId", "imageUrl", "centerX", "centerY", "rotation", "widthPercent", "flipHorizontally", "flipVertically");
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "categoryId");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "imageUrl");
        // This one float adapter reads and writes centerX, centerY, rotation and widthPercent
        // alike.
        this.floatAdapter = moshi.adapter(Float.TYPE, EmptySet.INSTANCE, "centerXPercent");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "flipHorizontally");
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(51);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ArticleData.Layer.Sticker");
        sb.append(')');
        return sb.toString();
    }

    public ArticleData.Layer.Sticker fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            Long categoryId = null;
            String imageUrl = null;
            // These placeholder values are needed because the reflective call below passes them to
            // primitive float and boolean parameters, which cannot receive null.
            Float centerX = 0.0F;
            Float centerY = 0.0F;
            Float rotation = 0.0F;
            Float widthPercent = 0.0F;
            Boolean flipHorizontally = Boolean.FALSE;
            Boolean flipVertically = Boolean.FALSE;
            reader.beginObject();
            // All bits start set. Each optional key clears its own bit, from 0x4 for centerX up to
            // 0x80 for flipVertically. Bits 0 and 1, which belong to the required keys, are never
            // cleared.
            int mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        categoryId = this.longAdapter.fromJson(reader);
                        if (categoryId == null) {
                            throw Util.unexpectedNull("categoryId", "categoryId", reader);
                        }
                        continue;
                    case 1:
                        imageUrl = this.stringAdapter.fromJson(reader);
                        if (imageUrl == null) {
                            throw Util.unexpectedNull("imageUrl", "imageUrl", reader);
                        }
                        continue;
                    case 2:
                        centerX = this.floatAdapter.fromJson(reader);
                        // A JSON null for a float key is rejected. The first name is the property
                        // and the second is the JSON key.
                        if (centerX == null) {
                            throw Util.unexpectedNull("centerXPercent", "centerX", reader);
                        }
                        mask &= ~0x4;
                        continue;
                    case 3:
                        centerY = this.floatAdapter.fromJson(reader);
                        if (centerY == null) {
                            throw Util.unexpectedNull("centerYPercent", "centerY", reader);
                        }
                        mask &= ~0x8;
                        continue;
                    case 4:
                        rotation = this.floatAdapter.fromJson(reader);
                        if (rotation == null) {
                            throw Util.unexpectedNull("rotation", "rotation", reader);
                        }
                        mask &= ~0x10;
                        continue;
                    case 5:
                        widthPercent = this.floatAdapter.fromJson(reader);
                        if (widthPercent == null) {
                            throw Util.unexpectedNull("widthPercent", "widthPercent", reader);
                        }
                        mask &= ~0x20;
                        continue;
                    case 6:
                        flipHorizontally = this.booleanAdapter.fromJson(reader);
                        if (flipHorizontally == null) {
                            throw Util.unexpectedNull("flipHorizontally", "flipHorizontally", reader);
                        }
                        mask &= ~0x40;
                        continue;
                    case 7:
                        flipVertically = this.booleanAdapter.fromJson(reader);
                        if (flipVertically == null) {
                            throw Util.unexpectedNull("flipVertically", "flipVertically", reader);
                        }
                        mask &= ~0x80;
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            // All properties with defaults were present: call the primary constructor directly.
            if (mask == -253) {
                // The required keys are checked only after endObject, so the whole object has been
                // consumed before the error is raised.
                if (categoryId == null) {
                    throw Util.missingProperty("categoryId", "categoryId", reader);
                }
                if (imageUrl == null) {
                    throw Util.missingProperty("imageUrl", "imageUrl", reader);
                }
                return new ArticleData.Layer.Sticker(categoryId, imageUrl, centerX, centerY, rotation, widthPercent, flipHorizontally, flipVertically);
            }
            Constructor<ArticleData.Layer.Sticker> constructor = this.constructorRef;
            if (constructor == null) {
                Class<?> floatType = Float.TYPE;
                Class<?> booleanType = Boolean.TYPE;
                // The parameter list is the eight property types followed by the int mask and the
                // marker type. If no such constructor exists, NoSuchMethodException is thrown, and
                // the catch below passes it on unchanged.
                constructor = ArticleData.Layer.Sticker.class.getDeclaredConstructor(Long.TYPE, String.class, floatType, floatType, floatType, floatType, booleanType, booleanType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "ArticleData.Layer.Sticke\u2026his.constructorRef = it }");
            }
            if (categoryId == null) {
                throw Util.missingProperty("categoryId", "categoryId", reader);
            }
            if (imageUrl == null) {
                throw Util.missingProperty("imageUrl", "imageUrl", reader);
            }
            // The mask lets the constructor tell which optional arguments were absent from the
            // JSON. The trailing null fills the marker parameter.
            Object[] args = {categoryId, imageUrl, centerX, centerY, rotation, widthPercent, flipHorizontally, flipVertically, mask, null};
            ArticleData.Layer.Sticker newInstance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ArticleData.Layer.Sticker value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("categoryId");
        // writer.name is not called here for imageUrl, centerY, rotation, widthPercent or
        // flipHorizontally. Each of those key names is instead passed to the helper call that
        // precedes that key's value.
        MoshiWriteHelper.writeIdAndName(value_.categoryId, this.longAdapter, writer, "imageUrl");
        this.stringAdapter.toJson(writer, value_.imageUrl);
        writer.name("centerX");
        FloatWriteHelper.writeValueAndName(value_.centerXPercent, this.floatAdapter, writer, "centerY");
        FloatWriteHelper.writeValueAndName(value_.centerYPercent, this.floatAdapter, writer, "rotation");
        FloatWriteHelper.writeValueAndName(value_.rotation, this.floatAdapter, writer, "widthPercent");
        FloatWriteHelper.writeValueAndName(value_.widthPercent, this.floatAdapter, writer, "flipHorizontally");
        this.booleanAdapter.toJson(writer, value_.flipHorizontally);
        writer.name("flipVertically");
        this.booleanAdapter.toJson(writer, value_.flipVertically);
        writer.endObject();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
