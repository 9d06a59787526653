/*
 * Converts NoteContentData.NoteLayerData.Image objects to and from JSON objects with Moshi.
 * position and imageContent are required, and so is tintable. rotation, alpha, tint and
 * horizontallyFlipped have defaults in the class, and a bit mask records which of those four the
 * JSON supplied. When all four arrive, fromJson calls the plain constructor. Otherwise it uses the
 * default-argument constructor, found by reflection and cached. toJson writes all seven fields in
 * the name-table order.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import unnamed.FloatWriteHelper;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class NoteContentData_NoteLayerData_ImageJsonAdapter extends JsonAdapter {

    /**
     * Cached default-argument constructor. It is volatile so a value stored by one thread is seen
     * by the others.
     */
    public volatile Constructor<NoteContentData.NoteLayerData.Image> constructorRef;
    public final JsonReader.Options options;
    /**
     * This adapter is built for List<Float>, so the list passed to the constructor is whatever
     * Moshi's list adapter produced.
     */
    public final JsonAdapter<List<Float>> listOfFloatAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Float> floatAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    /**
     * This has the same String type as stringAdapter but is kept separate and used only for tint,
     * where null is an accepted value.
     */
    public final JsonAdapter<String> nullableStringAdapter;
    
    public NoteContentData_NoteLayerData_ImageJsonAdapter(Moshi moshi) {
        super();
        this.listOfFloatAdapter = moshi.adapter(Types.newParameterizedType(List.class, Float.class), EmptySet.INSTANCE, "position");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "imageContent");
        this.floatAdapter = moshi.adapter(Float.TYPE, EmptySet.INSTANCE, "rotation");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "tintable");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "tint");
        // Index order here matches the switch cases: position is 0 and horizontallyFlipped is 6.
        this.options = JsonReader.Options.of("position", "imageContent", "rotation", "alpha", "tintable", "tint", "horizontallyFlipped");
    }
    
    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(NoteContentData.NoteLayerData.Image)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(NoteContentData.NoteLayerData.Image)";
    }
    
    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // These placeholders fill the defaulted slots. They only reach the object when the
            // mask bit for that slot is clear, meaning the value was actually read.
            Float defaultFloat = Float.valueOf(0.0f);
            Boolean defaultFalse = Boolean.FALSE;
            reader.beginObject();
            // Bit mask of constructor parameters still at their default; -109 means all defaults were overridden.
            int i = -1;
            List<Float> list = null;
            Boolean horizontallyFlipped = defaultFalse;
            Float rotation = defaultFloat;
            String imageContent = null;
            Boolean tintable = null;
            String tint = null;
            // alpha starts as the same 0.0f object as rotation. Float is immutable, so reassigning
            // either one leaves the other unchanged.
            Float alpha = rotation;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        list = this.listOfFloatAdapter.fromJson(reader);
                        if (list == null) {
                            throw Util.unexpectedNull("position", "position", reader);
                        }
                        break;
                    case 1:
                        imageContent = this.stringAdapter.fromJson(reader);
                        if (imageContent == null) {
                            throw Util.unexpectedNull("imageContent", "imageContent", reader);
                        }
                        break;
                    case 2:
                        rotation = this.floatAdapter.fromJson(reader);
                        if (rotation == null) {
                            throw Util.unexpectedNull("rotation", "rotation", reader);
                        }
                        // Clears bit 2 (value 4), which marks rotation as supplied.
                        i &= -5;
                        break;
                    case 3:
                        alpha = this.floatAdapter.fromJson(reader);
                        if (alpha == null) {
                            throw Util.unexpectedNull("alpha", "alpha", reader);
                        }
                        i &= -9;
                        break;
                    case 4:
                        tintable = this.booleanAdapter.fromJson(reader);
                        if (tintable == null) {
                            throw Util.unexpectedNull("tintable", "tintable", reader);
                        }
                        // tintable has no default, so reading it clears no mask bit; its absence
                        // is caught after the loop instead.
                        break;
                    case 5:
                        // An explicit JSON null is accepted for tint, and it still clears bit 5
                        // (value 32). A null in the JSON therefore overrides whatever default the
                        // class gives tint.
                        tint = this.nullableStringAdapter.fromJson(reader);
                        i &= -33;
                        break;
                    case 6:
                        horizontallyFlipped = this.booleanAdapter.fromJson(reader);
                        if (horizontallyFlipped == null) {
                            throw Util.unexpectedNull("horizontallyFlipped", "horizontallyFlipped", reader);
                        }
                        i &= -65;
                        break;
                }
            }
            reader.endObject();
            // Bits 2, 3, 5 and 6 belong to rotation, alpha, tint and horizontallyFlipped. -1 - 4 -
            // 8 - 32 - 64 = -109, so this equality holds only when all four were present.
            if (i == -109) {
                if (list == null) {
                    throw Util.missingProperty("position", "position", reader);
                } else if (imageContent != null) {
                    float floatValue = rotation.floatValue();
                    float floatValue2 = alpha.floatValue();
                    if (tintable != null) {
                        return new NoteContentData.NoteLayerData.Image(list, imageContent, floatValue, floatValue2, tintable.booleanValue(), tint, horizontallyFlipped.booleanValue());
                    }
                    throw Util.missingProperty("tintable", "tintable", reader);
                } else {
                    throw Util.missingProperty("imageContent", "imageContent", reader);
                }
            } else {
                // This path is reached when at least one of the four defaulted fields was missing,
                // for example -1 & -5 = -5 when only rotation was read.
                Constructor<NoteContentData.NoteLayerData.Image> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = NoteContentData.NoteLayerData.Image.class.getDeclaredConstructor(List.class, String.class, Float.TYPE, Float.TYPE, Boolean.TYPE, String.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "NoteContentData.NoteLaye\u2026his.constructorRef = it }");
                }
                Object[] objArr = new Object[9];
                if (list != null) {
                    objArr[0] = list;
                    if (imageContent != null) {
                        objArr[1] = imageContent;
                        // Boxed values are unboxed by reflection into the float and boolean
                        // parameters. Slots whose bit is still set are replaced by the class
                        // defaults.
                        objArr[2] = rotation;
                        objArr[3] = alpha;
                        if (tintable != null) {
                            objArr[4] = Boolean.valueOf(tintable.booleanValue());
                            objArr[5] = tint;
                            objArr[6] = horizontallyFlipped;
                            // The mask tells the constructor which parameters to replace with
                            // defaults; slot 8 is the null marker argument.
                            objArr[7] = Integer.valueOf(i);
                            objArr[8] = null;
                            NoteContentData.NoteLayerData.Image newInstance = constructor.newInstance(objArr);
                            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                            return newInstance;
                        }
                        throw Util.missingProperty("tintable", "tintable", reader);
                    }
                    throw Util.missingProperty("imageContent", "imageContent", reader);
                }
                throw Util.missingProperty("position", "position", reader);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        NoteContentData.NoteLayerData.Image image = (NoteContentData.NoteLayerData.Image) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(image, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("position");
        this.listOfFloatAdapter.toJson(writer, image.position);
        writer.name("imageContent");
        this.stringAdapter.toJson(writer, image.imageContent);
        writer.name("rotation");
        // Each helper is given one value and the following field name, so "alpha" and then
        // "tintable" come right after their values.
        FloatWriteHelper.writeValueAndName(image.rotation, this.floatAdapter, writer, "alpha");
        FloatWriteHelper.writeValueAndName(image.alpha, this.floatAdapter, writer, "tintable");
        this.booleanAdapter.toJson(writer, image.tintable);
        writer.name("tint");
        this.nullableStringAdapter.toJson(writer, image.tint);
        writer.name("horizontallyFlipped");
        this.booleanAdapter.toJson(writer, image.horizontallyFlipped);
        // Every field is written, including a null tint, so reading the output back sets all four
        // mask bits clear.
        writer.endObject();
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
