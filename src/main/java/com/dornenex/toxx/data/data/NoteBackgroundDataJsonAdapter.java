/*
 * Reads and writes a NoteBackgroundData as a JSON object with nine keys, from id through
 * categoryId. fromJson reads keys in any order into nullable locals and rejects explicit nulls. It
 * then checks that the seven fields without defaults are present. If id was read it uses the
 * direct constructor; if not, it uses a cached, reflected defaults constructor driven by a bit
 * mask. On both paths categoryId is not a constructor argument: it is assigned to the finished
 * object afterwards, and the object keeps its own value when the key is absent. toJson writes all
 * nine fields in the same key order.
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
import com.squareup.moshi.internal.Util;
import unnamed.MoshiReadHelper;
import unnamed.MoshiWriteHelper;
import unnamed.NamedIntWriteHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PendingIdWriteHelper;

public final class NoteBackgroundDataJsonAdapter extends JsonAdapter {
    /**
     * selectName returns a key's position here, and the switch in fromJson uses that position as
     * its case label: 0 for id up to 8 for categoryId.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    /**
     * Shared by bgType, isUnlock and isVideoAd, all of which are read and written as primitive
     * ints.
     */
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Built from the List<Float> parameterized type, so each element of bgRepeatCoordinate is read
     * as a Float.
     */
    public final JsonAdapter<List<Float>> listOfFloatAdapter;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Looked up on the first input without id and reused afterwards. It is volatile so other
     * threads see the stored reference.
     */
    public volatile Constructor<NoteBackgroundData> constructorRef;

    public NoteBackgroundDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "backgroundId", "bgType", "bgRepeatCoordinate", "thumb", "image", "isUnlock", "isVideoAd", "categoryId");
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "bgType");
        this.listOfFloatAdapter = moshi.adapter(Types.newParameterizedType(List.class, Float.class), EmptySet.INSTANCE, "bgRepeatCoordinate");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "thumb");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            // id is seeded from the helper's result so that the reflected path has something for
            // the id slot; the mask then makes the constructor disregard it.
            Long id = MoshiReadHelper.beginObject(reader, "reader", 0L);
            // Bit 0 belongs to id and is the only bit cleared in this method, so the mask ends as
            // either -1 or -2.
            int mask = -1;
            Long backgroundId = null;
            Integer bgType = null;
            List<Float> bgRepeatCoordinate = null;
            String thumb = null;
            String image = null;
            Integer isUnlock = null;
            Integer isVideoAd = null;
            Long categoryId = null;
            while (reader.hasNext()) {
                // Cases 0 to 8 follow the order of options. Case -1 covers unknown keys, whose
                // name and value are skipped.
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = this.longAdapter.fromJson(reader);
                        // The mask changes only after a non-null id, so an explicit null id throws
                        // instead of falling back to the default.
                        if (id != null) {
                            // A cleared bit marks a defaulted parameter as read from the JSON.
                            mask &= -2;
                            break;
                        } else {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                    case 1:
                        backgroundId = this.longAdapter.fromJson(reader);
                        if (backgroundId == null) {
                            throw Util.unexpectedNull("backgroundId", "backgroundId", reader);
                        }
                        break;
                    case 2:
                        bgType = this.intAdapter.fromJson(reader);
                        if (bgType == null) {
                            throw Util.unexpectedNull("bgType", "bgType", reader);
                        }
                        break;
                    case 3:
                        // A repeated key replaces the whole list; the last occurrence wins, as it
                        // does for every field here.
                        bgRepeatCoordinate = this.listOfFloatAdapter.fromJson(reader);
                        if (bgRepeatCoordinate == null) {
                            throw Util.unexpectedNull("bgRepeatCoordinate", "bgRepeatCoordinate", reader);
                        }
                        break;
                    case 4:
                        thumb = this.stringAdapter.fromJson(reader);
                        if (thumb == null) {
                            throw Util.unexpectedNull("thumb", "thumb", reader);
                        }
                        break;
                    case 5:
                        image = this.stringAdapter.fromJson(reader);
                        if (image == null) {
                            throw Util.unexpectedNull("image", "image", reader);
                        }
                        break;
                    case 6:
                        isUnlock = this.intAdapter.fromJson(reader);
                        if (isUnlock == null) {
                            throw Util.unexpectedNull("isUnlock", "isUnlock", reader);
                        }
                        break;
                    case 7:
                        isVideoAd = this.intAdapter.fromJson(reader);
                        if (isVideoAd == null) {
                            throw Util.unexpectedNull("isVideoAd", "isVideoAd", reader);
                        }
                        break;
                    case 8:
                        categoryId = this.longAdapter.fromJson(reader);
                        if (categoryId == null) {
                            throw Util.unexpectedNull("categoryId", "categoryId", reader);
                        }
                        break;
                }
            }
            reader.endObject();
            // With the mask at -2 the direct constructor is enough. The seven required fields are
            // checked in declaration order, so missingProperty names the first absent one
            // (backgroundId before bgType, and so on).
            if (mask == -2) {
                long idValue = id.longValue();
                if (backgroundId != null) {
                    long backgroundIdValue = backgroundId.longValue();
                    if (bgType == null) {
                        throw Util.missingProperty("bgType", "bgType", reader);
                    }
                    int bgTypeValue = bgType.intValue();
                    if (bgRepeatCoordinate == null) {
                        throw Util.missingProperty("bgRepeatCoordinate", "bgRepeatCoordinate", reader);
                    } else if (thumb == null) {
                        throw Util.missingProperty("thumb", "thumb", reader);
                    } else if (image == null) {
                        throw Util.missingProperty("image", "image", reader);
                    } else if (isUnlock == null) {
                        throw Util.missingProperty("isUnlock", "isUnlock", reader);
                    } else {
                        int isUnlockValue = isUnlock.intValue();
                        if (isVideoAd != null) {
                            NoteBackgroundData noteBackgroundData = new NoteBackgroundData(idValue, backgroundIdValue, bgTypeValue, bgRepeatCoordinate, thumb, image, isUnlockValue, isVideoAd.intValue());
                            // When there is no categoryId key, the value is read back from the new
                            // object, so the assignment below leaves its initial value unchanged.
                            // Example: input with "categoryId":12 yields 12, while input without
                            // the key keeps whatever the constructor set.
                            if (categoryId == null) {
                                categoryId = Long.valueOf(noteBackgroundData.categoryId);
                            }
                            noteBackgroundData.categoryId = categoryId.longValue();
                            return noteBackgroundData;
                        }
                        throw Util.missingProperty("isVideoAd", "isVideoAd", reader);
                    }
                } else {
                    throw Util.missingProperty("backgroundId", "backgroundId", reader);
                }
            } else {
                // Reached only without an id key. Example: every key except id present gives mask
                // -1, so the constructor uses its default id and takes the other seven values.
                Constructor<NoteBackgroundData> constructor = this.constructorRef;
                if (constructor == null) {
                    // The signature lists the eight constructor values, then the int mask and the
                    // marker type. It has to match the class, or getDeclaredConstructor throws
                    // NoSuchMethodException, which surfaces through rethrow.
                    Constructor<NoteBackgroundData> declaredConstructor = NoteBackgroundData.class.getDeclaredConstructor(Long.TYPE, Long.TYPE, Integer.TYPE, List.class, String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue(declaredConstructor, "NoteBackgroundData::clas\u2026his.constructorRef = it }");
                    constructor = declaredConstructor;
                }
                // Ten slots: eight values, the mask at index 8 and null for the marker at index 9.
                Object[] args = new Object[10];
                args[0] = id;
                if (backgroundId != null) {
                    args[1] = Long.valueOf(backgroundId.longValue());
                    // The nested checks mirror the direct path, so for the same input both paths
                    // report the same missing key.
                    if (bgType != null) {
                        args[2] = Integer.valueOf(bgType.intValue());
                        if (bgRepeatCoordinate != null) {
                            args[3] = bgRepeatCoordinate;
                            if (thumb == null) {
                                throw Util.missingProperty("thumb", "thumb", reader);
                            }
                            args[4] = thumb;
                            if (image == null) {
                                throw Util.missingProperty("image", "image", reader);
                            }
                            args[5] = image;
                            if (isUnlock != null) {
                                args[6] = Integer.valueOf(isUnlock.intValue());
                                if (isVideoAd != null) {
                                    args[7] = Integer.valueOf(isVideoAd.intValue());
                                    args[8] = Integer.valueOf(mask);
                                    args[9] = null;
                                    NoteBackgroundData newInstance = constructor.newInstance(args);
                                    Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                                    // categoryId is handled after construction here as well, so
                                    // both paths give the same result for the same fields.
                                    if (categoryId == null) {
                                        categoryId = Long.valueOf(newInstance.categoryId);
                                    }
                                    newInstance.categoryId = categoryId.longValue();
                                    return newInstance;
                                }
                                throw Util.missingProperty("isVideoAd", "isVideoAd", reader);
                            }
                            throw Util.missingProperty("isUnlock", "isUnlock", reader);
                        }
                        throw Util.missingProperty("bgRepeatCoordinate", "bgRepeatCoordinate", reader);
                    }
                    throw Util.missingProperty("bgType", "bgType", reader);
                }
                throw Util.missingProperty("backgroundId", "backgroundId", reader);
            }
        } catch (Throwable thrown) {
            // Checked reflection and I/O exceptions leave through rethrow with their original
            // type.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        NoteBackgroundData data = (NoteBackgroundData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected, with a message pointing to nullSafe() for nullable use.
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        // Each helper call takes a field value and the key written after it, which keeps the key
        // order id, backgroundId, bgType, bgRepeatCoordinate.
        MoshiWriteHelper.writeValueAndName(data.id, this.longAdapter, writer, "backgroundId");
        MoshiWriteHelper.writeValueAndName(data.backgroundId, this.longAdapter, writer, "bgType");
        NamedIntWriteHelper.writeValueAndName(data.bgType, this.intAdapter, writer, "bgRepeatCoordinate");
        this.listOfFloatAdapter.toJson(writer, data.bgRepeatCoordinate);
        // thumb and image are named explicitly because the list and string adapters write only
        // values.
        writer.name("thumb");
        this.stringAdapter.toJson(writer, data.thumb);
        writer.name("image");
        this.stringAdapter.toJson(writer, data.image);
        writer.name("isUnlock");
        // isUnlock, isVideoAd and categoryId continue the same value-then-next-key pattern.
        NamedIntWriteHelper.writeValueAndName(data.isUnlock, this.intAdapter, writer, "isVideoAd");
        NamedIntWriteHelper.writeValueAndName(data.isVideoAd, this.intAdapter, writer, "categoryId");
        // The final helper call takes categoryId, the last field, with the shared long adapter.
        PendingIdWriteHelper.writeLastValue(data.categoryId, this.longAdapter, writer);
    }

    @Override
    public String toString() {
        // 37 is a starting size; the builder grows as needed for the full label.
        StringBuilder sb = new StringBuilder(37);
        sb.append("GeneratedJsonAdapter(");
        sb.append("NoteBackgroundData");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    // Rethrows checked reflection and I/O exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
