/*
 * Converts NoteFrameDetailData.Sticker to and from a JSON object with six properties, all of them
 * required. toJson writes them in the order of the options table. fromJson collects each value
 * into a local, ignoring unknown names, and only after the object closes does it check that each
 * one was present before calling the constructor. There is no defaults mask and no reflective
 * constructor, since every constructor argument must come from the JSON. One int adapter serves
 * rotation, isSupportBlendMode and layerIndex.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;
import unnamed.FinalIntWriteHelper;
import unnamed.FloatWriteHelper;
import unnamed.IntWriteHelper;
import kotlin.jvm.internal.Intrinsics;

public final class NoteFrameDetailData_StickerJsonAdapter extends JsonAdapter {
    /**
     * The case numbers in fromJson are indexes into this list, so its order and the switch must
     * change together.
     */
    public final JsonReader.Options options = JsonReader.Options
            .of("coordinate", "image", "rotation", "opacity", "isSupportBlendMode", "layerIndex");
    /**
     * Built from a List<Float> parameterized type, so each element is read and written as a Float.
     */
    public final JsonAdapter<List<Float>> coordinateAdapter;
    public final JsonAdapter<String> imageAdapter;
    /**
     * Despite its name, this is the int adapter for every int property: rotation,
     * isSupportBlendMode and layerIndex.
     */
    public final JsonAdapter<Integer> rotationAdapter;
    public final JsonAdapter<Float> opacityAdapter;
    public NoteFrameDetailData_StickerJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        ParameterizedType listOfFloatType = Types.newParameterizedType(List.class, Float.class);
        EmptySet emptySet = EmptySet.INSTANCE;
        this.coordinateAdapter = moshi.adapter(listOfFloatType, emptySet, "coordinate");
        this.imageAdapter = moshi.adapter(String.class, emptySet, "image");
        Class<Integer> intType = int.class;
        this.rotationAdapter = moshi.adapter(intType, emptySet, "rotation");
        Class<Float> floatType = float.class;
        this.opacityAdapter = moshi.adapter(floatType, emptySet, "opacity");
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // A null value passes this cast; the requireNonNull below is what rejects it.
        NoteFrameDetailData.Sticker value_ = (NoteFrameDetailData.Sticker) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("coordinate");
        JsonAdapter<List<Float>> adapter = this.coordinateAdapter;
        adapter.toJson(writer, value_.coordinate);
        writer.name("image");
        JsonAdapter<String> adapter1 = this.imageAdapter;
        adapter1.toJson(writer, value_.image);
        writer.name("rotation");
        JsonAdapter<Integer> adapter2 = this.rotationAdapter;
        // From rotation on, each helper call writes one value and receives the name of the
        // property after it; layerIndex comes last and goes through the final helper with no name.
        IntWriteHelper.writeIntThenName(value_.rotation, adapter2, writer, "opacity");
        JsonAdapter<Float> adapter3 = this.opacityAdapter;
        FloatWriteHelper.writeFloatThenName(value_.opacity, adapter3, writer, "isSupportBlendMode");
        JsonAdapter<Integer> adapter4 = this.rotationAdapter;
        IntWriteHelper.writeIntThenName(value_.isSupportBlendMode, adapter4, writer, "layerIndex");
        JsonAdapter<Integer> adapter5 = this.rotationAdapter;
        FinalIntWriteHelper.writeFinalInt(value_.layerIndex, adapter5, writer);
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each local stays null until its property is read, so null after the loop means the
        // property was absent; an explicit JSON null never gets that far, because each case throws
        // first.
        Integer rotation = null;
        Float opacity = null;
        List<Float> coordinate = null;
        Integer isSupportBlendMode = null;
        Integer layerIndex = null;
        String image = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // Unknown names are skipped together with their whole value, so extra properties
                // do not fail the read.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    coordinate = this.coordinateAdapter.fromJson(reader);
                    if (coordinate == null) {
                        throw Util.unexpectedNull("coordinate", "coordinate",
                                reader);
                    }
                    break;
                case 1:
                    image = this.imageAdapter.fromJson(reader);
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader);
                    }
                    break;
                case 2:
                    rotation = this.rotationAdapter.fromJson(reader);
                    if (rotation == null) {
                        throw Util.unexpectedNull("rotation", "rotation", reader);
                    }
                    break;
                case 3:
                    opacity = this.opacityAdapter.fromJson(reader);
                    if (opacity == null) {
                        throw Util.unexpectedNull("opacity", "opacity", reader);
                    }
                    break;
                case 4:
                    // isSupportBlendMode is read with the int adapter too, so the JSON must carry
                    // a number here.
                    isSupportBlendMode = this.rotationAdapter.fromJson(reader);
                    if (isSupportBlendMode == null) {
                        throw Util.unexpectedNull("isSupportBlendMode", "isSupportBlendMode", reader);
                    }
                    break;
                case 5:
                    layerIndex = this.rotationAdapter.fromJson(reader);
                    if (layerIndex == null) {
                        throw Util.unexpectedNull("layerIndex", "layerIndex",
                                reader);
                    }
                    break;
                default:
                    break;
            }
        }
        // endObject consumes the closing brace before validation, so a missing-property error
        // comes only once the whole object has been read.
        reader.endObject();
        // The checks follow constructor order; if several properties are absent, the first one in
        // this order is reported.
        if (coordinate == null) {
            throw Util.missingProperty("coordinate", "coordinate", reader);
        }
        if (image == null) {
            throw Util.missingProperty("image", "image", reader);
        }
        if (rotation == null) {
            throw Util.missingProperty("rotation", "rotation", reader);
        }
        // Each value is unboxed right after its check, because the constructor takes primitive int
        // and float.
        int rotationValue = rotation;
        if (opacity == null) {
            throw Util.missingProperty("opacity", "opacity", reader);
        }
        float opacityValue = opacity;
        if (isSupportBlendMode == null) {
            throw Util.missingProperty("isSupportBlendMode", "isSupportBlendMode", reader);
        }
        int isSupportBlendModeValue = isSupportBlendMode;
        if (layerIndex == null) {
            throw Util.missingProperty("layerIndex", "layerIndex", reader);
        }
        int layerIndexValue = layerIndex;
        return new NoteFrameDetailData.Sticker(coordinate, image, rotationValue, opacityValue,
                isSupportBlendModeValue, layerIndexValue);
    }

    @Override
    public String toString() {
        // Returns a fixed label naming the target type.
        String adapterName = "GeneratedJsonAdapter(NoteFrameDetailData.Sticker)";
        Intrinsics.checkNotNullExpressionValue(adapterName, "StringBuilder(capacity).\u2026builderAction).toString()");
        return adapterName;
    }
}
