/*
 * Reads and writes MoodImageData as a JSON object with six keys. id may be left out;
 * moodStickerId, moodName, stickerImage and hint are required; categoryId is optional and is set
 * after construction rather than passed to a constructor. fromJson stores each matched key in a
 * boxed local and clears bit 0 of mask when id is read. mask then picks either the plain
 * constructor or a cached reflective call to the synthetic defaults constructor, and afterwards
 * categoryId is assigned to the built object. toJson writes all six keys in options order.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;
import unnamed.Defaults;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import unnamed.LongValueWriter;
import unnamed.MoshiWriteHelper;

public final class MoodImageDataJsonAdapter extends JsonAdapter<MoodImageData> {
    /**
     * selectName returns 0 to 5 in this order, matching the switch cases in fromJson.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<String> stringAdapter;

    /**
     * Cached after the first read without an id key. It is volatile so a constructor stored by one
     * thread is visible to the next.
     */
    public volatile Constructor<MoodImageData> constructorRef;

    @Override
    public MoodImageData fromJson(JsonReader reader) throws IOException {
        try {
            // Checks the reader, begins the object and yields the default id
            Long id = Defaults.beginObject(reader, "reader", 0L);

            String moodName = null;
            String stickerImage = null;
            String hint = null;
            // Bit 0 stands for the id parameter and is the only bit ever cleared. A set bit tells
            // the synthetic constructor to use the class default.
            int mask = 0xFFFFFFFF;
            Long moodStickerId = null;
            Long categoryId = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                    // Unrecognized keys are skipped together with their values.
                    reader.skipName();
                    reader.skipValue();
                    break;
                    case 0:

                    id = longAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.missingProperty("id", "id", reader);
                    }
                    // Clearing bit 0 gives 0xFFFFFFFE, the value the direct branch needs.
                    mask = mask & 0xFFFFFFFE;
                    break;
                    case 1:

                    moodStickerId = longAdapter.fromJson(reader);
                    if (moodStickerId == null) {
                        throw Util.missingProperty("moodStickerId", "moodStickerId", reader);
                    }
                    break;
                    case 2:

                    moodName = stringAdapter.fromJson(reader);
                    if (moodName == null) {
                        throw Util.missingProperty("moodName", "moodName", reader);
                    }
                    break;
                    case 3:

                    stickerImage = stringAdapter.fromJson(reader);
                    if (stickerImage == null) {
                        throw Util.missingProperty("stickerImage", "stickerImage", reader);
                    }
                    break;
                    case 4:

                    hint = stringAdapter.fromJson(reader);
                    if (hint == null) {
                        throw Util.missingProperty("hint", "hint", reader);
                    }
                    break;
                    case 5:

                    // categoryId leaves mask alone because it is not among the constructor
                    // parameters; it is applied to the object after construction.
                    categoryId = longAdapter.fromJson(reader);
                    if (categoryId == null) {
                        throw Util.missingProperty("categoryId", "categoryId", reader);
                    }
                    break;
                    default:
                    break;
                }
            }
            reader.endObject();
            MoodImageData data;
            // Example: {"id":1,"moodStickerId":2,"moodName":"m","stickerImage":"s","hint":"h"}
            // gives mask 0xFFFFFFFE and builds directly. Without id, mask stays 0xFFFFFFFF and the
            // reflective branch lets the class choose id.
            if (mask == (int) 0xFFFFFFFE) {
                // All parameters with defaults are set, invoke the constructor directly
                if (moodStickerId == null) {
                    throw Util.unexpectedNull("moodStickerId", "moodStickerId", reader);
                }
                if (moodName == null) {
                    throw Util.unexpectedNull("moodName", "moodName", reader);
                }
                if (stickerImage == null) {
                    throw Util.unexpectedNull("stickerImage", "stickerImage", reader);
                }
                if (hint == null) {
                    throw Util.unexpectedNull("hint", "hint", reader);
                }
                data = new MoodImageData(
                        id,
                        moodStickerId,
                        moodName,
                        stickerImage,
                        hint);
            } else {
                // Reflectively invoke the synthetic defaults constructor
                Constructor<MoodImageData> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The entries are the field types in constructor order, then an int for mask,
                    // then the marker class. They must match the synthetic constructor or
                    // getDeclaredConstructor throws.
                    localConstructor = MoodImageData.class.getDeclaredConstructor(
                            Long.TYPE,
                            Long.TYPE,
                            String.class,
                            String.class,
                            String.class,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "MoodImageData::class.jav\u2026his.constructorRef = it }");
                }
                // Required values are checked before newInstance so an absent key fails with an
                // error naming the property.
                if (moodStickerId == null) {
                    throw Util.unexpectedNull("moodStickerId", "moodStickerId", reader);
                }
                if (moodName == null) {
                    throw Util.unexpectedNull("moodName", "moodName", reader);
                }
                if (stickerImage == null) {
                    throw Util.unexpectedNull("stickerImage", "stickerImage", reader);
                }
                if (hint == null) {
                    throw Util.unexpectedNull("hint", "hint", reader);
                }
                // The trailing null fills the marker parameter after mask.
                Object[] args = {
                    id, moodStickerId, moodName, stickerImage, hint, mask, null};
                Object instance = localConstructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                data = (MoodImageData) instance;
            }
            // categoryId is not a constructor parameter; keep the default when absent
            data.categoryId = categoryId == null ? data.categoryId : categoryId.longValue();
            return data;
        } catch (Throwable thrown) {
            // Reflection, I/O and JSON errors from the block above pass through unchanged and
            // undeclared.
            throw sneakyRethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, MoodImageData value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        // Each helper call after this first name takes the value for the key just named plus the
        // next key. The string fields get explicit name and toJson calls, and categoryId goes last
        // with no following key.
        writer.name("id");

        MoshiWriteHelper.writeIdAndName(
        value_.id, longAdapter, writer, "moodStickerId");
        MoshiWriteHelper.writeIdAndName(
        value_.moodStickerId, longAdapter, writer, "moodName");

        stringAdapter.toJson(writer, value_.moodName);

        writer.name("stickerImage");

        stringAdapter.toJson(writer, value_.stickerImage);

        writer.name("hint");

        stringAdapter.toJson(writer, value_.hint);

        writer.name("categoryId");

        LongValueWriter.writeValue(
        value_.categoryId, longAdapter, writer);
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(MoodImageData)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(MoodImageData)";
    }

    public MoodImageDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        options = JsonReader.Options.of("id", "moodStickerId", "moodName", "stickerImage", "hint", "categoryId");

        // One long adapter serves id, moodStickerId and categoryId, and one string adapter serves
        // moodName, stickerImage and hint.
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "moodName");
    }

    // Rethrows checked reflection and I/O exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast is not checked at runtime, so the caught Throwable itself is thrown. The
        // RuntimeException return type only lets call sites use throw.
        throw (T) thrown;
    }
}
