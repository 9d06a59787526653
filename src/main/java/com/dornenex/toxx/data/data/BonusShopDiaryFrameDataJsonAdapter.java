/*
 * Converts between a JSON object and BonusShopDiaryFrameData with Moshi, handling eight keys.
 * fromJson collects values into boxed locals and tracks in a bit mask whether the optional "id"
 * key was read. When every value is present it calls the primary constructor directly. When "id"
 * is absent it reflects on the constructor that takes a default mask and a marker, caches that
 * constructor, and lets it supply the default. toJson writes all eight keys in table order.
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

public final class BonusShopDiaryFrameDataJsonAdapter extends JsonAdapter {
    /**
     * Lazily cached defaults constructor; volatile makes a constructor stored by one thread
     * visible to others, and two threads racing on the first lookup would each store an equal
     * constructor.
     */
    public volatile Constructor<BonusShopDiaryFrameData> constructorRef;
    /**
     * Case numbers in fromJson follow this order: id 0, templateId 1, preview 2, url 3,
     * templateClassifyId 4, goldProductId 5, goldPrice 6, isUnlock 7.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;

    /**
     * The long adapter serves id, templateId, templateClassifyId and goldProductId; the int
     * adapter serves goldPrice and isUnlock; the string adapter serves preview and url.
     */
    public BonusShopDiaryFrameDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "templateId", "preview", "url", "templateClassifyId", "goldProductId", "goldPrice", "isUnlock");
        Class longType = Long.TYPE;
        EmptySet annotations = EmptySet.INSTANCE;
        this.longAdapter = moshi.adapter(longType, annotations, "id");
        this.stringAdapter = moshi.adapter(String.class, annotations, "preview");
        this.intAdapter = moshi.adapter(Integer.TYPE, annotations, "goldPrice");
    }

    /**
     * Returns "GeneratedJsonAdapter(BonusShopDiaryFrameData)".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(44);
        sb.append("GeneratedJsonAdapter(");
        sb.append("BonusShopDiaryFrameData");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    /**
     * Returns a new BonusShopDiaryFrameData built from one JSON object; id is optional, and all
     * other keys are required and must not be JSON null.
     */
    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        // The catch lets checked exceptions from reflection and newInstance leave the method
        // through rethrow unchanged and undeclared.
        try {
            BonusShopDiaryFrameData bonusShopDiaryFrameData;
            // id starts from the value returned here rather than null, and that starting value is
            // what args[0] carries to the defaults constructor when "id" is absent.
            Long id = JsonReaderHelper.beginObject(reader, "reader", 0L);
            // Bit 0 is cleared once "id" is read; while set, the defaults constructor supplies it.
            int mask = -1;
            Long templateId = null;
            Long templateClassifyId = null;
            Long goldProductId = null;
            Integer isUnlock = null;
            String preview = null;
            String url = null;
            Integer goldPrice = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown keys are skipped with their whole value, nested content included.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = this.longAdapter.fromJson(reader);
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        // -2 has every bit set except bit 0, so after this line the mask is -2; a
                        // repeated "id" key leaves it at -2.
                        mask &= -2;
                        break;
                    case 1:
                        templateId = this.longAdapter.fromJson(reader);
                        if (templateId == null) {
                            throw Util.unexpectedNull("templateId", "templateId", reader);
                        }
                        break;
                    case 2:
                        preview = this.stringAdapter.fromJson(reader);
                        if (preview == null) {
                            throw Util.unexpectedNull("preview", "preview", reader);
                        }
                        break;
                    case 3:
                        url = this.stringAdapter.fromJson(reader);
                        if (url == null) {
                            throw Util.unexpectedNull("url", "url", reader);
                        }
                        break;
                    case 4:
                        templateClassifyId = this.longAdapter.fromJson(reader);
                        if (templateClassifyId == null) {
                            throw Util.unexpectedNull("templateClassifyId", "templateClassifyId", reader);
                        }
                        break;
                    case 5:
                        goldProductId = this.longAdapter.fromJson(reader);
                        if (goldProductId == null) {
                            throw Util.unexpectedNull("goldProductId", "goldProductId", reader);
                        }
                        break;
                    case 6:
                        goldPrice = this.intAdapter.fromJson(reader);
                        if (goldPrice == null) {
                            throw Util.unexpectedNull("goldPrice", "goldPrice", reader);
                        }
                        break;
                    case 7:
                        isUnlock = this.intAdapter.fromJson(reader);
                        if (isUnlock == null) {
                            throw Util.unexpectedNull("isUnlock", "isUnlock", reader);
                        }
                        break;
                }
            }
            reader.endObject();
            // A mask of -2 means "id" was read, so no defaults are needed and the primary
            // constructor can be called directly; -1 means "id" is absent and the reflective path
            // runs.
            if (mask == -2) {
                // Safe to unbox here because the mask is -2 only after the id null check has
                // passed.
                long idValue = id.longValue();
                if (templateId == null) {
                    throw Util.missingProperty("templateId", "templateId", reader);
                }
                long templateIdValue = templateId.longValue();
                if (preview == null) {
                    throw Util.missingProperty("preview", "preview", reader);
                }
                if (url == null) {
                    throw Util.missingProperty("url", "url", reader);
                }
                if (templateClassifyId == null) {
                    throw Util.missingProperty("templateClassifyId", "templateClassifyId", reader);
                }
                long templateClassifyIdValue = templateClassifyId.longValue();
                if (goldProductId == null) {
                    throw Util.missingProperty("goldProductId", "goldProductId", reader);
                }
                long goldProductIdValue = goldProductId.longValue();
                if (goldPrice == null) {
                    throw Util.missingProperty("goldPrice", "goldPrice", reader);
                }
                int goldPriceValue = goldPrice.intValue();
                if (isUnlock == null) {
                    throw Util.missingProperty("isUnlock", "isUnlock", reader);
                }
                // Direct construction: no reflection, and no mask or marker arguments.
                bonusShopDiaryFrameData = new BonusShopDiaryFrameData(idValue, templateIdValue, preview, url, templateClassifyIdValue, goldProductIdValue, goldPriceValue, isUnlock.intValue());
            } else {
                // Read the volatile field once into a local so the rest of the method uses one
                // consistent constructor.
                Constructor<BonusShopDiaryFrameData> constructor = this.constructorRef;
                if (constructor == null) {
                    Class longType = Long.TYPE;
                    // The signature is the eight field types followed by an int mask and the
                    // marker class, ten parameters in all, matching the ten-element args array
                    // below.
                    constructor = BonusShopDiaryFrameData.class.getDeclaredConstructor(longType, longType, String.class, String.class, longType, longType, Integer.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "BonusShopDiaryFrameData:…his.constructorRef = it }");
                }
                // The first eight slots follow constructor order; required fields still throw
                // missingProperty here even on this path.
                Object[] args = new Object[10];
                // When "id" is absent this still holds the starting value, which the constructor
                // ignores in favour of its default because bit 0 is set.
                args[0] = id;
                if (templateId == null) {
                    throw Util.missingProperty("templateId", "templateId", reader);
                }
                args[1] = Long.valueOf(templateId.longValue());
                if (preview == null) {
                    throw Util.missingProperty("preview", "preview", reader);
                }
                args[2] = preview;
                if (url == null) {
                    throw Util.missingProperty("url", "url", reader);
                }
                args[3] = url;
                if (templateClassifyId == null) {
                    throw Util.missingProperty("templateClassifyId", "templateClassifyId", reader);
                }
                args[4] = Long.valueOf(templateClassifyId.longValue());
                if (goldProductId == null) {
                    throw Util.missingProperty("goldProductId", "goldProductId", reader);
                }
                args[5] = Long.valueOf(goldProductId.longValue());
                if (goldPrice == null) {
                    throw Util.missingProperty("goldPrice", "goldPrice", reader);
                }
                args[6] = Integer.valueOf(goldPrice.intValue());
                if (isUnlock == null) {
                    throw Util.missingProperty("isUnlock", "isUnlock", reader);
                }
                args[7] = Integer.valueOf(isUnlock.intValue());
                // The mask goes in slot 8; with "id" absent it is -1, and bit 0 tells the
                // constructor to use the default for the first parameter.
                args[8] = mask;
                // The marker parameter only tells this constructor apart from others, so null is
                // passed.
                args[9] = null;
                // newInstance can throw reflective checked exceptions, which the surrounding catch
                // passes to rethrow.
                BonusShopDiaryFrameData instance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
                bonusShopDiaryFrameData = instance;
            }
            return bonusShopDiaryFrameData;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Writes a non-null BonusShopDiaryFrameData as one object with all eight keys, including id,
     * so output always carries the id even when input omitted it.
     */
    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        BonusShopDiaryFrameData bonusShopDiaryFrameData = (BonusShopDiaryFrameData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(bonusShopDiaryFrameData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        // Each helper is given the next key name, here templateId, whose value the following call
        // writes; keep the name and value order in step.
        MoshiWriteHelper.writeIdAndName(bonusShopDiaryFrameData.id, this.longAdapter, writer, "templateId");
        MoshiWriteHelper.writeIdAndName(bonusShopDiaryFrameData.templateId, this.longAdapter, writer, "preview");
        // String values are written directly, and the next key is named explicitly on the
        // following line.
        this.stringAdapter.toJson(writer, bonusShopDiaryFrameData.preview);
        writer.name("url");
        this.stringAdapter.toJson(writer, bonusShopDiaryFrameData.url);
        writer.name("templateClassifyId");
        MoshiWriteHelper.writeIdAndName(bonusShopDiaryFrameData.templateClassifyId, this.longAdapter, writer, "goldProductId");
        MoshiWriteHelper.writeIdAndName(bonusShopDiaryFrameData.goldProductId, this.longAdapter, writer, "goldPrice");
        IntWriteHelper.writeValueAndName(bonusShopDiaryFrameData.goldPrice, this.intAdapter, writer, "isUnlock");
        IntEndWriteHelper.writeLastValue(bonusShopDiaryFrameData.isUnlock, this.intAdapter, writer);
    }

    // Rethrows checked reflection and I/O exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
