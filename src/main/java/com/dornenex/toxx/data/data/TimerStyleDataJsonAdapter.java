/*
 * Maps TimerStyleData to and from a seven-key JSON object with Moshi. fromJson reads each known
 * key into a local. If both "id" and "isVideoAd" were present, it builds the object with the
 * ordinary constructor; otherwise it uses a defaults constructor found by reflection and cached in
 * a volatile field. It then assigns parentId on the result. The mask tracks only id and isVideoAd;
 * bgId, preview, isUnlock and url are required, and parentId may be absent. toJson writes all
 * seven keys, parentId last.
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
import com.squareup.moshi.internal.Util;
import unnamed.IntWriteHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LongWriteHelper;
import unnamed.MoshiWriteHelper;

public final class TimerStyleDataJsonAdapter extends JsonAdapter {

    /**
     * Index order drives the if-chain in fromJson: 0 id, 1 bgId, 2 preview, 3 isUnlock, 4
     * isVideoAd, 5 url, 6 parentId.
     */
    public final JsonReader.Options options;
    /**
     * Shared by id, bgId and parentId.
     */
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Shared by isUnlock and isVideoAd.
     */
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Lazily cached by fromJson; a race between threads only repeats the lookup.
     */
    public volatile Constructor<TimerStyleData> constructor;

    public TimerStyleDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of(new String[]{"id", "bgId", "preview", "isUnlock", "isVideoAd", "url", "parentId"});
        this.options = options;
        Class longType = Long.TYPE;
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter<Long> adapter = moshi.adapter(longType, emptySet, "id");
        this.longAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, emptySet, "preview");
        this.stringAdapter = adapter2;
        JsonAdapter<Integer> adapter3 = moshi.adapter(Integer.TYPE, emptySet, "isUnlock");
        this.intAdapter = adapter3;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(34);
        sb.append("GeneratedJsonAdapter(");
        sb.append("TimerStyleData");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // id and isVideoAd start non-null at 0, so the later unboxing and argument passing
            // need no null test; their mask bits record whether the keys actually appeared.
            Long id = 0L;
            Integer isVideoAd = 0;
            reader.beginObject();
            int mask = -1;
            Long bgId = null;
            Integer isUnlock = null;
            String preview = null;
            String url = null;
            Long parentId = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                preview = this.stringAdapter.fromJson(reader);
                                if (preview == null) {
                                    throw Util.unexpectedNull("preview", "preview", reader);
                                }
                            } else if (index == 3) {
                                isUnlock = this.intAdapter.fromJson(reader);
                                if (isUnlock == null) {
                                    throw Util.unexpectedNull("isUnlock", "isUnlock", reader);
                                }
                            } else if (index == 4) {
                                isVideoAd = this.intAdapter.fromJson(reader);
                                if (isVideoAd == null) {
                                    throw Util.unexpectedNull("isVideoAd", "isVideoAd", reader);
                                }
                                // Clears bit 4 (value 16), the position of isVideoAd among the
                                // constructor parameters: -1 & -17 = -17.
                                mask &= -17;
                            } else if (index == 5) {
                                url = this.stringAdapter.fromJson(reader);
                                if (url == null) {
                                    throw Util.unexpectedNull("url", "url", reader);
                                }
                            } else if (index == 6) {
                                parentId = this.longAdapter.fromJson(reader);
                                if (parentId == null) {
                                    throw Util.unexpectedNull("parentId", "parentId", reader);
                                }
                            }
                        } else {
                            bgId = this.longAdapter.fromJson(reader);
                            if (bgId == null) {
                                throw Util.unexpectedNull("bgId", "bgId", reader);
                            }
                        }
                    } else {
                        id = this.longAdapter.fromJson(reader);
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        // Clears bit 0; when isVideoAd is also read, the mask becomes -1 & -2 &
                        // -17 = -18.
                        mask &= -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            TimerStyleData data;
            // -18 only when both tracked keys were read; -2 (id only), -17 (isVideoAd only) or -1
            // (neither) takes the reflective path. Required keys are checked in parameter order,
            // so the first missing one is reported.
            if (mask == -18) {
                long idValue = id.longValue();
                if (bgId == null) {
                    throw Util.missingProperty("bgId", "bgId", reader);
                }
                long bgIdValue = bgId.longValue();
                if (preview == null) {
                    throw Util.missingProperty("preview", "preview", reader);
                }
                if (isUnlock == null) {
                    throw Util.missingProperty("isUnlock", "isUnlock", reader);
                }
                int isUnlockValue = isUnlock.intValue();
                // isVideoAd is never null here: it starts at 0, and the case 4 check rejects a
                // null read.
                int isVideoAdValue = isVideoAd.intValue();
                if (url == null) {
                    throw Util.missingProperty("url", "url", reader);
                }
                data = new TimerStyleData(idValue, bgIdValue, preview, isUnlockValue, isVideoAdValue, url);
            } else {
                Constructor<TimerStyleData> localConstructor = this.constructor;
                if (localConstructor == null) {
                    // The six constructor properties in order, then the int mask and the marker
                    // class.
                    Constructor<TimerStyleData> declaredConstructor = TimerStyleData.class.getDeclaredConstructor(new Class[]{Long.TYPE, Long.TYPE, String.class, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructor = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue(declaredConstructor, "TimerStyleData::class.ja…his.constructorRef = it }");
                    localConstructor = declaredConstructor;
                }
                Object[] arguments = new Object[8];
                arguments[0] = id;
                if (bgId == null) {
                    throw Util.missingProperty("bgId", "bgId", reader);
                }
                arguments[1] = Long.valueOf(bgId.longValue());
                if (preview == null) {
                    throw Util.missingProperty("preview", "preview", reader);
                }
                arguments[2] = preview;
                if (isUnlock == null) {
                    throw Util.missingProperty("isUnlock", "isUnlock", reader);
                }
                arguments[3] = Integer.valueOf(isUnlock.intValue());
                // Passed boxed as it stands; while bit 4 is still set, the constructor applies its
                // own default instead.
                arguments[4] = isVideoAd;
                if (url == null) {
                    throw Util.missingProperty("url", "url", reader);
                }
                arguments[5] = url;
                // With id present but isVideoAd absent, for example, this is -2: bit 0 clear, bit
                // 4 set.
                arguments[6] = Integer.valueOf(mask);
                arguments[7] = null;
                Object newInstance = localConstructor.newInstance(arguments);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                data = (TimerStyleData) newInstance;
            }
            // "parentId" is not a constructor parameter; it is set afterwards when present.
            data.parentId = parentId == null ? data.parentId : parentId.longValue();
            return data;
        } catch (Throwable thrown) {
            // Missing-property, null-value and reflection failures all escape unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        TimerStyleData data = (TimerStyleData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        // Each helper gets a value and the following key, so no name() call precedes bgId's,
        // preview's or url's value; keep these calls in this order.
        MoshiWriteHelper.writeIdAndName(data.id, this.longAdapter, writer, "bgId");
        MoshiWriteHelper.writeIdAndName(data.bgId, this.longAdapter, writer, "preview");
        this.stringAdapter.toJson(writer, data.preview);
        writer.name("isUnlock");
        IntWriteHelper.writeValueAndName(data.isUnlock, this.intAdapter, writer, "isVideoAd");
        IntWriteHelper.writeValueAndName(data.isVideoAd, this.intAdapter, writer, "url");
        this.stringAdapter.toJson(writer, data.url);
        writer.name("parentId");
        // parentId is the final entry, and this helper call, which is given no following key, is
        // the method's last step.
        LongWriteHelper.writeValueAndEndObject(data.parentId, this.longAdapter, writer);
    }

    // Rethrows checked exceptions (reflection, I/O) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
