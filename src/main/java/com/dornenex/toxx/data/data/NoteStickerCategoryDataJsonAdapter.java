/*
 * Converts NoteStickerCategoryData to and from a JSON object with seven keys. The constructor
 * obtains the long, int, String and sticker-list adapters from Moshi once, and every call reuses
 * them. fromJson reads keys in any order into nullable locals and rejects explicit nulls and
 * missing required keys. When "id" was read it calls the plain constructor; otherwise it calls a
 * reflected Kotlin defaults constructor, which is looked up on first need and kept in
 * constructorRef. toJson writes all seven keys in a fixed order, and any exception raised while
 * reading leaves through sneakyThrow unchanged.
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
import kotlin.jvm.internal.Intrinsics;
import unnamed.MoshiIntWriteHelper;
import unnamed.MoshiReadHelper;
import com.squareup.moshi.internal.Util;
import unnamed.MoshiWriteHelper;

public final class NoteStickerCategoryDataJsonAdapter extends JsonAdapter {
    /**
     * Key table for selectName. A key's position here is its case number in fromJson's switch
     * ("id" is 0, "stickerType" is 3, "stickerList" is 6), so reordering these strings means
     * renumbering the cases.
     */
    public final JsonReader.Options options;
    /**
     * Shared by stickerType, isUnlock and isVideoAd. Likewise, longAdapter serves both id and
     * packageId, although it was requested under the name "id".
     */
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<List<NoteStickerShopItemData.Sticker>> stickerListAdapter;

    /**
     * Null until the first decode that lacks "id". Threads that race on that first decode may each
     * look the constructor up; any non-null value read later is used directly.
     */
    public volatile Constructor<NoteStickerCategoryData> constructorRef;

    /**
     * Each delegate adapter is requested with no qualifier annotations (EmptySet). The list
     * adapter is built for the parameterized type List<NoteStickerShopItemData.Sticker>.
     */
    public NoteStickerCategoryDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("id", "packageId", "packageName", "stickerType", "isUnlock", "isVideoAd", "stickerList");
        this.options = readerOptions;
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "packageName");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "stickerType");
        this.stickerListAdapter = moshi.adapter(Types.newParameterizedType(List.class, NoteStickerShopItemData.Sticker.class), EmptySet.INSTANCE, "stickerList");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            // Bit 0 is cleared once "id" is read; otherwise the defaults constructor fills it in.
            int mask = -1;
            // id is seeded through the helper, which is given 0L, rather than left null. args[0]
            // below feeds a primitive long parameter, and reflection cannot unbox null into it.
            Long id = MoshiReadHelper.beginObject(reader, "reader", 0L);
            Integer stickerType = null;
            Integer isUnlock = null;
            Integer isVideoAd = null;
            Long packageId = null;
            String packageName = null;
            List<NoteStickerShopItemData.Sticker> stickerList = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // The key is not in options. Both the name and its value are consumed so the
                    // reader stays aligned on the next key.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = this.longAdapter.fromJson(reader);
                        if (id != null) {
                            // -2 clears only bit 0: -1 (all bits set) becomes -2. A second "id"
                            // leaves it at -2, so mask == -2 exactly when "id" was seen at least
                            // once.
                            mask &= -2;
                            break;
                        } else {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                    case 1:
                        packageId = this.longAdapter.fromJson(reader);
                        if (packageId != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("packageId", "packageId", reader);
                        }
                    case 2:
                        packageName = this.stringAdapter.fromJson(reader);
                        if (packageName != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("packageName", "packageName", reader);
                        }
                    case 3:
                        stickerType = this.intAdapter.fromJson(reader);
                        if (stickerType != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("stickerType", "stickerType", reader);
                        }
                    case 4:
                        isUnlock = this.intAdapter.fromJson(reader);
                        if (isUnlock != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("isUnlock", "isUnlock", reader);
                        }
                    case 5:
                        isVideoAd = this.intAdapter.fromJson(reader);
                        if (isVideoAd != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("isVideoAd", "isVideoAd", reader);
                        }
                    case 6:
                        stickerList = this.stickerListAdapter.fromJson(reader);
                        if (stickerList != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("stickerList", "stickerList", reader);
                        }
                }
            }
            reader.endObject();
            // No parameter needs its default, so the ordinary constructor is called without
            // reflection. The remaining six values are still checked one by one in parameter
            // order.
            if (mask == -2) {
                long longValue = id.longValue();
                if (packageId == null) {
                    throw Util.missingProperty("packageId", "packageId", reader);
                } else if (packageName == null) {
                    throw Util.missingProperty("packageName", "packageName", reader);
                } else if (stickerType == null) {
                    throw Util.missingProperty("stickerType", "stickerType", reader);
                } else {
                    int intValue = stickerType.intValue();
                    if (isUnlock == null) {
                        throw Util.missingProperty("isUnlock", "isUnlock", reader);
                    }
                    int intValue2 = isUnlock.intValue();
                    if (isVideoAd == null) {
                        throw Util.missingProperty("isVideoAd", "isVideoAd", reader);
                    } else if (stickerList != null) {
                        return new NoteStickerCategoryData(longValue, packageId.longValue(), packageName, intValue, intValue2, isVideoAd.intValue(), stickerList);
                    } else {
                        throw Util.missingProperty("stickerList", "stickerList", reader);
                    }
                }
            } else {
                // Reached only when mask is still -1. The reflected signature is the seven
                // properties followed by an int mask and Moshi's DefaultConstructorMarker type,
                // which is how Kotlin compiles a constructor with default arguments.
                Constructor<NoteStickerCategoryData> constructor = this.constructorRef;
                if (constructor == null) {
                    Constructor<NoteStickerCategoryData> declaredConstructor = NoteStickerCategoryData.class.getDeclaredConstructor(Long.TYPE, Long.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue(declaredConstructor, "NoteStickerCategoryData:…his.constructorRef = it }");
                    constructor = declaredConstructor;
                }
                // Nine slots in that signature's order: the seven values, then the mask at index 7
                // and a null marker at index 8. For example, {"packageId":5, …} without "id"
                // passes mask -1 together with the seeded id.
                Object[] args = new Object[9];
                args[0] = id;
                if (packageId != null) {
                    args[1] = Long.valueOf(packageId.longValue());
                    if (packageName != null) {
                        args[2] = packageName;
                        if (stickerType != null) {
                            args[3] = Integer.valueOf(stickerType.intValue());
                            if (isUnlock != null) {
                                args[4] = Integer.valueOf(isUnlock.intValue());
                                if (isVideoAd != null) {
                                    args[5] = Integer.valueOf(isVideoAd.intValue());
                                    if (stickerList != null) {
                                        args[6] = stickerList;
                                        args[7] = mask;
                                        args[8] = null;
                                        NoteStickerCategoryData newInstance = constructor.newInstance(args);
                                        Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                                        return newInstance;
                                    }
                                    throw Util.missingProperty("stickerList", "stickerList", reader);
                                }
                                throw Util.missingProperty("isVideoAd", "isVideoAd", reader);
                            }
                            throw Util.missingProperty("isUnlock", "isUnlock", reader);
                        }
                        throw Util.missingProperty("stickerType", "stickerType", reader);
                    }
                    throw Util.missingProperty("packageName", "packageName", reader);
                }
                throw Util.missingProperty("packageId", "packageId", reader);
            }
        } catch (Throwable thrown) {
            // Catching Throwable covers IOException, Moshi's JsonDataException and the checked
            // reflection exceptions alike. All of them are passed up as the same object, not
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        NoteStickerCategoryData noteStickerCategoryData = (NoteStickerCategoryData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(noteStickerCategoryData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        MoshiWriteHelper.writeIdAndName(noteStickerCategoryData.id, this.longAdapter, writer, "packageId");
        MoshiWriteHelper.writeIdAndName(noteStickerCategoryData.packageId, this.longAdapter, writer, "packageName");
        this.stringAdapter.toJson(writer, noteStickerCategoryData.packageName);
        writer.name("stickerType");
        MoshiIntWriteHelper.writeValueAndName(noteStickerCategoryData.stickerType, this.intAdapter, writer, "isUnlock");
        MoshiIntWriteHelper.writeValueAndName(noteStickerCategoryData.isUnlock, this.intAdapter, writer, "isVideoAd");
        MoshiIntWriteHelper.writeValueAndName(noteStickerCategoryData.isVideoAd, this.intAdapter, writer, "stickerList");
        this.stickerListAdapter.toJson(writer, noteStickerCategoryData.stickerList);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(NoteStickerCategoryData)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(NoteStickerCategoryData)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
