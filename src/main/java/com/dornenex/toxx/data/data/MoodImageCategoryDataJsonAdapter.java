/*
 * Reads and writes MoodImageCategoryData as a JSON object with five keys, where id may be left out
 * and the other four must be present. fromJson gets a default id from Defaults.beginObject and
 * matches each key to its options index. It clears bit 0 of mask when id is read. After the object
 * ends, a mask with bit 0 cleared builds through the plain constructor; otherwise a cached
 * reflective call to the synthetic defaults constructor lets the class supply id. toJson writes
 * the five keys in options order through the shared long, string and int adapters.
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
import unnamed.IntFieldWriter;
import unnamed.IntValueWriter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import unnamed.MoshiWriteHelper;

public final class MoodImageCategoryDataJsonAdapter extends JsonAdapter<MoodImageCategoryData> {
    /**
     * The order fixes selectName indexes 0 to 4 for id, categoryId, categoryPreview, isUnlock and
     * isVideoAd, matching the switch cases.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<Integer> intAdapter;

    /**
     * Looked up lazily on the first read that lacks id and reused afterwards. It is volatile so
     * other threads see the stored constructor.
     */
    public volatile Constructor<MoodImageCategoryData> constructorRef;

    @Override
    public MoodImageCategoryData fromJson(JsonReader reader) throws IOException {
        try {
            // Checks the reader, begins the object and yields the default id
            Long id = Defaults.beginObject(reader, "reader", 0L);

            String categoryPreview = null;
            Integer isUnlock = null;
            Integer isVideoAd = null;
            // All bits start set, each meaning use the default for that parameter. Only bit 0, for
            // id, is ever cleared, since the other parameters have no default.
            int mask = 0xFFFFFFFF;
            Long categoryId = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                    // Keys outside options are skipped together with their values.
                    reader.skipName();
                    reader.skipValue();
                    break;
                    case 0:

                    id = longAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.missingProperty("id", "id", reader);
                    }
                    // 0xFFFFFFFF & 0xFFFFFFFE = 0xFFFFFFFE, the exact value the direct path tests
                    // for.
                    mask = mask & 0xFFFFFFFE;
                    break;
                    case 1:

                    // The required fields stay null until read. A null from the adapter is
                    // rejected at once, so null after the loop means the key was absent.
                    categoryId = longAdapter.fromJson(reader);
                    if (categoryId == null) {
                        throw Util.missingProperty("categoryId", "categoryId", reader);
                    }
                    break;
                    case 2:

                    categoryPreview = stringAdapter.fromJson(reader);
                    if (categoryPreview == null) {
                        throw Util.missingProperty("categoryPreview", "categoryPreview", reader);
                    }
                    break;
                    case 3:

                    isUnlock = intAdapter.fromJson(reader);
                    if (isUnlock == null) {
                        throw Util.missingProperty("isUnlock", "isUnlock", reader);
                    }
                    break;
                    case 4:

                    isVideoAd = intAdapter.fromJson(reader);
                    if (isVideoAd == null) {
                        throw Util.missingProperty("isVideoAd", "isVideoAd", reader);
                    }
                    break;
                    default:
                    break;
                }
            }
            reader.endObject();
            // Example: {"id":7,"categoryId":3,"categoryPreview":"p","isUnlock":1,"isVideoAd":0}
            // clears bit 0 and builds directly. The same object without id leaves mask at
            // 0xFFFFFFFF and goes reflective; there the 0L from Defaults is ignored in favour of
            // the class default.
            if (mask == (int) 0xFFFFFFFE) {
                // All parameters with defaults are set, invoke the constructor directly
                if (categoryId == null) {
                    throw Util.unexpectedNull("categoryId", "categoryId", reader);
                }
                if (categoryPreview == null) {
                    throw Util.unexpectedNull("categoryPreview", "categoryPreview", reader);
                }
                if (isUnlock == null) {
                    throw Util.unexpectedNull("isUnlock", "isUnlock", reader);
                }
                if (isVideoAd == null) {
                    throw Util.unexpectedNull("isVideoAd", "isVideoAd", reader);
                }
                return (MoodImageCategoryData) (new MoodImageCategoryData(
                        id,
                        categoryId,
                        categoryPreview,
                        isUnlock,
                        isVideoAd));
            } else {
                // Reflectively invoke the synthetic defaults constructor
                Constructor<MoodImageCategoryData> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The first five entries are the field types, the extra int carries mask, and
                    // the marker class ends the list. A mismatch with the synthetic constructor
                    // makes the lookup throw.
                    localConstructor = MoodImageCategoryData.class.getDeclaredConstructor(
                            Long.TYPE,
                            Long.TYPE,
                            String.class,
                            Integer.TYPE,
                            Integer.TYPE,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "MoodImageCategoryData::c\u2026his.constructorRef = it }");
                }
                // Same required checks as the direct branch, done before newInstance so a missing
                // key reports its property name.
                if (categoryId == null) {
                    throw Util.unexpectedNull("categoryId", "categoryId", reader);
                }
                if (categoryPreview == null) {
                    throw Util.unexpectedNull("categoryPreview", "categoryPreview", reader);
                }
                if (isUnlock == null) {
                    throw Util.unexpectedNull("isUnlock", "isUnlock", reader);
                }
                if (isVideoAd == null) {
                    throw Util.unexpectedNull("isVideoAd", "isVideoAd", reader);
                }
                // The trailing null fills the marker slot after mask.
                Object[] args = {
                    id, categoryId, categoryPreview, isUnlock, isVideoAd, mask, null};
                Object instance = localConstructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return (MoodImageCategoryData) instance;
            }
        } catch (Throwable thrown) {
            // Exceptions from reflection, I/O or the checks above leave unchanged, without
            // wrapping.
            throw sneakyRethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, MoodImageCategoryData value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        // After this first name, each helper call takes the value for the name just written plus
        // the key that comes next. categoryPreview and isUnlock are written with direct calls
        // between the helper calls.
        writer.name("id");

        MoshiWriteHelper.writeIdAndName(
        value_.id, longAdapter, writer, "categoryId");
        MoshiWriteHelper.writeIdAndName(
        value_.categoryId, longAdapter, writer, "categoryPreview");

        stringAdapter.toJson(writer, value_.categoryPreview);

        writer.name("isUnlock");

        IntFieldWriter.writeField(
        (int) value_.isUnlock, intAdapter, writer, "isVideoAd");

        IntValueWriter.writeValue(
        (int) value_.isVideoAd, intAdapter, writer);
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(MoodImageCategoryData)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(MoodImageCategoryData)";
    }

    public MoodImageCategoryDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        options = JsonReader.Options.of("id", "categoryId", "categoryPreview", "isUnlock", "isVideoAd");

        // One long adapter serves id and categoryId, and one int adapter serves isUnlock and
        // isVideoAd.
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "categoryPreview");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "isUnlock");
    }

    // Rethrows checked reflection and I/O exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The unchecked cast does nothing at runtime, so the same Throwable object is thrown. The
        // RuntimeException return type never yields a value; it just allows throw at call sites.
        throw (T) thrown;
    }
}
