/*
 * Converts StickerCategoryData to and from JSON with Moshi. The constructor obtains one child
 * adapter per property type from the Moshi instance. fromJson matches each key against the options
 * table by index and keeps every value in a local. It then builds the result through the plain
 * constructor, or, when "id" never appeared, through a defaults constructor found by reflection
 * and cached in a volatile field. Only "id" has a mask bit; the other six keys are required, and
 * any of the seven read as null raises an error. toJson writes all seven properties in a fixed key
 * order.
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
import unnamed.IntWriteHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MoshiWriteHelper;
import unnamed.ReaderHelper;

public final class StickerCategoryDataJsonAdapter extends JsonAdapter {

    /**
     * Key table whose positions are the indices selectName returns; the case numbers in fromJson
     * depend on this exact order, so reordering or inserting a key needs matching case changes.
     */
    public final JsonReader.Options options;
    /**
     * Built for primitive long and shared by both id and packageId.
     */
    public final JsonAdapter<Long> longAdapter;
    /**
     * Serves both packageName and preview.
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * Shared by isUnlock and isVideoAd, which are read and written as ints.
     */
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Built with Types.newParameterizedType so Moshi resolves a List of Sticker rather than a raw
     * List.
     */
    public final JsonAdapter<List<WorkStickerShopItemData.Sticker>> stickerListAdapter;
    /**
     * Defaults constructor, looked up on first use in fromJson; being volatile, a thread sees
     * either null or a complete reference, and a race between threads only repeats the lookup.
     */
    public volatile Constructor<StickerCategoryData> constructor;

    public StickerCategoryDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of(new String[]{"id", "packageId", "packageName", "preview", "isUnlock", "isVideoAd", "stickerList"});
        this.options = options;
        Class longType = Long.TYPE;
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter<Long> adapter = moshi.adapter(longType, emptySet, "id");
        this.longAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, emptySet, "packageName");
        this.stringAdapter = adapter2;
        JsonAdapter<Integer> adapter3 = moshi.adapter(Integer.TYPE, emptySet, "isUnlock");
        this.intAdapter = adapter3;
        JsonAdapter<List<WorkStickerShopItemData.Sticker>> adapter4 = moshi.adapter(Types.newParameterizedType(List.class, WorkStickerShopItemData.Sticker.class), emptySet, "stickerList");
        this.stickerListAdapter = adapter4;
    }

    @Override
    public String toString() {
        // Produces GeneratedJsonAdapter(StickerCategoryData); 41 is only the builder's starting
        // capacity.
        StringBuilder sb = new StringBuilder(41);
        sb.append("GeneratedJsonAdapter(");
        sb.append("StickerCategoryData");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            // id starts from the value the helper returns and is replaced only when an "id" key is
            // read; mask starts with every bit set, and bit 0 stands for the id parameter.
            Long id = ReaderHelper.beginObject(reader, "reader", 0L);
            int mask = -1;
            Long packageId = null;
            Integer isUnlock = null;
            Integer isVideoAd = null;
            String packageName = null;
            String preview = null;
            List<WorkStickerShopItemData.Sticker> stickerList = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Keys not in options are skipped together with their values, so unknown
                    // fields are tolerated.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        id = this.longAdapter.fromJson(reader);
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        // Clears bit 0: -1 & -2 = -2, recording that id was supplied; no other
                        // case touches the mask.
                        mask &= -2;
                        continue;
                    case 1:
                        // Like every case except id, this only stores the value; whether the key
                        // was present at all is checked after the loop.
                        packageId = this.longAdapter.fromJson(reader);
                        if (packageId == null) {
                            throw Util.unexpectedNull("packageId", "packageId", reader);
                        }
                        continue;
                    case 2:
                        packageName = this.stringAdapter.fromJson(reader);
                        if (packageName == null) {
                            throw Util.unexpectedNull("packageName", "packageName", reader);
                        }
                        continue;
                    case 3:
                        preview = this.stringAdapter.fromJson(reader);
                        if (preview == null) {
                            throw Util.unexpectedNull("preview", "preview", reader);
                        }
                        continue;
                    case 4:
                        isUnlock = this.intAdapter.fromJson(reader);
                        if (isUnlock == null) {
                            throw Util.unexpectedNull("isUnlock", "isUnlock", reader);
                        }
                        continue;
                    case 5:
                        isVideoAd = this.intAdapter.fromJson(reader);
                        if (isVideoAd == null) {
                            throw Util.unexpectedNull("isVideoAd", "isVideoAd", reader);
                        }
                        continue;
                    case 6:
                        stickerList = this.stickerListAdapter.fromJson(reader);
                        if (stickerList == null) {
                            throw Util.unexpectedNull("stickerList", "stickerList", reader);
                        }
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            // -2 means "id" was read, so every argument is known and the ordinary constructor runs
            // without reflection; the nested checks report the first absent key in parameter
            // order, packageId before packageName and so on.
            if (mask == -2) {
                // Unboxing cannot throw here because reaching this branch proves the id case ran
                // and its null check passed.
                long idValue = id;
                if (packageId != null) {
                    long packageIdValue = packageId.longValue();
                    if (packageName != null) {
                        if (preview != null) {
                            if (isUnlock != null) {
                                int isUnlockValue = isUnlock.intValue();
                                if (isVideoAd != null) {
                                    int isVideoAdValue = isVideoAd.intValue();
                                    if (stickerList != null) {
                                        return new StickerCategoryData(idValue, packageIdValue, packageName, preview, isUnlockValue, isVideoAdValue, stickerList);
                                    }
                                    throw Util.missingProperty("stickerList", "stickerList", reader);
                                }
                                throw Util.missingProperty("isVideoAd", "isVideoAd", reader);
                            }
                            throw Util.missingProperty("isUnlock", "isUnlock", reader);
                        }
                        throw Util.missingProperty("preview", "preview", reader);
                    }
                    throw Util.missingProperty("packageName", "packageName", reader);
                }
                throw Util.missingProperty("packageId", "packageId", reader);
            } else {
                // Reached when id was absent and mask is still -1; bit 0 stays set, so
                // StickerCategoryData supplies its own id.
                Constructor<StickerCategoryData> localConstructor = this.constructor;
                if (localConstructor == null) {
                    // The seven properties in constructor order, then the int mask, then the
                    // marker class, matching Kotlin's synthetic defaults constructor.
                    Constructor<StickerCategoryData> declaredConstructor = StickerCategoryData.class.getDeclaredConstructor(new Class[]{Long.TYPE, Long.TYPE, String.class, String.class, Integer.TYPE, Integer.TYPE, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructor = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue(declaredConstructor, "StickerCategoryData::cla…his.constructorRef = it }");
                    localConstructor = declaredConstructor;
                }
                Object[] arguments = new Object[9];
                arguments[0] = id;
                if (packageId != null) {
                    arguments[1] = Long.valueOf(packageId.longValue());
                    if (packageName != null) {
                        arguments[2] = packageName;
                        if (preview != null) {
                            arguments[3] = preview;
                            if (isUnlock != null) {
                                arguments[4] = Integer.valueOf(isUnlock.intValue());
                                if (isVideoAd != null) {
                                    arguments[5] = Integer.valueOf(isVideoAd.intValue());
                                    if (stickerList != null) {
                                        arguments[6] = stickerList;
                                        // This is always -1, because this branch runs only when
                                        // bit 0 was never cleared and no other key changes the
                                        // mask.
                                        arguments[7] = Integer.valueOf(mask);
                                        // The marker slot is always null; it only selects the
                                        // synthetic constructor's signature.
                                        arguments[8] = null;
                                        Object newInstance = localConstructor.newInstance(arguments);
                                        Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                                        return (StickerCategoryData) newInstance;
                                    }
                                    throw Util.missingProperty("stickerList", "stickerList", reader);
                                }
                                throw Util.missingProperty("isVideoAd", "isVideoAd", reader);
                            }
                            throw Util.missingProperty("isUnlock", "isUnlock", reader);
                        }
                        throw Util.missingProperty("preview", "preview", reader);
                    }
                    throw Util.missingProperty("packageName", "packageName", reader);
                }
                throw Util.missingProperty("packageId", "packageId", reader);
            }
        } catch (Throwable thrown) {
            // Every failure, including JsonDataException from the checks and reflection errors,
            // leaves this method unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        StickerCategoryData data = (StickerCategoryData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Only non-null values can be written.
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Each helper is given a value and the key that follows it, and no name() call precedes
        // the next value, so these calls must stay in this order to keep keys and values paired.
        writer.name("id");
        MoshiWriteHelper.writeIdAndName(data.id, this.longAdapter, writer, "packageId");
        MoshiWriteHelper.writeIdAndName(data.packageId, this.longAdapter, writer, "packageName");
        this.stringAdapter.toJson(writer, data.packageName);
        writer.name("preview");
        this.stringAdapter.toJson(writer, data.preview);
        writer.name("isUnlock");
        // Same pattern for the two ints: isUnlock's call supplies the "isVideoAd" key, and
        // isVideoAd's call supplies "stickerList".
        IntWriteHelper.writeValueAndName(data.isUnlock, this.intAdapter, writer, "isVideoAd");
        IntWriteHelper.writeValueAndName(data.isVideoAd, this.intAdapter, writer, "stickerList");
        this.stickerListAdapter.toJson(writer, data.stickerList);
        writer.endObject();
    }

    // Rethrows checked exceptions (reflection, I/O) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
