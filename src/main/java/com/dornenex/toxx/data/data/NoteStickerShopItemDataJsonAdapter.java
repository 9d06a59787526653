/*
 * Converts NoteStickerShopItemData to and from a JSON object with eleven keys. Ten of them map to
 * constructor parameters; categoryId is not a parameter and is assigned to the built object
 * afterwards, only when the key was present. As in the sibling adapters, mask bit 0 tracks "id". A
 * missing "id" sends construction through a reflected Kotlin defaults constructor cached in
 * constructorRef. toJson writes all eleven keys, categoryId last, and read errors leave through
 * sneakyThrow unchanged.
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
import unnamed.MoshiLongWriteHelper;
import unnamed.MoshiReadHelper;
import com.squareup.moshi.internal.Util;
import unnamed.MoshiWriteHelper;

public final class NoteStickerShopItemDataJsonAdapter extends JsonAdapter {
    /**
     * Positions 0 to 10 are the case numbers in fromJson's switch, with "categoryId" last at 10.
     */
    public final JsonReader.Options options;
    /**
     * Serves isUnlock, isVideoAd and isNew.
     */
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Serves id, packageId and categoryId.
     */
    public final JsonAdapter<Long> longAdapter;
    /**
     * Serves packageName, borderColor, buttonColor and preview.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<List<NoteStickerShopItemData.Sticker>> stickerListAdapter;

    /**
     * Set lazily on the first decode that lacks "id". Concurrent first decodes may each perform
     * the lookup.
     */
    public volatile Constructor<NoteStickerShopItemData> constructorRef;

    public NoteStickerShopItemDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("id", "packageId", "packageName", "isUnlock", "isVideoAd", "borderColor", "buttonColor", "preview", "isNew", "stickerList", "categoryId");
        this.options = readerOptions;
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "packageName");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "isUnlock");
        this.stickerListAdapter = moshi.adapter(Types.newParameterizedType(List.class, NoteStickerShopItemData.Sticker.class), EmptySet.INSTANCE, "stickerList");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            // Bit 0 is cleared once "id" is read; otherwise the defaults constructor fills it in.
            int mask = -1;
            // Stays null when the key is absent, which is how the code later tells it to keep the
            // object's own categoryId.
            Long categoryId = null;
            // Seeded through the helper (given 0L) so args[0] can fill the primitive long slot of
            // the reflected constructor.
            Long id = MoshiReadHelper.beginObject(reader, "reader", 0L);
            Integer isUnlock = null;
            Integer isVideoAd = null;
            Integer isNew = null;
            String borderColor = null;
            String buttonColor = null;
            String preview = null;
            List<NoteStickerShopItemData.Sticker> stickerList = null;
            Long packageId = null;
            String packageName = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = this.longAdapter.fromJson(reader);
                        if (id != null) {
                            // -1 & -2 = -2: bit 0 cleared records that "id" was read.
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
                        isUnlock = this.intAdapter.fromJson(reader);
                        if (isUnlock != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("isUnlock", "isUnlock", reader);
                        }
                    case 4:
                        isVideoAd = this.intAdapter.fromJson(reader);
                        if (isVideoAd != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("isVideoAd", "isVideoAd", reader);
                        }
                    case 5:
                        borderColor = this.stringAdapter.fromJson(reader);
                        if (borderColor != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("borderColor", "borderColor", reader);
                        }
                    case 6:
                        buttonColor = this.stringAdapter.fromJson(reader);
                        if (buttonColor != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("buttonColor", "buttonColor", reader);
                        }
                    case 7:
                        preview = this.stringAdapter.fromJson(reader);
                        if (preview != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("preview", "preview", reader);
                        }
                    case 8:
                        isNew = this.intAdapter.fromJson(reader);
                        if (isNew != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("isNew", "isNew", reader);
                        }
                    case 9:
                        stickerList = this.stickerListAdapter.fromJson(reader);
                        if (stickerList != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("stickerList", "stickerList", reader);
                        }
                    case 10:
                        // Although categoryId may be absent, an explicit JSON null for it still
                        // throws.
                        categoryId = this.longAdapter.fromJson(reader);
                        if (categoryId != null) {
                            break;
                        } else {
                            throw Util.unexpectedNull("categoryId", "categoryId", reader);
                        }
                }
            }
            reader.endObject();
            // With id present the ten-argument constructor is called directly. The checks run in
            // parameter order, so the first absent key is the one reported.
            if (mask == -2) {
                long longValue = id.longValue();
                if (packageId == null) {
                    throw Util.missingProperty("packageId", "packageId", reader);
                }
                long longValue2 = packageId.longValue();
                if (packageName == null) {
                    throw Util.missingProperty("packageName", "packageName", reader);
                } else if (isUnlock == null) {
                    throw Util.missingProperty("isUnlock", "isUnlock", reader);
                } else {
                    int intValue = isUnlock.intValue();
                    if (isVideoAd == null) {
                        throw Util.missingProperty("isVideoAd", "isVideoAd", reader);
                    }
                    int intValue2 = isVideoAd.intValue();
                    if (borderColor == null) {
                        throw Util.missingProperty("borderColor", "borderColor", reader);
                    } else if (buttonColor == null) {
                        throw Util.missingProperty("buttonColor", "buttonColor", reader);
                    } else if (preview == null) {
                        throw Util.missingProperty("preview", "preview", reader);
                    } else if (isNew == null) {
                        throw Util.missingProperty("isNew", "isNew", reader);
                    } else {
                        int intValue3 = isNew.intValue();
                        if (stickerList != null) {
                            NoteStickerShopItemData noteStickerShopItemData = new NoteStickerShopItemData(longValue, longValue2, packageName, intValue, intValue2, borderColor, buttonColor, preview, intValue3, stickerList);
                            // Assigned after construction. When the key was absent the field is
                            // written back with the value the constructor left there. Example:
                            // input with "categoryId":12 ends with 12; without it, the field keeps
                            // the constructor's value.
                            noteStickerShopItemData.categoryId = categoryId == null ? noteStickerShopItemData.categoryId : categoryId.longValue();
                            return noteStickerShopItemData;
                        }
                        throw Util.missingProperty("stickerList", "stickerList", reader);
                    }
                }
            } else {
                // Taken only when "id" never appeared, so mask is still -1.
                Constructor<NoteStickerShopItemData> constructor = this.constructorRef;
                if (constructor == null) {
                    // Twelve parameters: the ten constructor properties in order, the int mask and
                    // the marker type. categoryId is not among them.
                    Constructor<NoteStickerShopItemData> declaredConstructor = NoteStickerShopItemData.class.getDeclaredConstructor(Long.TYPE, Long.TYPE, String.class, Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, Integer.TYPE, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue(declaredConstructor, "NoteStickerShopItemData:…his.constructorRef = it }");
                    constructor = declaredConstructor;
                }
                // Index 10 holds the mask and index 11 the null marker.
                Object[] args = new Object[12];
                args[0] = id;
                if (packageId != null) {
                    args[1] = Long.valueOf(packageId.longValue());
                    if (packageName != null) {
                        args[2] = packageName;
                        if (isUnlock != null) {
                            args[3] = Integer.valueOf(isUnlock.intValue());
                            if (isVideoAd != null) {
                                args[4] = Integer.valueOf(isVideoAd.intValue());
                                if (borderColor != null) {
                                    args[5] = borderColor;
                                    if (buttonColor != null) {
                                        args[6] = buttonColor;
                                        if (preview != null) {
                                            args[7] = preview;
                                            if (isNew != null) {
                                                args[8] = Integer.valueOf(isNew.intValue());
                                                if (stickerList != null) {
                                                    args[9] = stickerList;
                                                    args[10] = mask;
                                                    args[11] = null;
                                                    NoteStickerShopItemData newInstance = constructor.newInstance(args);
                                                    Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                                                    NoteStickerShopItemData data = newInstance;
                                                    // Same categoryId rule as the direct path: the field
                                                    // is overwritten only if the key was read.
                                                    data.categoryId = categoryId == null ? data.categoryId : categoryId.longValue();
                                                    return data;
                                                }
                                                throw Util.missingProperty("stickerList", "stickerList", reader);
                                            }
                                            throw Util.missingProperty("isNew", "isNew", reader);
                                        }
                                        throw Util.missingProperty("preview", "preview", reader);
                                    }
                                    throw Util.missingProperty("buttonColor", "buttonColor", reader);
                                }
                                throw Util.missingProperty("borderColor", "borderColor", reader);
                            }
                            throw Util.missingProperty("isVideoAd", "isVideoAd", reader);
                        }
                        throw Util.missingProperty("isUnlock", "isUnlock", reader);
                    }
                    throw Util.missingProperty("packageName", "packageName", reader);
                }
                throw Util.missingProperty("packageId", "packageId", reader);
            }
        } catch (Throwable thrown) {
            // Every failure above, including reflection exceptions from newInstance, leaves here
            // as the original object.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        NoteStickerShopItemData noteStickerShopItemData = (NoteStickerShopItemData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(noteStickerShopItemData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        MoshiWriteHelper.writeIdAndName(noteStickerShopItemData.id, this.longAdapter, writer, "packageId");
        MoshiWriteHelper.writeIdAndName(noteStickerShopItemData.packageId, this.longAdapter, writer, "packageName");
        this.stringAdapter.toJson(writer, noteStickerShopItemData.packageName);
        writer.name("isUnlock");
        MoshiIntWriteHelper.writeValueAndName(noteStickerShopItemData.isUnlock, this.intAdapter, writer, "isVideoAd");
        MoshiIntWriteHelper.writeValueAndName(noteStickerShopItemData.isVideoAd, this.intAdapter, writer, "borderColor");
        // Writes the value for "borderColor", whose name was emitted by the helper call just
        // above.
        this.stringAdapter.toJson(writer, noteStickerShopItemData.borderColor);
        writer.name("buttonColor");
        this.stringAdapter.toJson(writer, noteStickerShopItemData.buttonColor);
        writer.name("preview");
        this.stringAdapter.toJson(writer, noteStickerShopItemData.preview);
        writer.name("isNew");
        MoshiIntWriteHelper.writeValueAndName(noteStickerShopItemData.isNew, this.intAdapter, writer, "stickerList");
        this.stickerListAdapter.toJson(writer, noteStickerShopItemData.stickerList);
        writer.name("categoryId");
        // categoryId is the final key, so this helper gets no following key name.
        MoshiLongWriteHelper.writeLastValue(noteStickerShopItemData.categoryId, this.longAdapter, writer);
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(NoteStickerShopItemData)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(NoteStickerShopItemData)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
