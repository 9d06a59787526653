/*
 * Converts NoteBrushData objects to and from JSON objects with Moshi. The constructor gets long,
 * int and string adapters from Moshi once and builds a name table whose positions 0 to 10 match
 * the switch cases in fromJson. fromJson gathers each named value and checks that every required
 * field arrived. It then builds the object directly when id was supplied, or through the
 * default-argument constructor, cached after its first reflective lookup, when id was absent.
 * categoryId is not a constructor argument, so it is set on the finished object. toJson writes the
 * fields back in the table's name order.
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
import unnamed.IntWriteHelper;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MoshiReadHelper;
import com.squareup.moshi.internal.Util;
import unnamed.MoshiWriteHelper;
import unnamed.TrailingLongWriteHelper;

public final class NoteBrushDataJsonAdapter extends JsonAdapter {

    /**
     * Cached handle to the default-argument constructor. It is volatile so a handle stored by one
     * thread is visible to others; if two threads race, both simply perform the same lookup.
     */
    public volatile Constructor<NoteBrushData> constructorRef;
    /**
     * The order of these names fixes the index that selectName returns ("id" is 0, "categoryId" is
     * 10), so it must stay in step with the switch cases in fromJson.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;
    
    public NoteBrushDataJsonAdapter(Moshi moshi) {
        super();
        Class longType = Long.TYPE;
        EmptySet noAnnotations = EmptySet.INSTANCE;
        // One long adapter serves id, brushId and categoryId, one int adapter serves all five int
        // fields, and one string adapter serves preview, url and repTuy.
        this.longAdapter = moshi.adapter(longType, noAnnotations, "id");
        this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "brushType");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "preview");
        this.options = JsonReader.Options.of("id", "brushId", "brushType", "preview", "lineType", "isSupportColor", "url", "isUnlock", "isVideoAd", "repTuy", "categoryId");
    }
    
    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(NoteBrushData)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(NoteBrushData)";
    }
    
    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            String str;
            // id starts at 0L so it always holds a value. That placeholder is only passed on the
            // reflective path, where the mask tells the constructor to use its own default
            // instead.
            Long id = MoshiReadHelper.readDefaultLong(reader, "reader", 0L);
            // Bit mask of constructor parameters still at their default; -2 means "id" was read.
            int i = -1;
            // Every other field starts as null, so a null after the loop means its name never
            // appeared in the JSON.
            Long brushId = null;
            Integer brushType = null;
            String preview = null;
            Integer lineType = null;
            Integer supportColor = null;
            String url = null;
            Integer unlocked = null;
            Integer videoAd = null;
            String repTuy = null;
            Long categoryId = null;
            // Names are matched in any order; a name that repeats overwrites the value read
            // earlier.
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // An unknown name is skipped together with its value, so extra JSON fields are
                    // ignored rather than rejected.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = this.longAdapter.fromJson(reader);
                        // An explicit JSON null for id throws instead of falling back to the
                        // default, the same as for every other field here.
                        if (id != null) {
                            // Clears bit 0: -1 & -2 = -2, which marks id as supplied.
                            i &= -2;
                            break;
                        } else {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                    case 1:
                        brushId = this.longAdapter.fromJson(reader);
                        if (brushId == null) {
                            throw Util.unexpectedNull("brushId", "brushId", reader);
                        }
                        
                        break;
                    case 2:
                        brushType = this.intAdapter.fromJson(reader);
                        if (brushType == null) {
                            throw Util.unexpectedNull("brushType", "brushType", reader);
                        }
                        
                        break;
                    case 3:
                        preview = this.stringAdapter.fromJson(reader);
                        if (preview == null) {
                            throw Util.unexpectedNull("preview", "preview", reader);
                        }
                        
                        break;
                    case 4:
                        lineType = this.intAdapter.fromJson(reader);
                        if (lineType == null) {
                            throw Util.unexpectedNull("lineType", "lineType", reader);
                        }
                        
                        break;
                    case 5:
                        supportColor = this.intAdapter.fromJson(reader);
                        if (supportColor == null) {
                            throw Util.unexpectedNull("isSupportColor", "isSupportColor", reader);
                        }
                        
                        break;
                    case 6:
                        url = this.stringAdapter.fromJson(reader);
                        if (url == null) {
                            throw Util.unexpectedNull("url", "url", reader);
                        }
                        
                        break;
                    case 7:
                        unlocked = this.intAdapter.fromJson(reader);
                        if (unlocked == null) {
                            throw Util.unexpectedNull("isUnlock", "isUnlock", reader);
                        }
                        
                        break;
                    case 8:
                        videoAd = this.intAdapter.fromJson(reader);
                        if (videoAd == null) {
                            throw Util.unexpectedNull("isVideoAd", "isVideoAd", reader);
                        }
                        
                        break;
                    case 9:
                        repTuy = this.stringAdapter.fromJson(reader);
                        if (repTuy == null) {
                            throw Util.unexpectedNull("repTuy", "repTuy", reader);
                        }
                        
                        break;
                    case 10:
                        // categoryId is read like the other longs, but it is only applied after
                        // the object is built.
                        categoryId = this.longAdapter.fromJson(reader);
                        if (categoryId == null) {
                            throw Util.unexpectedNull("categoryId", "categoryId", reader);
                        }
                        
                        break;
                }
            }
            reader.endObject();
            // Mask -2 means every defaulted parameter (only id) was read, so the plain constructor
            // is used. Required fields are checked in order from brushId to repTuy, and the first
            // missing one raises missingProperty.
            if (i == -2) {
                long longValue = id.longValue();
                if (brushId != null) {
                    long longValue2 = brushId.longValue();
                    if (brushType != null) {
                        int intValue = brushType.intValue();
                        if (preview != null) {
                            if (lineType != null) {
                                int intValue2 = lineType.intValue();
                                if (supportColor != null) {
                                    int intValue3 = supportColor.intValue();
                                    if (url != null) {
                                        if (unlocked != null) {
                                            int intValue4 = unlocked.intValue();
                                            if (videoAd != null) {
                                                int intValue5 = videoAd.intValue();
                                                if (repTuy != null) {
                                                    NoteBrushData noteBrushData = new NoteBrushData(longValue, longValue2, intValue, preview, intValue2, intValue3, url, intValue4, intValue5, repTuy);
                                                    // If the JSON had no categoryId, the object keeps
                                                    // the value its constructor gave categoryId.
                                                    noteBrushData.categoryId = categoryId == null ? noteBrushData.categoryId : categoryId.longValue();
                                                    return noteBrushData;
                                                }
                                                throw Util.missingProperty("repTuy", "repTuy", reader);
                                            }
                                            throw Util.missingProperty("isVideoAd", "isVideoAd", reader);
                                        }
                                        throw Util.missingProperty("isUnlock", "isUnlock", reader);
                                    }
                                    throw Util.missingProperty("url", "url", reader);
                                }
                                throw Util.missingProperty("isSupportColor", "isSupportColor", reader);
                            }
                            throw Util.missingProperty("lineType", "lineType", reader);
                        }
                        throw Util.missingProperty("preview", "preview", reader);
                    }
                    throw Util.missingProperty("brushType", "brushType", reader);
                }
                throw Util.missingProperty("brushId", "brushId", reader);
            }
            // This path is reached only when id was absent and the mask is still -1.
            Constructor<NoteBrushData> constructor = this.constructorRef;
            if (constructor == null) {
                Class longType = Long.TYPE;
                Class intType = Integer.TYPE;
                // The ten field types followed by an int mask and the marker type select the
                // default-argument constructor rather than the plain one.
                constructor = NoteBrushData.class.getDeclaredConstructor(longType, longType, intType, String.class, intType, intType, String.class, intType, intType, String.class, intType, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "NoteBrushData::class.jav\u2026his.constructorRef = it }");
            }
            // Twelve slots: ten field values, then the mask, then a null for the marker parameter.
            Object[] objArr = new Object[12];
            objArr[0] = id;
            // The required-field checks are repeated here because this branch does not pass
            // through the ones above.
            if (brushId == null) {
                throw Util.missingProperty("brushId", "brushId", reader);
            }
            objArr[1] = Long.valueOf(brushId.longValue());
            if (brushType != null) {
                objArr[2] = Integer.valueOf(brushType.intValue());
                if (preview == null) {
                    str = "preview";
                    throw Util.missingProperty(str, str, reader);
                }
                objArr[3] = preview;
                if (lineType != null) {
                    objArr[4] = Integer.valueOf(lineType.intValue());
                    if (supportColor != null) {
                        objArr[5] = Integer.valueOf(supportColor.intValue());
                        if (url != null) {
                            objArr[6] = url;
                            if (unlocked != null) {
                                objArr[7] = Integer.valueOf(unlocked.intValue());
                                if (videoAd != null) {
                                    objArr[8] = Integer.valueOf(videoAd.intValue());
                                    if (repTuy != null) {
                                        objArr[9] = repTuy;
                                        // With mask -1, bit 0 is set, so the constructor ignores
                                        // the 0L in slot 0 and applies id's declared default.
                                        objArr[10] = Integer.valueOf(i);
                                        objArr[11] = null;
                                        NoteBrushData newInstance = constructor.newInstance(objArr);
                                        Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                                        NoteBrushData noteBrushData = newInstance;
                                        noteBrushData.categoryId = categoryId == null ? noteBrushData.categoryId : categoryId.longValue();
                                        return noteBrushData;
                                    }
                                    throw Util.missingProperty("repTuy", "repTuy", reader);
                                }
                                str = "isVideoAd";
                                throw Util.missingProperty(str, str, reader);
                            }
                            str = "isUnlock";
                            throw Util.missingProperty(str, str, reader);
                        }
                        str = "url";
                        throw Util.missingProperty(str, str, reader);
                    }
                    str = "isSupportColor";
                    throw Util.missingProperty(str, str, reader);
                }
                str = "lineType";
                throw Util.missingProperty(str, str, reader);
            }
            str = "brushType";
            throw Util.missingProperty(str, str, reader);
        } catch (Throwable thrown) {
            // Reflection failures and JSON errors both leave through here as they are, without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        NoteBrushData noteBrushData = (NoteBrushData) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(noteBrushData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Each helper is given one field's value together with the name of the field that follows
        // it, so names and values alternate in the same order as the name table, ending with
        // "categoryId".
        writer.name("id");
        MoshiWriteHelper.writeIdAndName(noteBrushData.id, this.longAdapter, writer, "brushId");
        MoshiWriteHelper.writeIdAndName(noteBrushData.brushId, this.longAdapter, writer, "brushType");
        IntWriteHelper.writeValueAndName(noteBrushData.brushType, this.intAdapter, writer, "preview");
        this.stringAdapter.toJson(writer, noteBrushData.preview);
        writer.name("lineType");
        IntWriteHelper.writeValueAndName(noteBrushData.lineType, this.intAdapter, writer, "isSupportColor");
        IntWriteHelper.writeValueAndName(noteBrushData.isSupportColor, this.intAdapter, writer, "url");
        this.stringAdapter.toJson(writer, noteBrushData.url);
        writer.name("isUnlock");
        IntWriteHelper.writeValueAndName(noteBrushData.isUnlock, this.intAdapter, writer, "isVideoAd");
        IntWriteHelper.writeValueAndName(noteBrushData.isVideoAd, this.intAdapter, writer, "repTuy");
        this.stringAdapter.toJson(writer, noteBrushData.repTuy);
        writer.name("categoryId");
        // categoryId is always written, even though fromJson treats it as optional, so reading the
        // output back restores it.
        TrailingLongWriteHelper.writeValue(noteBrushData.categoryId, this.longAdapter, writer);
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write "throw sneakyThrow(...)" so the
        // compiler sees the branch end. The cast to T is unchecked and erased, so the original
        // throwable propagates unchanged.
        throw (T) thrown;
    }
}
