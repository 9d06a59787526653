/*
 * Converts NoteFrameDetailData.Text to and from a JSON object with fourteen properties. toJson
 * writes them in options order. fromJson reads them in any order, skipping unknown names, and
 * treats two groups differently. Required properties throw on null or absence. Five nullable ones
 * (fontId, fontFilename, fontSize, lineSpacing, letterSpacing) record their presence by clearing a
 * bit in mask0. If all five appeared, the public constructor is called. Otherwise a reflective
 * default-argument constructor, cached in constructorRef, receives the mask so the absent ones
 * take their declared defaults.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;
import unnamed.FinalIntWriteHelper;
import unnamed.FloatWriteHelper;
import unnamed.IntWriteHelper;
import kotlin.jvm.internal.Intrinsics;

public final class NoteFrameDetailData_TextJsonAdapter extends JsonAdapter {
    /**
     * The case numbers in fromJson are indexes into this list, so its order and the switch must
     * change together.
     */
    public final JsonReader.Options options = JsonReader.Options
            .of("text", "coordinate", "alignment", "fontId", "fontFilename", "fontColor", "fontSize", "lineSpacing",
            "letterSpacing", "isBold", "maxWords", "rotation", "opacity", "layerIndex");
    /**
     * Reads the required strings text, alignment and fontColor; the callers reject null results.
     */
    public final JsonAdapter<String> textAdapter;
    public final JsonAdapter<List<Float>> coordinateAdapter;
    /**
     * Built for the boxed Long type rather than primitive long, so fontId may hold null.
     */
    public final JsonAdapter<Long> fontIdAdapter;
    /**
     * Same String type as textAdapter; the difference lies in the callers, which keep values from
     * this adapter even when they are null.
     */
    public final JsonAdapter<String> fontFilenameAdapter;
    /**
     * The int adapter for isBold, maxWords, rotation and layerIndex.
     */
    public final JsonAdapter<Integer> isBoldAdapter;
    public final JsonAdapter<Float> opacityAdapter;
    /**
     * Filled on the first fromJson call that lacks any of the five nullable properties, then
     * reused. Being volatile, it is visible across threads; a race only repeats the lookup.
     */
    public volatile Constructor<NoteFrameDetailData.Text> constructorRef;
    public NoteFrameDetailData_TextJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<String> stringType = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.textAdapter = moshi.adapter(stringType, emptySet, "text");
        ParameterizedType listOfFloatType = Types.newParameterizedType(List.class, Float.class);
        this.coordinateAdapter = moshi.adapter(listOfFloatType, emptySet, "coordinate");
        this.fontIdAdapter = moshi.adapter(Long.class, emptySet, "fontId");
        this.fontFilenameAdapter = moshi.adapter(String.class, emptySet, "fontFilename");
        Class<Integer> intType = int.class;
        this.isBoldAdapter = moshi.adapter(intType, emptySet, "isBold");
        Class<Float> floatType = float.class;
        this.opacityAdapter = moshi.adapter(floatType, emptySet, "opacity");
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // A null value passes this cast; the requireNonNull below is what rejects it.
        NoteFrameDetailData.Text value_ = (NoteFrameDetailData.Text) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("text");
        JsonAdapter<String> adapter = this.textAdapter;
        adapter.toJson(writer, value_.text);
        writer.name("coordinate");
        JsonAdapter<List<Float>> adapter1 = this.coordinateAdapter;
        adapter1.toJson(writer, value_.coordinate);
        writer.name("alignment");
        JsonAdapter<String> adapter2 = this.textAdapter;
        // alignment and fontColor reuse textAdapter, while fontSize, lineSpacing and letterSpacing
        // reuse fontFilenameAdapter, matching how fromJson reads each of them.
        adapter2.toJson(writer, value_.alignment);
        writer.name("fontId");
        JsonAdapter<Long> adapter3 = this.fontIdAdapter;
        adapter3.toJson(writer, value_.fontId);
        writer.name("fontFilename");
        JsonAdapter<String> adapter4 = this.fontFilenameAdapter;
        adapter4.toJson(writer, value_.fontFilename);
        writer.name("fontColor");
        JsonAdapter<String> adapter5 = this.textAdapter;
        adapter5.toJson(writer, value_.fontColor);
        writer.name("fontSize");
        JsonAdapter<String> adapter6 = this.fontFilenameAdapter;
        adapter6.toJson(writer, value_.fontSize);
        writer.name("lineSpacing");
        JsonAdapter<String> adapter7 = this.fontFilenameAdapter;
        adapter7.toJson(writer, value_.lineSpacing);
        writer.name("letterSpacing");
        JsonAdapter<String> adapter8 = this.fontFilenameAdapter;
        adapter8.toJson(writer, value_.letterSpacing);
        writer.name("isBold");
        JsonAdapter<Integer> adapter9 = this.isBoldAdapter;
        // From isBold on, each helper call writes one value and receives the name of the property
        // after it.
        IntWriteHelper.writeIntThenName(value_.isBold, adapter9, writer, "maxWords");
        JsonAdapter<Integer> adapter10 = this.isBoldAdapter;
        IntWriteHelper.writeIntThenName(value_.maxWords, adapter10, writer, "rotation");
        JsonAdapter<Integer> adapter11 = this.isBoldAdapter;
        IntWriteHelper.writeIntThenName(value_.rotation, adapter11, writer, "opacity");
        JsonAdapter<Float> adapter12 = this.opacityAdapter;
        FloatWriteHelper.writeFloatThenName(value_.opacity, adapter12, writer, "layerIndex");
        JsonAdapter<Integer> adapter13 = this.isBoldAdapter;
        // layerIndex is written last, so the final helper gets no following name.
        FinalIntWriteHelper.writeFinalInt(value_.layerIndex, adapter13, writer);
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Starts with every bit set. Each nullable property clears the bit at its constructor
            // position when read: fontId sits at position 3, so it clears bit 3, worth 8.
            int mask0 = -1;
            // Each local stays null until its property is read, so null after the loop means the
            // property was absent.
            Integer maxWords = null;
            String text = null;
            List<Float> coordinate = null;
            String alignment = null;
            Long fontId = null;
            String fontFilename = null;
            String fontColor = null;
            String fontSize = null;
            String lineSpacing = null;
            String letterSpacing = null;
            Integer isBold = null;
            Integer rotation = null;
            Float opacity = null;
            Integer layerIndex = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        text = this.textAdapter.fromJson(reader);
                        if (text == null) {
                            throw Util.unexpectedNull("text", "text", reader);
                        }
                        break;
                    case 1:
                        coordinate = this.coordinateAdapter.fromJson(reader);
                        if (coordinate == null) {
                            throw Util.unexpectedNull("coordinate", "coordinate", reader);
                        }
                        break;
                    case 2:
                        alignment = this.textAdapter.fromJson(reader);
                        if (alignment == null) {
                            throw Util.unexpectedNull("alignment", "alignment", reader);
                        }
                        break;
                    case 3:
                        // No null check here: a JSON null is accepted and still counts as present,
                        // so the constructor receives null rather than its default.
                        fontId = this.fontIdAdapter.fromJson(reader);
                        // -9 is ~8, which clears bit 3, fontId's constructor position.
                        mask0 &= -9;
                        break;
                    case 4:
                        fontFilename = this.fontFilenameAdapter.fromJson(reader);
                        // -17 is ~16, which clears bit 4 for fontFilename.
                        mask0 &= -17;
                        break;
                    case 5:
                        fontColor = this.textAdapter.fromJson(reader);
                        if (fontColor == null) {
                            throw Util.unexpectedNull("fontColor", "fontColor", reader);
                        }
                        break;
                    case 6:
                        fontSize = this.fontFilenameAdapter.fromJson(reader);
                        // -65 is ~64, which clears bit 6 for fontSize. Bit 5 belongs to fontColor,
                        // which is required, so that bit is never cleared.
                        mask0 &= -65;
                        break;
                    case 7:
                        lineSpacing = this.fontFilenameAdapter.fromJson(reader);
                        // -129 is ~128, which clears bit 7 for lineSpacing.
                        mask0 &= -129;
                        break;
                    case 8:
                        letterSpacing = this.fontFilenameAdapter.fromJson(reader);
                        // -257 is ~256, which clears bit 8 for letterSpacing.
                        mask0 &= -257;
                        break;
                    case 9:
                        isBold = this.isBoldAdapter.fromJson(reader);
                        if (isBold == null) {
                            throw Util.unexpectedNull("isBold", "isBold", reader);
                        }
                        break;
                    case 10:
                        maxWords = this.isBoldAdapter.fromJson(reader);
                        if (maxWords == null) {
                            throw Util.unexpectedNull("maxWords", "maxWords",
                                    reader);
                        }
                        break;
                    case 11:
                        rotation = this.isBoldAdapter.fromJson(reader);
                        if (rotation == null) {
                            throw Util.unexpectedNull("rotation", "rotation",
                                    reader);
                        }
                        break;
                    case 12:
                        opacity = this.opacityAdapter.fromJson(reader);
                        if (opacity == null) {
                            throw Util.unexpectedNull("opacity", "opacity", reader);
                        }
                        break;
                    case 13:
                        layerIndex = this.isBoldAdapter.fromJson(reader);
                        if (layerIndex == null) {
                            throw Util.unexpectedNull("layerIndex", "layerIndex",
                                    reader);
                        }
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            NoteFrameDetailData.Text localConstructor2External;
            // Every defaulted property was read, so the primary constructor is enough.
            if (mask0 == 0xfffffe27) {
                // The checks follow constructor order; if several properties are absent, the first
                // one in this order is reported.
                if (text == null) {
                    throw Util.missingProperty("text", "text", reader);
                }
                if (coordinate == null) {
                    throw Util.missingProperty("coordinate", "coordinate", reader);
                }
                if (alignment == null) {
                    throw Util.missingProperty("alignment", "alignment", reader);
                }
                if (fontColor == null) {
                    throw Util.missingProperty("fontColor", "fontColor", reader);
                }
                if (isBold == null) {
                    throw Util.missingProperty("isBold", "isBold", reader);
                }
                int isBoldValue = isBold;
                if (maxWords == null) {
                    throw Util.missingProperty("maxWords", "maxWords", reader);
                }
                int maxWordsValue = maxWords;
                if (rotation == null) {
                    throw Util.missingProperty("rotation", "rotation", reader);
                }
                int rotationValue = rotation;
                if (opacity == null) {
                    throw Util.missingProperty("opacity", "opacity", reader);
                }
                float opacityValue = opacity;
                if (layerIndex == null) {
                    throw Util.missingProperty("layerIndex", "layerIndex", reader);
                }
                int layerIndexValue = layerIndex;
                // fontId and the four optional strings are passed exactly as read, possibly null,
                // since each of them appeared in the JSON.
                localConstructor2External = new NoteFrameDetailData.Text(text, coordinate,
                        alignment, fontId, fontFilename, fontColor, fontSize,
                        lineSpacing, letterSpacing, isBoldValue, maxWordsValue, rotationValue,
                        opacityValue, layerIndexValue);
            } else {
                // The synthetic constructor fills in defaults for the bits still set in the mask.
                Constructor constructor = this.constructorRef;
                if (constructor == null) {
                    Class<NoteFrameDetailData.Text> arrayOfClassObject = NoteFrameDetailData.Text.class;
                    // Sixteen types: the fourteen constructor values, an int mask, then the
                    // marker. A mismatch makes getDeclaredConstructor throw NoSuchMethodException,
                    // which rethrow passes on.
                    Class[] noteFrameDetailData = new Class[]{String.class, List.class, String.class,
                            Long.class, String.class, String.class, String.class, String.class,
                            String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Float.TYPE,
                            Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
                    constructor = arrayOfClassObject.getDeclaredConstructor(noteFrameDetailData);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "NoteFrameDetailData.Text\u2026his.constructorRef = it }");
                }

                // Slots 0 to 13 follow constructor order, slot 14 holds the mask and slot 15 is
                // the marker, left null.
                Object[] args2 = new Object[16];
                if (text == null) {
                    throw Util.missingProperty("text", "text", reader);
                }
                args2[0] = text;
                if (coordinate == null) {
                    throw Util.missingProperty("coordinate", "coordinate", reader);
                }
                args2[1] = coordinate;
                if (alignment == null) {
                    throw Util.missingProperty("alignment", "alignment", reader);
                }
                args2[2] = alignment;
                // Optional values are stored even when null; for an absent one, its set mask bit
                // makes the constructor ignore the null and use the default instead.
                args2[3] = fontId;
                args2[4] = fontFilename;
                if (fontColor == null) {
                    throw Util.missingProperty("fontColor", "fontColor", reader);
                }
                args2[5] = fontColor;
                args2[6] = fontSize;
                args2[7] = lineSpacing;
                args2[8] = letterSpacing;
                if (isBold == null) {
                    throw Util.missingProperty("isBold", "isBold", reader);
                }
                // Primitives go in boxed, and reflection unboxes them to the int and float
                // parameter types.
                args2[9] = isBold.intValue();
                if (maxWords == null) {
                    throw Util.missingProperty("maxWords", "maxWords", reader);
                }
                args2[10] = maxWords.intValue();
                if (rotation == null) {
                    throw Util.missingProperty("rotation", "rotation", reader);
                }
                args2[11] = rotation.intValue();
                if (opacity == null) {
                    throw Util.missingProperty("opacity", "opacity", reader);
                }
                args2[12] = opacity.floatValue();
                if (layerIndex == null) {
                    throw Util.missingProperty("layerIndex", "layerIndex", reader);
                }
                args2[13] = layerIndex.intValue();
                args2[14] = mask0;
                args2[15] = null;
                // Checked reflective exceptions, including an InvocationTargetException thrown by
                // the constructor, are caught below and rethrown unchanged.
                Object result = constructor.newInstance(args2);
                Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
                localConstructor2External = (NoteFrameDetailData.Text) result;
            }

            return localConstructor2External;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public String toString() {
        // Returns a fixed label naming the target type.
        String adapterName = "GeneratedJsonAdapter(NoteFrameDetailData.Text)";
        Intrinsics.checkNotNullExpressionValue(adapterName, "StringBuilder(capacity).\u2026builderAction).toString()");
        return adapterName;
    }

    /**
     * Throws the given throwable unchanged. The cast to T is unchecked after erasure, so checked
     * exceptions escape even though fromJson declares only IOException.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }


}
