/*
 * Converts a text-font entry between JSON and NoteTextFontData across six keys: id, fontId,
 * preview, url, isUnlock and isVideoAd. Only id has a default: ReadStartHelper seeds it with 0,
 * and a one-bit mask records whether it was read, while the other five keys must appear with
 * non-null values. With id read, the six-argument constructor is called directly. Otherwise a
 * synthetic default-argument constructor is found by reflection, cached in constructorRef and
 * given the mask. Each adapter is shared by properties of the same type, and toJson relies on
 * write helpers that emit the following key and, at the end, close the object.
 */
package com.dornenex.toxx.data.data;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import unnamed.IntEndWriteHelper;
import unnamed.IntWriteHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MoshiWriteHelper;
import unnamed.ReadStartHelper;
import com.squareup.moshi.internal.Util;

public final class NoteTextFontDataJsonAdapter extends JsonAdapter<NoteTextFontData> {
    public volatile Constructor<NoteTextFontData> constructorRef;

    /**
     * Primitive long adapter used for both id and fontId.
     */
    public final JsonAdapter<Long> idAdapter;

    /**
     * Primitive int adapter used for both isUnlock and isVideoAd.
     */
    public final JsonAdapter<Integer> isUnlockAdapter;

    public final JsonReader.Options options;

    /**
     * String adapter used for both preview and url.
     */
    public final JsonAdapter<String> previewAdapter;

    public NoteTextFontDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns these positions, 0 for id through 5 for isVideoAd, which the switch
        // below matches.
        this.options = JsonReader.Options.of("id", "fontId", "preview", "url", "isUnlock", "isVideoAd");
        this.idAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.previewAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "preview");
        this.isUnlockAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "isUnlock");
    }

    @Override
    public NoteTextFontData fromJson(JsonReader reader) throws IOException {
        try {
            NoteTextFontData noteTextFontData;
            // checks the reader, begins the object and yields the default id
            Long id = ReadStartHelper.start(reader, "reader", 0L);
            // each bit is cleared once the matching defaulted property has been read
            int mask = -1;
            Long fontId = null;
            String preview = null;
            String url = null;
            Integer isUnlock = null;
            Integer isVideoAd = null;
            while (reader.hasNext()) {
                // Unknown keys are skipped together with their values, so the next hasNext and
                // selectName see the following key.
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        id = this.idAdapter.fromJson(reader);
                        // A JSON null is an error even for id; only an absent id leads to its
                        // default.
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        // Only id touches the mask, so after the loop the mask is either -1 or -2.
                        mask &= -2;
                        continue;
                    case 1:

                        // fontId is read with the id adapter but has no default, so it never
                        // changes the mask.
                        fontId = this.idAdapter.fromJson(reader);
                        if (fontId == null) {
                            throw Util.unexpectedNull("fontId", "fontId", reader);
                        }
                        continue;
                    case 2:
                        if ((preview = this.previewAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("preview", "preview", reader);
                        }
                        continue;

                    case 3:
                        if ((url = this.previewAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("url", "url", reader);
                        }
                        continue;
                    case 4:
                        isUnlock = this.isUnlockAdapter.fromJson(reader);
                        if (isUnlock == null) {
                            throw Util.unexpectedNull("isUnlock", "isUnlock", reader);
                        }
                        continue;

                    case 5:
                        isVideoAd = this.isUnlockAdapter.fromJson(reader);
                        if (isVideoAd == null) {
                            throw Util.unexpectedNull("isVideoAd", "isVideoAd", reader);
                        }
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            // -2 means id was read. Missing required keys are reported in declaration order, so an
            // object lacking both url and isVideoAd fails on url.
            if (mask == -2) {
                // id was seeded non-null and only replaced by checked non-null values, so unboxing
                // cannot throw here.
                long longValue = id;
                if (fontId == null) {
                    throw Util.missingProperty("fontId", "fontId", reader);
                }
                long fontIdValue = fontId;
                if (preview == null) {
                    throw Util.missingProperty("preview", "preview", reader);
                }
                if (url == null) {
                    throw Util.missingProperty("url", "url", reader);
                }
                if (isUnlock == null) {
                    throw Util.missingProperty("isUnlock", "isUnlock", reader);
                }
                int intValue = isUnlock;
                if (isVideoAd == null) {
                    throw Util.missingProperty("isVideoAd", "isVideoAd", reader);
                }
                int isVideoAdValue = isVideoAd;
                noteTextFontData = new NoteTextFontData(longValue, fontIdValue, preview, url, intValue, isVideoAdValue);
            }
            else {
                Constructor<NoteTextFontData> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameters are the six properties, then the int mask and the marker
                    // class, which is the shape of Kotlin's default-argument constructor.
                    constructor = NoteTextFontData.class.getDeclaredConstructor(Long.TYPE, Long.TYPE, String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "NoteTextFontData::class.\u2026his.constructorRef = it }");
                }
                Object[] args = new Object[8];
                // id is the 0L placeholder on this branch; the still-set bit 0 makes the
                // constructor replace it with id's declared default.
                args[0] = id;
                if (fontId == null) {
                    throw Util.missingProperty("fontId", "fontId", reader);
                }
                // Reboxed as Long because Constructor.newInstance takes Object arguments and
                // unboxes them to the long parameter.
                args[1] = Long.valueOf(fontId.longValue());
                if (preview == null) {
                    throw Util.missingProperty("preview", "preview", reader);
                }
                args[2] = preview;
                if (url == null) {
                    throw Util.missingProperty("url", "url", reader);
                }
                args[3] = url;
                if (isUnlock == null) {
                    throw Util.missingProperty("isUnlock", "isUnlock", reader);
                }
                args[4] = isUnlock;
                if (isVideoAd == null) {
                    throw Util.missingProperty("isVideoAd", "isVideoAd", reader);
                }
                args[5] = isVideoAd;
                // The mask and the null marker fill the final two of the eight slots.
                args[6] = mask;
                args[7] = null;
                Object newInstance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                noteTextFontData = (NoteTextFontData) newInstance;
            }
            return noteTextFontData;
        } catch (Throwable thrown) {
            // Reader errors and reflective lookup or invocation errors all leave through rethrow
            // without being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, NoteTextFontData value) throws IOException {
        NoteTextFontData data = value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        JsonAdapter<Long> adapter = this.idAdapter;
        // The helper writes the id value and then the key fontId; no other line writes that key
        // before fontId's value.
        MoshiWriteHelper.writeLong(data.id, adapter, writer, "fontId");
        JsonAdapter<Long> fontIdAdapter = this.idAdapter;
        MoshiWriteHelper.writeLong(data.fontId, fontIdAdapter, writer, "preview");
        this.previewAdapter.toJson(writer, data.preview);
        writer.name("url");
        this.previewAdapter.toJson(writer, data.url);
        writer.name("isUnlock");
        // Writes isUnlock and then the key isVideoAd, whose value the closing helper supplies.
        IntWriteHelper.writeInt(data.isUnlock, this.isUnlockAdapter, writer, "isVideoAd");
        // writes the last value and closes the object
        IntEndWriteHelper.writeIntAndEnd(data.isVideoAd, this.isUnlockAdapter, writer);
    }

    @Override
    public String toString() {
        // 38 equals the length of the resulting text, so the builder never grows.
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("NoteTextFontData");
        sb.append(')');
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return text;
    }

    // rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
