/*
 * Converts between a JSON object and BonusShopNoteBackgroundData with Moshi, covering six keys. On
 * reading, the optional "id" is tracked in a bit mask. When "id" was read, the primary constructor
 * builds the object directly. Otherwise the cached defaults constructor is found by reflection and
 * called with the mask so that it fills in id. toJson writes all six keys back in table order
 * using the same three adapters.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import unnamed.IntEndWriteHelper;
import unnamed.IntWriteHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JsonReaderHelper;
import com.squareup.moshi.internal.Util;
import unnamed.MoshiWriteHelper;

public final class BonusShopNoteBackgroundDataJsonAdapter extends JsonAdapter {
    /**
     * Cached on first use of the reflective path; volatile publishes the cached constructor to
     * other threads.
     */
    public volatile Constructor<BonusShopNoteBackgroundData> constructorRef;
    /**
     * Name table indices: id 0, backgroundId 1, thumb 2, goldProductId 3, goldPrice 4, isUnlock 5.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;

    /**
     * Long adapter is used for id, backgroundId and goldProductId, the string adapter for thumb,
     * and the int adapter for goldPrice and isUnlock.
     */
    public BonusShopNoteBackgroundDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "backgroundId", "thumb", "goldProductId", "goldPrice", "isUnlock");
        Class longType = Long.TYPE;
        EmptySet annotations = EmptySet.INSTANCE;
        this.longAdapter = moshi.adapter(longType, annotations, "id");
        this.stringAdapter = moshi.adapter(String.class, annotations, "thumb");
        this.intAdapter = moshi.adapter(Integer.TYPE, annotations, "goldPrice");
    }

    /**
     * Returns "GeneratedJsonAdapter(BonusShopNoteBackgroundData)".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(52);
        sb.append("GeneratedJsonAdapter(");
        sb.append("BonusShopNoteBackgroundData");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    /**
     * Reads one JSON object; backgroundId, thumb, goldProductId, goldPrice and isUnlock are
     * required and non-null, and id may be omitted.
     */
    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            // The starting id value is not null, so with "id" absent it is still a usable args[0]
            // for the defaults constructor.
            Long id = JsonReaderHelper.beginObject(reader, "reader", 0L);
            // Bit 0 is cleared once "id" is read; while set, the defaults constructor supplies it.
            int mask = -1;
            Long backgroundId = null;
            Long goldProductId = null;
            Integer goldPrice = null;
            Integer isUnlock = null;
            String thumb = null;
            while (reader.hasNext()) {
                // -1 from selectName means a key outside the table, handled by skipping both name
                // and value.
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    id = this.longAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    // Clearing bit 0 turns -1 into -2, which is the exact value tested after the
                    // loop.
                    mask &= -2;
                } else if (index == 1) {
                    backgroundId = this.longAdapter.fromJson(reader);
                    if (backgroundId == null) {
                        throw Util.unexpectedNull("backgroundId", "backgroundId", reader);
                    }
                } else if (index == 2) {
                    thumb = this.stringAdapter.fromJson(reader);
                    if (thumb == null) {
                        throw Util.unexpectedNull("thumb", "thumb", reader);
                    }
                } else if (index == 3) {
                    goldProductId = this.longAdapter.fromJson(reader);
                    if (goldProductId == null) {
                        throw Util.unexpectedNull("goldProductId", "goldProductId", reader);
                    }
                } else if (index == 4) {
                    goldPrice = this.intAdapter.fromJson(reader);
                    if (goldPrice == null) {
                        throw Util.unexpectedNull("goldPrice", "goldPrice", reader);
                    }
                } else if (index == 5) {
                    isUnlock = this.intAdapter.fromJson(reader);
                    if (isUnlock == null) {
                        throw Util.unexpectedNull("isUnlock", "isUnlock", reader);
                    }
                }
            }
            reader.endObject();
            // Only the mask value -2 takes the direct path; any other value means "id" was not
            // read.
            if (mask == -2) {
                long idValue = id.longValue();
                if (backgroundId == null) {
                    throw Util.missingProperty("backgroundId", "backgroundId", reader);
                }
                long backgroundIdValue = backgroundId.longValue();
                if (thumb == null) {
                    throw Util.missingProperty("thumb", "thumb", reader);
                }
                if (goldProductId == null) {
                    throw Util.missingProperty("goldProductId", "goldProductId", reader);
                }
                long goldProductIdValue = goldProductId.longValue();
                if (goldPrice == null) {
                    throw Util.missingProperty("goldPrice", "goldPrice", reader);
                }
                int goldPriceValue = goldPrice.intValue();
                if (isUnlock != null) {
                    // Every field was present, so the object is built without reflection.
                    return new BonusShopNoteBackgroundData(idValue, backgroundIdValue, thumb, goldProductIdValue, goldPriceValue, isUnlock.intValue());
                }
                throw Util.missingProperty("isUnlock", "isUnlock", reader);
            }
            // Reached only when "id" was absent; the constructor is looked up once and reused on
            // later calls.
            Constructor<BonusShopNoteBackgroundData> constructor = this.constructorRef;
            if (constructor == null) {
                Class longType = Long.TYPE;
                // Seven value parameters are followed by the int mask and the marker type, which
                // makes eight parameters and matches args below.
                constructor = BonusShopNoteBackgroundData.class.getDeclaredConstructor(longType, longType, String.class, longType, Integer.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "BonusShopNoteBackgroundD…his.constructorRef = it }");
            }
            // Required fields are still checked one by one while filling the array, so a missing
            // key throws missingProperty here just as on the direct path.
            Object[] args = new Object[8];
            args[0] = id;
            if (backgroundId == null) {
                throw Util.missingProperty("backgroundId", "backgroundId", reader);
            }
            args[1] = Long.valueOf(backgroundId.longValue());
            if (thumb == null) {
                throw Util.missingProperty("thumb", "thumb", reader);
            }
            args[2] = thumb;
            if (goldProductId == null) {
                throw Util.missingProperty("goldProductId", "goldProductId", reader);
            }
            args[3] = Long.valueOf(goldProductId.longValue());
            if (goldPrice == null) {
                throw Util.missingProperty("goldPrice", "goldPrice", reader);
            }
            args[4] = Integer.valueOf(goldPrice.intValue());
            if (isUnlock == null) {
                throw Util.missingProperty("isUnlock", "isUnlock", reader);
            }
            args[5] = Integer.valueOf(isUnlock.intValue());
            // Here the mask is -1, so bit 0 is set and the constructor replaces args[0] with its
            // default id.
            args[6] = mask;
            args[7] = null;
            // Reflective exceptions raised by newInstance reach the catch below.
            BonusShopNoteBackgroundData instance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
            return instance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Casts and then rejects null; use nullSafe() on this adapter to write JSON null.
     */
    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        BonusShopNoteBackgroundData bonusShopNoteBackgroundData = (BonusShopNoteBackgroundData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(bonusShopNoteBackgroundData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        MoshiWriteHelper.writeIdAndName(bonusShopNoteBackgroundData.id, this.longAdapter, writer, "backgroundId");
        // The key passed to each helper belongs to the value written by the next statement, so
        // thumb's value follows on the next line.
        MoshiWriteHelper.writeIdAndName(bonusShopNoteBackgroundData.backgroundId, this.longAdapter, writer, "thumb");
        this.stringAdapter.toJson(writer, bonusShopNoteBackgroundData.thumb);
        writer.name("goldProductId");
        MoshiWriteHelper.writeIdAndName(bonusShopNoteBackgroundData.goldProductId, this.longAdapter, writer, "goldPrice");
        IntWriteHelper.writeValueAndName(bonusShopNoteBackgroundData.goldPrice, this.intAdapter, writer, "isUnlock");
        IntEndWriteHelper.writeLastValue(bonusShopNoteBackgroundData.isUnlock, this.intAdapter, writer);
    }

    // Rethrows checked reflection and I/O exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
