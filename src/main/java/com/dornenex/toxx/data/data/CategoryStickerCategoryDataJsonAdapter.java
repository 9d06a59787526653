/*
 * Converts a sticker category between JSON and CategoryStickerCategoryData, including its nested
 * list of stickers. fromJson reads six properties; id and isVideoAd may be absent, and a bit mask
 * records which of them were seen. When both are present the public constructor is called
 * directly; otherwise a reflective constructor that takes the mask lets the class supply its own
 * defaults for the missing ones. toJson writes all six properties, using helper writers for the
 * numeric ones. Any throwable raised while parsing is rethrown unchanged through sneakyThrow.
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

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptySet;
import unnamed.IntPropertyWriter;
import unnamed.LongPropertyWriter;

/**
 * GeneratedJsonAdapter for {@link CategoryStickerCategoryData}.
 */
public final class CategoryStickerCategoryDataJsonAdapter extends JsonAdapter<CategoryStickerCategoryData> {

    /** Base JSON property names used in parsing. */
    public final JsonReader.Options options;

    /** JsonAdapter for id/categoryId */
    public final JsonAdapter<Long> idAdapter;

    /** JsonAdapter for name */
    public final JsonAdapter<String> nameAdapter;

    /** JsonAdapter for isUnlock/isVideoAd */
    public final JsonAdapter<Integer> isUnlockAdapter;

    /** JsonAdapter for stickerList */
    public final JsonAdapter<List<CategoryStickerCategoryData.Sticker>> stickerListAdapter;

    /**
     * Reflective constructor cached after the first parse where id or isVideoAd is absent and
     * reused after that; volatile so a reference stored by one thread is visible to others.
     */
    public volatile Constructor<CategoryStickerCategoryData> constructorRef;

