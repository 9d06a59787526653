/*
 * Converts FontData to and from a JSON object with seven named fields through Moshi. The
 * constructor builds the name options and the per-type delegate adapters that fromJson and toJson
 * share. fromJson reads fields in any order and skips unknown names. It tracks in a bit mask
 * whether id and isVideoAd, the two fields with defaults, were seen. With both seen it calls the
 * public constructor; otherwise it looks up the default-argument constructor once, caches it, and
 * passes it the mask. Null values raise unexpectedNull and absent required fields raise
 * missingProperty.
 */
package com.dornenex.toxx.data.data;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.MoshiIntEndHelper;
import unnamed.MoshiIntWriteHelper;
import unnamed.MoshiWriteHelper;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

public final class FontDataJsonAdapter extends JsonAdapter<FontData> {
    /**
     * Index order here fixes the case numbers in fromJson, from 0 for id to 6 for isVideoAd, so
     * reordering the names requires renumbering the switch.
     */
    public final JsonReader.Options options;

    /**
     * Shared by id and fontId; Moshi uses the name argument for error reporting.
     */
    public final JsonAdapter<Long> longAdapter;

    /**
     * Shared by fontName, fontFilename and url.
     */
    public final JsonAdapter<String> stringAdapter;

    /**
     * Shared by isUnlock and isVideoAd.
     */
    public final JsonAdapter<Integer> intAdapter;

    /**
     * Filled on the first fromJson call that lacks id or isVideoAd and reused afterwards. It is
     * volatile so a reference stored by one thread is seen by others, while a race only repeats
     * the same lookup.
     */
    public volatile Constructor<FontData> constructorRef;

