/*
 * Converts CategoryConfigData to and from a JSON object with fifteen keys. toJson writes every key
 * in a fixed order and refuses a null value. fromJson reads keys in any order into locals and
 * skips unknown ones. Six fields (name, diaries, coverId, coverCategoryId, coverImageUrl, color)
 * must be present. Each of the other nine owns one bit of an int mask, which is cleared when its
 * key is read. If all nine bits are cleared, the public constructor runs directly. Otherwise a
 * cached reflective constructor receives the values plus the mask, and the class supplies its
 * defaults for the keys that were absent.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Set;

import kotlin.collections.EmptySet;
import unnamed.IntWriteHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MoshiWriteHelper;
import com.squareup.moshi.internal.Util;

public final class CategoryConfigDataJsonAdapter extends JsonAdapter {
    /**
     * Reflective constructor taking the fifteen fields, an int mask and a marker argument. It is
     * looked up on first use and cached; two threads may both look it up, but they get the same
     * constructor.
     */
    public volatile Constructor<CategoryConfigData> constructorRef;
    public final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Adapter for a set of boxed longs, used only for diaries.
     */
    public final JsonAdapter<Set<Long>> setAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Built for the boxed Long class rather than the primitive, so a JSON null for serverId reads
     * back as null instead of failing.
     */
    public final JsonAdapter<Long> nullableLongAdapter;
    /**
     * Same String type as stringAdapter. The only difference is that results read through it are
     * never null-checked, so serverImageUrl accepts JSON null.
     */
    public final JsonAdapter<String> nullableStringAdapter;

    public CategoryConfigDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The position of each name is the index selectName returns and the case number below that
        // handles it. Changing this order without renumbering the cases would mix up the fields.
        JsonReader.Options of = JsonReader.Options.of("name", "diaries", "coverId", "type", "coverCategoryId", "coverImageUrl", "color", "view", "order", "usingSticker", "serverId", "serverImageUrl", "requireSync", "requireSyncImage", "requireSyncDiaries");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
        this.stringAdapter = adapter;
        JsonAdapter<Set<Long>> adapter2 = moshi.adapter(Types.newParameterizedType(Set.class, Long.class), EmptySet.INSTANCE, "diaries");
        this.setAdapter = adapter2;
        JsonAdapter<Long> adapter3 = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "coverId");
        this.longAdapter = adapter3;
        JsonAdapter<Integer> adapter4 = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "type");
        this.intAdapter = adapter4;
        JsonAdapter<Boolean> adapter5 = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "usingSticker");
        this.booleanAdapter = adapter5;
        JsonAdapter<Long> adapter6 = moshi.adapter(Long.class, EmptySet.INSTANCE, "serverId");
        this.nullableLongAdapter = adapter6;
        JsonAdapter<String> adapter7 = moshi.adapter(String.class, EmptySet.INSTANCE, "serverImageUrl");
        this.nullableStringAdapter = adapter7;
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(CategoryConfigData)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(CategoryConfigData)";
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        CategoryConfigData categoryConfigData = (CategoryConfigData) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is refused with NullPointerException instead of being written as JSON null.
        if (categoryConfigData != null) {
            jsonWriter.beginObject();
            jsonWriter.name("name");
            this.stringAdapter.toJson(jsonWriter, categoryConfigData.name);
            jsonWriter.name("diaries");
            this.setAdapter.toJson(jsonWriter, categoryConfigData.diaries);
            jsonWriter.name("coverId");
            // Keys from type through usingSticker are never written with a name call of their own.
            // Each helper call here is handed the key that follows its value, for example "type"
            // here, then "coverCategoryId" in the next call.
            MoshiWriteHelper.writeIdAndName(categoryConfigData.coverId, this.longAdapter, jsonWriter, "type");
            IntWriteHelper.writeIntAndName(categoryConfigData.type, this.intAdapter, jsonWriter, "coverCategoryId");
            MoshiWriteHelper.writeIdAndName(categoryConfigData.coverCategoryId, this.longAdapter, jsonWriter, "coverImageUrl");
            this.stringAdapter.toJson(jsonWriter, categoryConfigData.coverImageUrl);
            jsonWriter.name("color");
            IntWriteHelper.writeIntAndName(categoryConfigData.color, this.intAdapter, jsonWriter, "view");
            IntWriteHelper.writeIntAndName(categoryConfigData.view, this.intAdapter, jsonWriter, "order");
            IntWriteHelper.writeIntAndName(categoryConfigData.order, this.intAdapter, jsonWriter, "usingSticker");
            this.booleanAdapter.toJson(jsonWriter, categoryConfigData.usingSticker);
            jsonWriter.name("serverId");
            this.nullableLongAdapter.toJson(jsonWriter, categoryConfigData.serverId);
            jsonWriter.name("serverImageUrl");
            this.nullableStringAdapter.toJson(jsonWriter, categoryConfigData.serverImageUrl);
            jsonWriter.name("requireSync");
            this.booleanAdapter.toJson(jsonWriter, categoryConfigData.requireSync);
            jsonWriter.name("requireSyncImage");
            this.booleanAdapter.toJson(jsonWriter, categoryConfigData.requireSyncImage);
            jsonWriter.name("requireSyncDiaries");
            this.booleanAdapter.toJson(jsonWriter, categoryConfigData.requireSyncDiaries);
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            // Seeds for the defaulted fields: 0 for type, view and order, and false for the four
            // booleans. They keep every primitive slot non-null in the reflective call, since
            // Constructor.newInstance cannot unbox null. When a key is absent, its mask bit stays
            // set and the class uses its own default.
            Integer num4 = 0;
            Boolean bool = Boolean.FALSE;
            jsonReader.beginObject();
            Integer num3 = num4;
            Boolean bool2 = bool;
            Boolean bool4 = bool2;
            Boolean bool3 = bool4;
            // Starts with all bits set, one bit per constructor position. Only the nine defaulted
            // positions (3, and 7 to 14) are ever cleared.
            int i = -1;
            Long l2 = null;
            String str2 = null;
            Set<Long> set = null;
            Long l3 = null;
            Integer num5 = null;
            String str4 = null;
            Long l = null;
            String str3 = null;
            Integer num6 = num3;
            while (jsonReader.hasNext()) {
                // Unknown names give -1 and are skipped with their value. If a key appears twice,
                // the later value overwrites the earlier one.
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        str2 = (String) this.stringAdapter.fromJson(jsonReader);
                        if (str2 == null) {
                            throw Util.unexpectedNull("name", "name", jsonReader);
                        }
                        break;
                    case 1:
                        set = (Set<Long>) this.setAdapter.fromJson(jsonReader);
                        if (set == null) {
                            throw Util.unexpectedNull("diaries", "diaries", jsonReader);
                        }
                        break;
                    case 2:
                        l2 = (Long) this.longAdapter.fromJson(jsonReader);
                        if (l2 == null) {
                            throw Util.unexpectedNull("coverId", "coverId", jsonReader);
                        }
                        break;
                    case 3:
                        num4 = (Integer) this.intAdapter.fromJson(jsonReader);
                        // An explicit JSON null is rejected even for fields that may be left out.
                        if (num4 == null) {
                            throw Util.unexpectedNull("type", "type", jsonReader);
                        }
                        // Clears bit 3, type's constructor position; -9 is all ones except the bit
                        // worth 8.
                        i &= -9;
                        break;
                    case 4:
                        l3 = (Long) this.longAdapter.fromJson(jsonReader);
                        if (l3 == null) {
                            throw Util.unexpectedNull("coverCategoryId", "coverCategoryId", jsonReader);
                        }
                        break;
                    case 5:
                        str4 = (String) this.stringAdapter.fromJson(jsonReader);
                        if (str4 == null) {
                            throw Util.unexpectedNull("coverImageUrl", "coverImageUrl", jsonReader);
                        }
                        break;
                    case 6:
                        num5 = (Integer) this.intAdapter.fromJson(jsonReader);
                        if (num5 == null) {
                            throw Util.unexpectedNull("color", "color", jsonReader);
                        }
                        break;
                    case 7:
                        num6 = (Integer) this.intAdapter.fromJson(jsonReader);
                        if (num6 == null) {
                            throw Util.unexpectedNull("view", "view", jsonReader);
                        }
                        // Clears bit 7 (128) for view. order, usingSticker and the later fields
                        // clear bits 8 to 14 in the same way.
                        i &= -129;
                        break;
                    case 8:
                        num3 = (Integer) this.intAdapter.fromJson(jsonReader);
                        if (num3 == null) {
                            throw Util.unexpectedNull("order", "order", jsonReader);
                        }
                        i &= -257;
                        break;
                    case 9:
                        bool3 = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (bool3 == null) {
                            throw Util.unexpectedNull("usingSticker", "usingSticker", jsonReader);
                        }
                        i &= -513;
                        break;
                    case 10:
                        // There is no null check, so serverId may be JSON null. Reading it still
                        // clears bit 10, so an explicit null replaces the class default, while a
                        // missing key keeps that default.
                        l = (Long) this.nullableLongAdapter.fromJson(jsonReader);
                        i &= -1025;
                        break;
                    case 11:
                        // Works like serverId, at bit 11: an explicit null is kept and overrides
                        // the default.
                        str3 = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        i &= -2049;
                        break;
                    case 12:
                        bool4 = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (bool4 == null) {
                            throw Util.unexpectedNull("requireSync", "requireSync", jsonReader);
                        }
                        i &= -4097;
                        break;
                    case 13:
                        bool2 = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (bool2 == null) {
                            throw Util.unexpectedNull("requireSyncImage", "requireSyncImage", jsonReader);
                        }
                        i &= -8193;
                        break;
                    case 14:
                        bool = (Boolean) this.booleanAdapter.fromJson(jsonReader);
                        if (bool == null) {
                            throw Util.unexpectedNull("requireSyncDiaries", "requireSyncDiaries", jsonReader);
                        }
                        i &= -16385;
                        break;
                    default:
                        break;
                }
            }
            jsonReader.endObject();
            // -32649 is -1 with bits 3 and 7 through 14 cleared (8 + 128 + 256 + 512 + 1024 + 2048
            // + 4096 + 8192 + 16384 = 32648), so all nine defaulted keys were present. If only
            // order is missing, i stays at -32393 and the reflective branch runs.
            if (i == -32649) {
                // Required fields have no mask bit, and their absence fails the read in both
                // branches.
                if (str2 == null) {
                    throw Util.missingProperty("name", "name", jsonReader);
                }
                if (set == null) {
                    throw Util.missingProperty("diaries", "diaries", jsonReader);
                }
                if (l2 == null) {
                    throw Util.missingProperty("coverId", "coverId", jsonReader);
                }
                long longValue = l2.longValue();
                // num4 and the other defaulted locals need no null check here: each started
                // non-null and was null-checked if it was read. serverId and serverImageUrl go in
                // as nullable values.
                int intValue = num4.intValue();
                if (l3 == null) {
                    throw Util.missingProperty("coverCategoryId", "coverCategoryId", jsonReader);
                }
                long longValue2 = l3.longValue();
                if (str4 == null) {
                    throw Util.missingProperty("coverImageUrl", "coverImageUrl", jsonReader);
                }
                if (num5 == null) {
                    throw Util.missingProperty("color", "color", jsonReader);
                }
                int intValue1 = num5.intValue();
                int intValue2 = num6.intValue();
                int intValue3 = num3.intValue();
                boolean booleanValue = bool3.booleanValue();
                return new CategoryConfigData(str2, set, longValue, intValue, longValue2, str4, intValue1, intValue2, intValue3, booleanValue, l, str3, bool4.booleanValue(), bool2.booleanValue(), bool.booleanValue());
            } else {
                Constructor<CategoryConfigData> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameter list is the fifteen field types in order, then the int mask
                    // and the marker type. serverId uses the boxed Long class to match its
                    // nullable parameter.
                    constructor = CategoryConfigData.class.getDeclaredConstructor(new Class[]{String.class, Set.class, Long.TYPE, Integer.TYPE, Long.TYPE, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Long.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "CategoryConfigData::clas\u2026his.constructorRef = it }");
                }
                // Slots 0 to 14 hold the fields, slot 15 holds the mask and slot 16 holds null for
                // the marker.
                Object[] objArr = new Object[17];
                if (str2 == null) {
                    throw Util.missingProperty("name", "name", jsonReader);
                }
                objArr[0] = str2;
                if (set == null) {
                    throw Util.missingProperty("diaries", "diaries", jsonReader);
                }
                objArr[1] = set;
                if (l2 == null) {
                    throw Util.missingProperty("coverId", "coverId", jsonReader);
                }
                objArr[2] = l2;
                // num4 is still 0 when type was absent; with bit 3 set in the mask, the class's
                // default is used instead.
                objArr[3] = num4;
                if (l3 == null) {
                    throw Util.missingProperty("coverCategoryId", "coverCategoryId", jsonReader);
                }
                objArr[4] = l3;
                if (str4 == null) {
                    throw Util.missingProperty("coverImageUrl", "coverImageUrl", jsonReader);
                }
                objArr[5] = str4;
                if (num5 == null) {
                    throw Util.missingProperty("color", "color", jsonReader);
                }
                objArr[6] = num5;
                objArr[7] = num6;
                objArr[8] = num3;
                objArr[9] = bool3;
                objArr[10] = l;
                objArr[11] = str3;
                objArr[12] = bool4;
                objArr[13] = bool2;
                objArr[14] = bool;
                // The mask goes in unchanged, for example -32393 with bit 8 set when only order
                // was missing.
                objArr[15] = Integer.valueOf(i);
                objArr[16] = null;
                CategoryConfigData newInstance = constructor.newInstance(objArr);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return newInstance;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the reflective lookup and construction reach the caller
            // unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
