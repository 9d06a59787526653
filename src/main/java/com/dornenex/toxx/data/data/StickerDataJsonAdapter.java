/*
 * Converts StickerData to and from a JSON object with the keys id, stickerId, thumb, image,
 * isUnlock and categoryId. Reading collects each value into a local, then builds the object
 * through a reflective constructor that takes the five constructor values plus a bitmask; the mask
 * lets the id key be omitted. The constructor is looked up once and cached in a volatile field.
 * The JSON key categoryId is not a constructor argument: it maps to the localId field, which is
 * set after construction when present and written out from localId. Unknown keys are skipped, and
 * explicit nulls are rejected.
 */
package com.dornenex.toxx.data.data;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.Metadata;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class StickerDataJsonAdapter extends JsonAdapter{


    public StickerDataJsonAdapter(Moshi moshi) {
        if (moshi == null) {
            Intrinsics.checkNotNullParameter(moshi, "moshi");
            throw null;
        }
        // Option indices 0 to 5 follow this order and match the cases in fromJson, so reordering
        // the array means renumbering those cases.
        JsonReader.Options options=JsonReader.Options.of(new String[]{"id", "stickerId", "thumb", "image", "isUnlock", "categoryId"});
        Intrinsics.checkNotNullExpressionValue(options, "JsonReader.Options.of(\"i…\"isUnlock\", \"categoryId\")");
        this.options = options;
        // One long adapter serves id, stickerId and categoryId. The string adapter serves thumb
        // and image, and the int adapter serves isUnlock.
        JsonAdapter longAdapter=moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        Intrinsics.checkNotNullExpressionValue(longAdapter, "moshi.adapter(Long::class.java, emptySet(), \"id\")");
        this.longAdapter = longAdapter;

        JsonAdapter stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "thumb");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl…mptySet(),\n      \"thumb\")");
        this.stringAdapter = stringAdapter;

        JsonAdapter intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "isUnlock");
        Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class…, emptySet(), \"isUnlock\")");
        this.intAdapter = intAdapter;
    }

    /**
     * Null until the first fromJson call reaches the lookup. Concurrent first calls may each look
     * the constructor up and store it, and volatile makes a stored reference visible to other
     * threads.
     */
    public volatile Constructor<StickerData> constructorRef;

    @Override
    public void toJson(JsonWriter writer, Object o) throws IOException {
        StickerData value = (StickerData) o;
        if (writer == null) {
            Intrinsics.checkNotNullParameter(writer, "writer");
            throw null;
        }

        // Null objects are refused; wrapping with nullSafe is the way to write them.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("id");
            JsonAdapter idAdapter = this.longAdapter;
            idAdapter.toJson(writer, Long.valueOf(value.id));
            writer.name("stickerId");
            JsonAdapter stickerIdAdapter = this.longAdapter;
            stickerIdAdapter.toJson(writer, Long.valueOf(value.stickerId));
            writer.name("thumb");
            JsonAdapter thumbAdapter = this.stringAdapter;
            thumbAdapter.toJson(writer, value.thumb);
            writer.name("image");
            JsonAdapter imageAdapter = this.stringAdapter;
            imageAdapter.toJson(writer, value.image);
            writer.name("isUnlock");
            JsonAdapter unlockAdapter = this.intAdapter;
            unlockAdapter.toJson(writer, Integer.valueOf(value.isUnlock));
            // The localId field is written under the key categoryId, and fromJson reads that same
            // key back into localId, so a round trip keeps it.
            writer.name("categoryId");
            JsonAdapter categoryAdapter = this.longAdapter;
            categoryAdapter.toJson(writer, Long.valueOf(value.localId));
            writer.endObject();
        }
    }



    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(35);
        String text =  "GeneratedJsonAdapter(" + "StickerData" + ')';
        builder.append(text);
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        // Every throwable, including the checked reflection exceptions from the constructor lookup
        // and call, is caught below and rethrown unchanged through sneakyThrow, so this method
        // declares only IOException.
        try {
            if (reader == null) {
                Intrinsics.checkNotNullParameter(reader, "reader");
                throw null;
            }

            // Required values are boxed and start null so a missing key can be told apart from a
            // real 0 or empty value. id is primitive because mask0 tracks whether it is absent.
            Long stickerId = null;
            long id = 0L;

            String thumb = null;
            String image= null;
            // bit 0 cleared once "id" has been read; passed to the defaults constructor
            int mask0 = -1;
            Integer isUnlock = null;
            Long categoryId = null;

            reader.beginObject();
            while(reader.hasNext()) {
                // A repeated key overwrites the earlier value, so the last occurrence of each key
                // wins.
                switch(reader.selectName(this.options)) {
                    // Names outside the options give -1 and are skipped along with their values.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        Long idValue = this.longAdapter.fromJson(reader);
                        if (idValue == null) {
                            JsonDataException idError= Util.unexpectedNull("id", "id", reader);
                            Intrinsics.checkNotNullExpressionValue((Object) idError, "Util.unexpectedNull(\"id\", \"id\", reader)");
                            throw idError;
                        }
                        id = ((Number)idValue).longValue();
                        // -2 has every bit set except bit 0. For {"id":7,...}, mask0 goes from -1
                        // to -2, which tells the defaults constructor to use the passed 7. Without
                        // an id key, bit 0 stays set and the constructor uses its own default for
                        // id instead of the 0L placeholder.
                        mask0 &= -2;
                        break;
                    case 1:
                        Long stickerIdValue = this.longAdapter.fromJson(reader);
                        if (stickerIdValue == null) {
                            JsonDataException stickerIdError = Util.unexpectedNull("stickerId", "stickerId", reader);
                            Intrinsics.checkNotNullExpressionValue((Object) stickerIdError, "Util.unexpectedNull(\"sti…     \"stickerId\", reader)");
                            throw stickerIdError;
                        }

                        stickerId = ((Number)stickerIdValue).longValue();
                        break;
                    case 2:
                        thumb = this.stringAdapter.fromJson(reader);
                        if (thumb == null) {
                            JsonDataException thumbError = Util.unexpectedNull("thumb", "thumb", reader);
                            Intrinsics.checkNotNullExpressionValue((Object) thumbError, "Util.unexpectedNull(\"thu…umb\",\n            reader)");
                            throw thumbError;
                        }
                        break;
                    case 3:
                        image = this.stringAdapter.fromJson(reader);
                        if (image == null) {
                            JsonDataException imageError = Util.unexpectedNull("image", "image", reader);
                            Intrinsics.checkNotNullExpressionValue((Object) imageError, "Util.unexpectedNull(\"ima…age\",\n            reader)");
                            throw imageError;
                        }

                        break;
                    case 4:
                        Integer unlockValue = this.intAdapter.fromJson(reader);
                        if (unlockValue== null) {
                            JsonDataException unlockError = Util.unexpectedNull("isUnlock", "isUnlock", reader);
                            Intrinsics.checkNotNullExpressionValue((Object) unlockError, "Util.unexpectedNull(\"isU…      \"isUnlock\", reader)");
                            throw unlockError;
                        }

                        isUnlock = (Integer)unlockValue;
                        break;
                    case 5:
                        Long categoryValue = this.longAdapter.fromJson(reader);
                        if (categoryValue == null) {
                            JsonDataException categoryError = Util.unexpectedNull("categoryId", "categoryId", reader);
                            Intrinsics.checkNotNullExpressionValue((Object) categoryError, "Util.unexpectedNull(\"cat…    \"categoryId\", reader)");
                            throw categoryError;
                        }

                        // categoryId is boxed only so "absent" can be told apart from a value; it
                        // is never passed to the constructor.
                        categoryId = ((Number)categoryValue).longValue();
                        break;
                }
            }

            reader.endObject();

            // The volatile field is read once into a local, so the rest of this call uses a single
            // reference.
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The signature has seven parameters: the five field values, the int mask, and a
                // trailing Util.DEFAULT_CONSTRUCTOR_MARKER-typed argument passed as null.
                localConstructor = StickerData.class.getDeclaredConstructor(new Class[]{Long.TYPE, Long.TYPE, String.class, String.class, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                // The field is cached only after getDeclaredConstructor succeeds; if the lookup
                // throws, the field stays null and the next call tries again.
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "StickerData::class.java.…his.constructorRef = it }");
            }

            // Slots 0 to 4 hold id, stickerId, thumb, image and isUnlock in the constructor's
            // parameter order. Slot 5 holds the mask and slot 6 the null marker argument.
            Object[] args= new Object[7];
            // id goes in even when it was absent (as 0L), because mask0 decides whether the
            // constructor uses it.
            args[0] =id;
            // Required keys are checked in this order, so the first one missing among stickerId,
            // thumb, image and isUnlock is the one reported. These checks run after the
            // constructor lookup, so the lookup happens even for input that is then rejected.
            if (stickerId == null) {
                JsonDataException missingStickerId = Util.missingProperty("stickerId", "stickerId", reader);
                Intrinsics.checkNotNullExpressionValue((Object) missingStickerId, "Util.missingProperty(\"st…Id\", \"stickerId\", reader)");
                throw missingStickerId;
            } else {
                args[1] = stickerId;
                if (thumb == null) {
                    JsonDataException missingThumb = Util.missingProperty("thumb", "thumb", reader);
                    Intrinsics.checkNotNullExpressionValue((Object) missingThumb, "Util.missingProperty(\"thumb\", \"thumb\", reader)");
                    throw missingThumb;
                } else {
                    args[2] = thumb;
                    if (image == null) {
                        JsonDataException missingImage = Util.missingProperty("image", "image", reader);
                        Intrinsics.checkNotNullExpressionValue((Object) missingImage, "Util.missingProperty(\"image\", \"image\", reader)");
                        throw missingImage;
                    } else {
                        args[3] = image;
                        if (isUnlock== null) {
                            JsonDataException missingUnlock = Util.missingProperty("isUnlock", "isUnlock", reader);
                            Intrinsics.checkNotNullExpressionValue((Object) missingUnlock, "Util.missingProperty(\"is…ock\", \"isUnlock\", reader)");
                            throw missingUnlock;
                        } else {
                            args[4] = isUnlock;
                            args[5] = mask0;
                            args[6] = null;
                            // newInstance wraps any exception thrown inside the constructor in
                            // InvocationTargetException, which the catch below rethrows as is.
                            Object instance = localConstructor.newInstance(args);
                            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…mask0,\n        null\n    )");
                            StickerData data = (StickerData)instance;
                            // When categoryId was absent, localId keeps whatever value
                            // construction gave it.
                            data.localId = categoryId != null ? categoryId.longValue() : data.localId;
                            return data;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only meets the compiler's need for
            // the method to end in a return or throw.
            throw sneakyThrow(thrown);
        }
    }

    public final JsonAdapter<Long> longAdapter;

    public final JsonReader.Options options;

    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<Integer> intAdapter;

    // Rethrows any throwable, including checked reflection exceptions, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // with its own type while callers see no declared checked exception.
        throw (T) thrown;
    }

}