    /** Construct adapter. */
    public CategoryStickerCategoryDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Order here defines the selectName indexes used in fromJson: 0 id, 1 categoryId, 2 name,
        // 3 isUnlock, 4 isVideoAd, 5 stickerList.
        this.options = JsonReader.Options.of("id", "categoryId", "name", "isUnlock", "isVideoAd", "stickerList");
        // One long adapter serves both id and categoryId, and one int adapter serves both isUnlock
        // and isVideoAd.
        this.idAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.nameAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
        this.isUnlockAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "isUnlock");
        // The parameterized List<Sticker> type makes Moshi build a list adapter whose elements go
        // through the adapter it resolves for Sticker.
        this.stickerListAdapter = moshi.adapter(
            Types.newParameterizedType(List.class, CategoryStickerCategoryData.Sticker.class),
            EmptySet.INSTANCE,
            "stickerList");
    }

    @Override
    public CategoryStickerCategoryData fromJson(JsonReader reader) throws IOException {
        // The try covers constructor lookup and invocation as well as parsing, so their checked
        // exceptions reach the caller through sneakyThrow.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // These initial values reach the constructor only when the key is absent, and then the
            // set mask bit tells it to use the declared default instead.
            Long id = 0L;
            Integer isVideoAd = 0;
            reader.beginObject();
            // mask0 starts with every bit set (-1); reading id clears bit 0 and reading isVideoAd
            // clears bit 4, and a bit still set means that property takes its default.
            int mask0 = -1;

            Long categoryId = null;
            Integer isUnlock = null;
            String name = null;
            List<CategoryStickerCategoryData.Sticker> stickerList = null;

            while (reader.hasNext()) {
                int index = reader.selectName(options);
                switch (index) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = idAdapter.fromJson(reader);
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        mask0 = mask0 & (~(1 << 0));
                        break;
                    case 1:
                        categoryId = idAdapter.fromJson(reader);
                        if (categoryId == null) {
                            throw Util.unexpectedNull("categoryId", "categoryId", reader);
                        }
                        break;
                    case 2:
                        name = nameAdapter.fromJson(reader);
                        if (name == null) {
                            throw Util.unexpectedNull("name", "name", reader);
                        }
                        break;
                    case 3:
                        isUnlock = isUnlockAdapter.fromJson(reader);
                        if (isUnlock == null) {
                            throw Util.unexpectedNull("isUnlock", "isUnlock", reader);
                        }
                        break;
                    case 4:
                        isVideoAd = isUnlockAdapter.fromJson(reader);
                        if (isVideoAd == null) {
                            throw Util.unexpectedNull("isVideoAd", "isVideoAd", reader);
                        }
                        mask0 = mask0 & (~(1 << 4));
                        break;
                    case 5:
                        stickerList = stickerListAdapter.fromJson(reader);
                        if (stickerList == null) {
                            throw Util.unexpectedNull("stickerList", "stickerList", reader);
                        }
                        break;
                }
            }
            // After the object ends, mask0 is -18 only when both bits were cleared: -1 with bit 0
            // cleared is -2, and clearing bit 4 (16) as well gives -18; if only id was read it
            // stays -2 and the reflective path runs.
            reader.endObject();
            // -18: both defaulted properties (id and isVideoAd) were present
            if (mask0 == -18) {

                // Required properties have no defaults, so each must be present on either path.
                if (categoryId == null) {
                    throw Util.missingProperty("categoryId", "categoryId", reader);
                }

                if (name == null) {
                    throw Util.missingProperty("name", "name", reader);
                }

                if (isUnlock == null) {
                    throw Util.missingProperty("isUnlock", "isUnlock", reader);
                }

                if (stickerList == null) {
                    throw Util.missingProperty("stickerList", "stickerList", reader);
                }

                return new CategoryStickerCategoryData(
                        id,
                        categoryId,
                        name,
                        isUnlock,
                        isVideoAd,
                        stickerList);
            } else {
                // The volatile field is read once into a local so the null check and the call use
                // the same reference; concurrent first calls may each look it up and store an
                // equivalent constructor.
                Constructor<CategoryStickerCategoryData> localConstructor = constructorRef;
                if (localConstructor == null) {
                    // Parameter types follow the six property values, then an int mask, then the
                    // marker type that selects the defaults-aware constructor.
                    localConstructor = CategoryStickerCategoryData.class.getDeclaredConstructor(
                            Long.TYPE, Long.TYPE, String.class, Integer.TYPE, Integer.TYPE,
                            List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "CategoryStickerCategoryD\u2026his.constructorRef = it }");
                }
                // Slots 0 to 5 hold property values in constructor order, slot 6 the mask and slot
                // 7 the marker, passed as null.
                Object[] result = new Object[8];
                result[0] = id;

                if (categoryId == null) {
                    throw Util.missingProperty("categoryId", "categoryId", reader);
                }
                result[1] = categoryId.longValue();

                if (name == null) {
                    throw Util.missingProperty("name", "name", reader);
                }
                result[2] = name;

                if (isUnlock == null) {
                    throw Util.missingProperty("isUnlock", "isUnlock", reader);
                }
                result[3] = isUnlock.intValue();
                result[4] = isVideoAd;

                if (stickerList == null) {
                    throw Util.missingProperty("stickerList", "stickerList", reader);
                }
                result[5] = stickerList;
                result[6] = mask0;
                result[7] = null;
                // newInstance wraps anything the constructor throws in InvocationTargetException,
                // which is then passed on as is by the catch below.
                Object instance = localConstructor.newInstance(result);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return (CategoryStickerCategoryData) instance;
            }
        } catch (Throwable thrown) {
            // Rethrowing through the generic helper lets checked exceptions such as
            // NoSuchMethodException leave a method that declares only IOException.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, CategoryStickerCategoryData value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("id");
        // Each helper takes a value, its adapter, the writer and the name of the following
        // property; categoryId, name, isVideoAd and stickerList are not written by this method
        // before their values.
        LongPropertyWriter.writeIdAndName(value.id, idAdapter, writer, "categoryId");
        LongPropertyWriter.writeIdAndName(value.categoryId, idAdapter, writer, "name");
        nameAdapter.toJson(writer, value.name);
        writer.name("isUnlock");
        IntPropertyWriter.writeNamedInt(value.isUnlock, isUnlockAdapter, writer, "isVideoAd");
        IntPropertyWriter.writeNamedInt(value.isVideoAd, isUnlockAdapter, writer, "stickerList");
        stickerListAdapter.toJson(writer, value.stickerList);
        writer.endObject();
    }

    @Override
    public String toString() {
        String str = "GeneratedJsonAdapter(CategoryStickerCategoryData)";
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).\u2026builderAction).toString()");
        return str;
    }

    /** Rethrows any throwable without wrapping it, checked or not. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown without wrapping; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