    public FontDataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options =
                JsonReader.Options.of("id", "fontId", "fontName", "fontFilename", "url", "isUnlock", "isVideoAd");
        this.longAdapter = moshi.adapter(long.class, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "fontName");
        this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "isUnlock");
    }

    @Override
    public FontData fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // id and isVideoAd start at placeholder 0 values and are passed as they are to the
            // mask constructor, which replaces them wherever their mask bit is still set.
            Long id = 0L;
            Integer isVideoAd = 0;
            reader.beginObject();
            // Bit mask of defaulted parameters not yet read, starting with every bit set; bit 0
            // stands for id and bit 6 for isVideoAd, matching their constructor positions.
            int i = -1;
            Long fontId = null;
            String fontName = null;
            String fontFilename = null;
            String url = null;
            Integer isUnlock = null;
            while (reader.hasNext()) {
                // Duplicate keys are accepted, and a later value overwrites an earlier one.
                switch (reader.selectName(this.options)) {
                    case -1:
                        // selectName returns -1 for names outside options; both the name and the
                        // value must be skipped to leave the reader at the next property.
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        id = this.longAdapter.fromJson(reader);
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        // Marks id as present, e.g. -1 becomes -2.
                        i &= ~1;
                        continue;
                    case 1:
                        fontId = this.longAdapter.fromJson(reader);
                        if (fontId == null) {
                            throw Util.unexpectedNull("fontId", "fontId", reader);
                        }
                        continue;
                    case 2:
                        fontName = this.stringAdapter.fromJson(reader);
                        if (fontName == null) {
                            throw Util.unexpectedNull("fontName", "fontName", reader);
                        }
                        continue;
                    case 3:
                        fontFilename = this.stringAdapter.fromJson(reader);
                        if (fontFilename == null) {
                            throw Util.unexpectedNull("fontFilename", "fontFilename", reader);
                        }
                        continue;
                    case 4:
                        url = this.stringAdapter.fromJson(reader);
                        if (url == null) {
                            throw Util.unexpectedNull("url", "url", reader);
                        }
                        continue;
                    case 5:
                        isUnlock = this.intAdapter.fromJson(reader);
                        if (isUnlock == null) {
                            throw Util.unexpectedNull("isUnlock", "isUnlock", reader);
                        }
                        continue;
                    case 6:
                        isVideoAd = this.intAdapter.fromJson(reader);
                        if (isVideoAd == null) {
                            throw Util.unexpectedNull("isVideoAd", "isVideoAd", reader);
                        }
                        // Clears bit 6 (value 64), e.g. -2 becomes -66 when id was read first.
                        i &= ~64;
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            // -66 is -1 with bits 0 and 6 cleared, meaning both id and isVideoAd appeared. No
            // defaults are needed, so the public constructor is called directly after each
            // required field is checked.
            if (i == -66) {
                if (fontId == null) {
                    throw Util.missingProperty("fontId", "fontId", reader);
                }
                long longValue = fontId.longValue();
                if (fontName == null) {
                    throw Util.missingProperty("fontName", "fontName", reader);
                }
                if (fontFilename == null) {
                    throw Util.missingProperty("fontFilename", "fontFilename", reader);
                }
                if (url == null) {
                    throw Util.missingProperty("url", "url", reader);
                }
                if (isUnlock != null) {
                    return new FontData(id.longValue(), longValue, fontName, fontFilename, url,
                            isUnlock.intValue(), isVideoAd.intValue());
                }
                throw Util.missingProperty("isUnlock", "isUnlock", reader);
            }
            // Reached when id or isVideoAd was absent, e.g. only isVideoAd absent leaves i at -65.
            Constructor<FontData> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                Class cls = Long.TYPE;
                // This constructor takes the seven fields plus the mask and a Util.DEFAULT_CONSTRUCTOR_MARKER marker. It
                // receives the mask so that unread parameters can fall back to their defaults.
                localConstructor = FontData.class.getDeclaredConstructor(cls, cls, String.class, String.class,
                        String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                // Kotlin null check on the reflection result; the string is only the failure
                // message.
                Intrinsics.checkNotNullExpressionValue(localConstructor, "FontData::class.java.get…his.constructorRef = it }");
            }
            // Required fields are checked after the constructor lookup, so an absent field still
            // throws missingProperty, but only once the constructor is cached.
            if (fontId == null) {
                throw Util.missingProperty("fontId", "fontId", reader);
            }
            if (fontName == null) {
                throw Util.missingProperty("fontName", "fontName", reader);
            }
            if (fontFilename == null) {
                throw Util.missingProperty("fontFilename", "fontFilename", reader);
            }
            if (url == null) {
                throw Util.missingProperty("url", "url", reader);
            }
            if (isUnlock == null) {
                throw Util.missingProperty("isUnlock", "isUnlock", reader);
            }
            // The trailing null fills the marker parameter; the mask tells the constructor which
            // of id and isVideoAd to replace with defaults.
            Object newInstance = localConstructor.newInstance(id, fontId, fontName, fontFilename, url, isUnlock,
                    isVideoAd, Integer.valueOf(i), null);
            Intrinsics.checkNotNullExpressionValue(newInstance,
                    "localConstructor.newInst…torMarker */ null\n      )");
            return (FontData) newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, FontData value_) throws IOException {
        FontData fontData = value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected; callers wanting null output must wrap the adapter with
        // nullSafe(), as the message says.
        Objects.requireNonNull(fontData, "value_ was null! Wrap in .nullSafe() to write nullable " + "values.");
        writer.beginObject();
        writer.name("id");
        // Each helper call receives a value and the name of the field written after it, so names
        // and values stay paired in the order id, fontId, fontName.
        MoshiWriteHelper.writeIdAndName(fontData.id, this.longAdapter, writer, "fontId");
        MoshiWriteHelper.writeIdAndName(fontData.fontId, this.longAdapter, writer, "fontName");
        this.stringAdapter.toJson(writer, fontData.fontName);
        writer.name("fontFilename");
        this.stringAdapter.toJson(writer, fontData.fontFilename);
        writer.name("url");
        this.stringAdapter.toJson(writer, fontData.url);
        writer.name("isUnlock");
        MoshiIntWriteHelper.writeValueAndName(fontData.isUnlock, this.intAdapter, writer, "isVideoAd");
        // isVideoAd is the last field, and this helper is given no further name.
        MoshiIntEndHelper.writeValueAndEnd(fontData.isVideoAd, this.intAdapter, writer);
    }

    @Override
    public String toString() {
        // Capacity 32 covers the 30-character result.
        StringBuilder sb = new StringBuilder(32);
        sb.append("GeneratedJsonAdapter(");
        sb.append("FontData");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
