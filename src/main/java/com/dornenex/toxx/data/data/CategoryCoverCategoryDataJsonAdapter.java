/*
 * Converts CategoryCoverCategoryData to and from a six-key JSON object. Its coverList holds nested
 * Cover values, handled by whatever adapter Moshi supplies for that list type. toJson writes the
 * keys in a fixed order and refuses a null value. fromJson reads keys in any order, skips unknown
 * ones and rejects JSON null for all six. id and isVideoAd each own a mask bit and may be absent;
 * the other four are required. With both optional keys present the public constructor runs
 * directly; otherwise a cached reflective constructor gets the values plus the mask so the class
 * fills in its defaults.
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

import kotlin.collections.EmptySet;
import unnamed.IntWriteHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MoshiWriteHelper;
import com.squareup.moshi.internal.Util;

public final class CategoryCoverCategoryDataJsonAdapter extends JsonAdapter {
    /**
     * Reflective constructor taking the six fields, an int mask and a marker argument. It is found
     * on first use and cached; a race only repeats the lookup of the same constructor.
     */
    public volatile Constructor<CategoryCoverCategoryData> constructorRef;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonReader.Options options;
    /**
     * Resolved from the Moshi instance for List of Cover, so how each Cover is read or written
     * depends on the adapter that instance provides.
     */
    public final JsonAdapter<List<CategoryCoverCategoryData.Cover>> listAdapter;
    public final JsonAdapter<String> stringAdapter;

    public CategoryCoverCategoryDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index order here must stay in step with the case numbers in fromJson, because selectName
        // returns the position of the matched name.
        JsonReader.Options of = JsonReader.Options.of("id", "categoryId", "preview", "isUnlock", "isVideoAd", "coverList");
        this.options = of;
        JsonAdapter<Long> adapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.longAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, EmptySet.INSTANCE, "preview");
        this.stringAdapter = adapter2;
        JsonAdapter<Integer> adapter3 = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "isUnlock");
        this.intAdapter = adapter3;
        JsonAdapter<List<CategoryCoverCategoryData.Cover>> adapter4 = moshi.adapter(Types.newParameterizedType(List.class, CategoryCoverCategoryData.Cover.class), EmptySet.INSTANCE, "coverList");
        this.listAdapter = adapter4;
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(CategoryCoverCategoryData)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(CategoryCoverCategoryData)";
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        CategoryCoverCategoryData categoryCoverCategoryData = (CategoryCoverCategoryData) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is refused with NullPointerException instead of being written as JSON null.
        if (categoryCoverCategoryData != null) {
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // The helper gets "categoryId", the key after id, and each following helper likewise
            // gets the key after its own value. No separate name call precedes those keys.
            MoshiWriteHelper.writeIdAndName(categoryCoverCategoryData.id, this.longAdapter, jsonWriter, "categoryId");
            MoshiWriteHelper.writeIdAndName(categoryCoverCategoryData.categoryId, this.longAdapter, jsonWriter, "preview");
            this.stringAdapter.toJson(jsonWriter, categoryCoverCategoryData.preview);
            jsonWriter.name("isUnlock");
            IntWriteHelper.writeIntAndName(categoryCoverCategoryData.isUnlock, this.intAdapter, jsonWriter, "isVideoAd");
            IntWriteHelper.writeIntAndName(categoryCoverCategoryData.isVideoAd, this.intAdapter, jsonWriter, "coverList");
            this.listAdapter.toJson(jsonWriter, categoryCoverCategoryData.coverList);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            // Seeds of 0 for id and isVideoAd keep those primitive slots non-null in the
            // reflective call. The mask bits decide whether the class uses them or its own
            // defaults.
            Long l = 0L;
            Integer num = 0;
            jsonReader.beginObject();
            Integer num2 = null;
            String str = null;
            Long l2 = null;
            List<CategoryCoverCategoryData.Cover> list = null;
            // Every bit starts set; only bit 0 (id) and bit 4 (isVideoAd) are ever cleared.
            int i = -1;
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        // Unknown keys are skipped along with their value. continue moves on to
                        // the next key, as break would, and a repeated key overwrites the earlier
                        // value.
                        continue;
                    case 0:
                        l = (Long) this.longAdapter.fromJson(jsonReader);
                        if (l == null) {
                            throw Util.unexpectedNull("id", "id", jsonReader);
                        }
                        // Clears bit 0 (-1 & -2 = -2) to record that id was read.
                        i &= -2;
                        continue;
                    case 1:
                        l2 = (Long) this.longAdapter.fromJson(jsonReader);
                        if (l2 == null) {
                            throw Util.unexpectedNull("categoryId", "categoryId", jsonReader);
                        }
                        continue;
                    case 2:
                        str = (String) this.stringAdapter.fromJson(jsonReader);
                        if (str == null) {
                            throw Util.unexpectedNull("preview", "preview", jsonReader);
                        }
                        continue;
                    case 3:
                        num2 = (Integer) this.intAdapter.fromJson(jsonReader);
                        if (num2 == null) {
                            throw Util.unexpectedNull("isUnlock", "isUnlock", jsonReader);
                        }
                        continue;
                    case 4:
                        num = (Integer) this.intAdapter.fromJson(jsonReader);
                        if (num == null) {
                            throw Util.unexpectedNull("isVideoAd", "isVideoAd", jsonReader);
                        }
                        // Clears bit 4, isVideoAd's constructor position; -17 is all ones except
                        // the bit worth 16.
                        i &= -17;
                        continue;
                    case 5:
                        list = (List<CategoryCoverCategoryData.Cover>) this.listAdapter.fromJson(jsonReader);
                        if (list == null) {
                            throw Util.unexpectedNull("coverList", "coverList", jsonReader);
                        }
                        continue;
                    default:
                        continue;
                }
            }
            jsonReader.endObject();
            // -18 is -1 with the bits worth 1 and 16 cleared, so both optional keys were read. For
            // example, an object without isVideoAd leaves i at -2 and takes the reflective branch.
            if (i == -18) {
                long longValue = l.longValue();
                // Required fields have no mask bit, so leaving one out fails in both branches.
                if (l2 == null) {
                    throw Util.missingProperty("categoryId", "categoryId", jsonReader);
                }
                long longValue2 = l2.longValue();
                if (str == null) {
                    throw Util.missingProperty("preview", "preview", jsonReader);
                }
                if (num2 == null) {
                    throw Util.missingProperty("isUnlock", "isUnlock", jsonReader);
                }
                int intValue = num2.intValue();
                // num needs no check: it started at 0 and was null-checked if it was read.
                int intValue2 = num.intValue();
                if (list == null) {
                    throw Util.missingProperty("coverList", "coverList", jsonReader);
                }
                return new CategoryCoverCategoryData(longValue, longValue2, str, intValue, intValue2, list);
            } else {
                Constructor<CategoryCoverCategoryData> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameter list is the six field types in order, then the int mask and
                    // the marker type. A mismatch with the class surfaces as
                    // NoSuchMethodException.
                    constructor = CategoryCoverCategoryData.class.getDeclaredConstructor(new Class[]{Long.TYPE, Long.TYPE, String.class, Integer.TYPE, Integer.TYPE, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "CategoryCoverCategoryDat\u2026his.constructorRef = it }");
                }
                Object[] objArr = new Object[8];
                objArr[0] = l;
                if (l2 == null) {
                    throw Util.missingProperty("categoryId", "categoryId", jsonReader);
                }
                objArr[1] = l2;
                if (str == null) {
                    throw Util.missingProperty("preview", "preview", jsonReader);
                }
                objArr[2] = str;
                if (num2 == null) {
                    throw Util.missingProperty("isUnlock", "isUnlock", jsonReader);
                }
                objArr[3] = num2;
                // num is still 0 when isVideoAd was absent; bit 4 set in the mask makes the
                // class's default win.
                objArr[4] = num;
                if (list == null) {
                    throw Util.missingProperty("coverList", "coverList", jsonReader);
                }
                objArr[5] = list;
                // The mask goes in as is, for example -2 when only isVideoAd was missing.
                objArr[6] = Integer.valueOf(i);
                objArr[7] = null;
                CategoryCoverCategoryData newInstance = constructor.newInstance(objArr);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return newInstance;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from reflection, such as InvocationTargetException, reach the
            // caller unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
