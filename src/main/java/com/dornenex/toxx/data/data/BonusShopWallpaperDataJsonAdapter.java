/*
 * Converts BonusShopWallpaperData to and from a JSON object with seven keys, sharing one long, one
 * string and one int adapter across the matching fields. toJson writes the keys in a fixed order
 * and refuses a null value. fromJson reads keys in any order, skips unknown ones and rejects JSON
 * null for every field. Every field except id must be present, and a one-bit mask records whether
 * id was seen. When id was read, the public constructor runs directly; otherwise a cached
 * reflective constructor receives the values plus the mask, so the class supplies its own id.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;
import unnamed.IntValueWriter;
import unnamed.IntWriteHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MoshiWriteHelper;
import unnamed.ReaderHelper;
import com.squareup.moshi.internal.Util;

public final class BonusShopWallpaperDataJsonAdapter extends JsonAdapter {
    /**
     * Reflective constructor taking the seven field values, an int mask and a marker argument. It
     * is looked up on first use and cached; two threads may each do the lookup, but both get the
     * same constructor.
     */
    public volatile Constructor<BonusShopWallpaperData> constructorRef;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Long> longAdapter;
    /**
     * The order of these names fixes the indices selectName returns, and the cases in fromJson
     * match them one by one. Reordering the names without renumbering the cases would route values
     * into the wrong fields.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public BonusShopWallpaperDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("id", "wallPaperId", "thumb", "image", "goldProductId", "goldPrice", "isUnlock");
        this.options = of;
        // Built for the primitive long type and used for id, wallPaperId and goldProductId alike.
        JsonAdapter<Long> adapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.longAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, EmptySet.INSTANCE, "thumb");
        this.stringAdapter = adapter2;
        JsonAdapter<Integer> adapter3 = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "goldPrice");
        this.intAdapter = adapter3;
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(BonusShopWallpaperData)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(BonusShopWallpaperData)";
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        BonusShopWallpaperData bonusShopWallpaperData = (BonusShopWallpaperData) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is refused with NullPointerException instead of being written as JSON null.
        if (bonusShopWallpaperData != null) {
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // No name call precedes the wallPaperId or thumb values. Each key is instead handed to
            // the helper call before it, so every helper here gets the key that follows its own
            // value.
            MoshiWriteHelper.writeIdAndName(bonusShopWallpaperData.id, this.longAdapter, jsonWriter, "wallPaperId");
            MoshiWriteHelper.writeIdAndName(bonusShopWallpaperData.wallPaperId, this.longAdapter, jsonWriter, "thumb");
            this.stringAdapter.toJson(jsonWriter, bonusShopWallpaperData.thumb);
            jsonWriter.name("image");
            this.stringAdapter.toJson(jsonWriter, bonusShopWallpaperData.image);
            jsonWriter.name("goldProductId");
            MoshiWriteHelper.writeIdAndName(bonusShopWallpaperData.goldProductId, this.longAdapter, jsonWriter, "goldPrice");
            IntWriteHelper.writeIntAndName(bonusShopWallpaperData.goldPrice, this.intAdapter, jsonWriter, "isUnlock");
            IntValueWriter.write(bonusShopWallpaperData.isUnlock, this.intAdapter, jsonWriter);
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        try {
            // Its result becomes the starting id value, which is kept only when the object has no
            // id key. The reflective branch passes it on with mask bit 0 still set.
            Long l2 = ReaderHelper.checkAndBegin(jsonReader, "reader", 0L);
            // Every bit starts set, and a bit is cleared when the field at that constructor
            // position is read. Only id, at bit 0, ever has its bit cleared.
            int i = -1;
            Integer num = null;
            Long l3 = null;
            Long l4 = null;
            Integer num2 = null;
            String str3 = null;
            String str4 = null;
            while (jsonReader.hasNext()) {
                // Names not in options give -1, and the key and its value are skipped. If a key
                // appears twice, the later value overwrites the earlier one.
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        l2 = (Long) this.longAdapter.fromJson(jsonReader);
                        if (l2 == null) {
                            // JSON null is rejected even for id, which may be absent altogether.
                            throw Util.unexpectedNull("id", "id", jsonReader);
                        }
                        // Clears bit 0 (-1 & -2 = -2) to mark id as read.
                        i &= -2;
                        break;
                    case 1:
                        l3 = (Long) this.longAdapter.fromJson(jsonReader);
                        if (l3 == null) {
                            throw Util.unexpectedNull("wallPaperId", "wallPaperId", jsonReader);
                        }
                        break;
                    case 2:
                        str3 = (String) this.stringAdapter.fromJson(jsonReader);
                        if (str3 == null) {
                            throw Util.unexpectedNull("thumb", "thumb", jsonReader);
                        }
                        break;
                    case 3:
                        str4 = (String) this.stringAdapter.fromJson(jsonReader);
                        if (str4 == null) {
                            throw Util.unexpectedNull("image", "image", jsonReader);
                        }
                        break;
                    case 4:
                        l4 = (Long) this.longAdapter.fromJson(jsonReader);
                        if (l4 == null) {
                            throw Util.unexpectedNull("goldProductId", "goldProductId", jsonReader);
                        }
                        break;
                    case 5:
                        num2 = (Integer) this.intAdapter.fromJson(jsonReader);
                        if (num2 == null) {
                            throw Util.unexpectedNull("goldPrice", "goldPrice", jsonReader);
                        }
                        break;
                    case 6:
                        num = (Integer) this.intAdapter.fromJson(jsonReader);
                        if (num == null) {
                            throw Util.unexpectedNull("isUnlock", "isUnlock", jsonReader);
                        }
                        break;
                    default:
                        break;
                }
            }
            jsonReader.endObject();
            // -2 means id was read, so every value is known and the plain constructor can be used.
            // For example, an object that has all keys except id leaves i at -1 and takes the
            // reflective branch.
            if (i == -2) {
                long longValue = l2.longValue();
                // Fields other than id have no mask bit, so if they are absent the read fails in
                // both branches.
                if (l3 == null) {
                    throw Util.missingProperty("wallPaperId", "wallPaperId", jsonReader);
                }
                long longValue2 = l3.longValue();
                if (str3 == null) {
                    throw Util.missingProperty("thumb", "thumb", jsonReader);
                }
                if (str4 == null) {
                    throw Util.missingProperty("image", "image", jsonReader);
                }
                if (l4 == null) {
                    throw Util.missingProperty("goldProductId", "goldProductId", jsonReader);
                }
                long longValue3 = l4.longValue();
                if (num2 == null) {
                    throw Util.missingProperty("goldPrice", "goldPrice", jsonReader);
                }
                int intValue = num2.intValue();
                if (num == null) {
                    throw Util.missingProperty("isUnlock", "isUnlock", jsonReader);
                }
                return new BonusShopWallpaperData(longValue, longValue2, str3, str4, longValue3, intValue, num.intValue());
            } else {
                Constructor<BonusShopWallpaperData> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameter list is the seven field types in constructor order, then the
                    // int mask and the marker type. If it does not match the class,
                    // NoSuchMethodException reaches the caller through the catch below.
                    constructor = BonusShopWallpaperData.class.getDeclaredConstructor(new Class[]{Long.TYPE, Long.TYPE, String.class, String.class, Long.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "BonusShopWallpaperData::\u2026his.constructorRef = it }");
                }
                // Slots 0 to 6 hold the fields in constructor order, slot 7 holds the mask and
                // slot 8 holds null for the marker.
                Object[] objArr = new Object[9];
                // When id was absent, l2 still holds the seeded value. With bit 0 set in the mask,
                // the Kotlin default-argument convention has the class compute id itself.
                objArr[0] = l2;
                if (l3 == null) {
                    throw Util.missingProperty("wallPaperId", "wallPaperId", jsonReader);
                }
                objArr[1] = l3;
                if (str3 == null) {
                    throw Util.missingProperty("thumb", "thumb", jsonReader);
                }
                objArr[2] = str3;
                if (str4 == null) {
                    throw Util.missingProperty("image", "image", jsonReader);
                }
                objArr[3] = str4;
                if (l4 == null) {
                    throw Util.missingProperty("goldProductId", "goldProductId", jsonReader);
                }
                objArr[4] = l4;
                if (num2 == null) {
                    throw Util.missingProperty("goldPrice", "goldPrice", jsonReader);
                }
                objArr[5] = num2;
                if (num == null) {
                    throw Util.missingProperty("isUnlock", "isUnlock", jsonReader);
                }
                objArr[6] = num;
                // The mask is passed as is, for example -1 when id was missing, so bit 0 is set.
                objArr[7] = Integer.valueOf(i);
                objArr[8] = null;
                BonusShopWallpaperData newInstance = constructor.newInstance(objArr);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return newInstance;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the reflective calls, such as NoSuchMethodException or
            // InvocationTargetException, reach the caller unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
