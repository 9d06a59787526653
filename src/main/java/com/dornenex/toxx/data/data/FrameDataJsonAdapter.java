/*
 * Converts FrameData to and from a JSON object of eight fields, including a nested list of
 * FrameItemData handled by Moshi's adapter for List<FrameItemData>. fromJson uses a mask to track
 * whether id and isVideoAd, the fields with defaults, were read. With both present it calls the
 * seven-argument constructor; otherwise it uses a cached reflective constructor that receives the
 * mask. parentId is not a constructor argument: whichever path built the object, parentId is
 * assigned afterwards, and only when the JSON contained it. toJson writes all eight fields, with
 * parentId last.
 */
package com.dornenex.toxx.data.data;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import unnamed.MoshiIntWriteHelper;
import unnamed.MoshiLongEndHelper;
import unnamed.MoshiWriteHelper;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

public final class FrameDataJsonAdapter extends JsonAdapter<FrameData> {
    /**
     * Index order sets the switch cases: 0 is id, 5 is isVideoAd, 6 is templateList and 7 is
     * parentId.
     */
    public final JsonReader.Options options;

    /**
     * Shared by id, categoryId and parentId.
     */
    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<String> stringAdapter;

    /**
     * Shared by tpType, isUnlock and isVideoAd.
     */
    public final JsonAdapter<Integer> intAdapter;

    /**
     * Built from a parameterized List<FrameItemData> type so that Moshi resolves the element
     * adapter.
     */
    public final JsonAdapter<List<FrameItemData>> listAdapter;

    /**
     * Reflective constructor, cached after the first call that lacks id or isVideoAd.
     */
    public volatile Constructor<FrameData> constructorRef;

    public FrameDataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "categoryId", "preview", "tpType", "isUnlock", "isVideoAd",
                "templateList", "parentId");
        this.longAdapter = moshi.adapter(long.class, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "preview");
        this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "tpType");
        this.listAdapter = moshi.adapter(Types.newParameterizedType(List.class, FrameItemData.class), EmptySet.INSTANCE,
                "templateList");
    }

    @Override
    public FrameData fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            Long id = 0L;
            Integer isVideoAd = 0;
            reader.beginObject();
            // Mask of defaulted parameters still unread: bit 0 is id and bit 5 (32) is isVideoAd,
            // matching their parameter positions 0 and 5.
            int i = -1;
            Long categoryId = null;
            String preview = null;
            Integer tpType = null;
            Integer isUnlock = null;
            List<FrameItemData> templateList = null;
            // parentId stays null when absent, and it is never reported as a missing property.
            Long parentId = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        id = this.longAdapter.fromJson(reader);
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        // Clears bit 0, e.g. -1 becomes -2.
                        i &= ~1;
                        continue;
                    case 1:
                        categoryId = this.longAdapter.fromJson(reader);
                        if (categoryId == null) {
                            throw Util.unexpectedNull("categoryId", "categoryId", reader);
                        }
                        continue;
                    case 2:
                        preview = this.stringAdapter.fromJson(reader);
                        if (preview == null) {
                            throw Util.unexpectedNull("preview", "preview", reader);
                        }
                        continue;
                    case 3:
                        tpType = this.intAdapter.fromJson(reader);
                        if (tpType == null) {
                            throw Util.unexpectedNull("tpType", "tpType", reader);
                        }
                        continue;
                    case 4:
                        isUnlock = this.intAdapter.fromJson(reader);
                        if (isUnlock == null) {
                            throw Util.unexpectedNull("isUnlock", "isUnlock", reader);
                        }
                        continue;
                    case 5:
                        isVideoAd = this.intAdapter.fromJson(reader);
                        if (isVideoAd == null) {
                            throw Util.unexpectedNull("isVideoAd", "isVideoAd", reader);
                        }
                        // Clears bit 5, e.g. -2 becomes -34 when id was read first.
                        i &= ~32;
                        continue;
                    case 6:
                        templateList = this.listAdapter.fromJson(reader);
                        if (templateList == null) {
                            throw Util.unexpectedNull("templateList", "templateList", reader);
                        }
                        continue;
                    case 7:
                        parentId = this.longAdapter.fromJson(reader);
                        if (parentId == null) {
                            throw Util.unexpectedNull("parentId", "parentId", reader);
                        }
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            FrameData frameData;
            // -34 is -1 with bits 0 and 5 cleared, so both defaulted fields were present. The
            // direct constructor is used once the five required fields are checked.
            if (i == -34) {
                if (categoryId == null) {
                    throw Util.missingProperty("categoryId", "categoryId", reader);
                }
                long longValue = categoryId.longValue();
                if (preview == null) {
                    throw Util.missingProperty("preview", "preview", reader);
                } else if (tpType == null) {
                    throw Util.missingProperty("tpType", "tpType", reader);
                } else if (isUnlock != null) {
                    if (templateList == null) {
                        throw Util.missingProperty("templateList", "templateList", reader);
                    }
                    frameData = new FrameData(id.longValue(), longValue, preview, tpType.intValue(),
                            isUnlock.intValue(), isVideoAd.intValue(), templateList);
                } else {
                    throw Util.missingProperty("isUnlock", "isUnlock", reader);
                }
            } else {
                // Taken when id or isVideoAd is absent; with neither present, i is still -1.
                Constructor<FrameData> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    Class cls = Long.TYPE;
                    // This constructor takes the seven fields plus the mask and a Util.DEFAULT_CONSTRUCTOR_MARKER marker.
                    // Its parameters do not include parentId.
                    localConstructor = FrameData.class.getDeclaredConstructor(cls, cls, String.class, Integer.TYPE,
                            Integer.TYPE, Integer.TYPE, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "FrameData::class.java.ge…his.constructorRef = it }");
                }
                // Required fields are checked only after the constructor has been looked up and
                // cached.
                if (categoryId == null) {
                    throw Util.missingProperty("categoryId", "categoryId", reader);
                }
                if (preview == null) {
                    throw Util.missingProperty("preview", "preview", reader);
                }
                if (tpType == null) {
                    throw Util.missingProperty("tpType", "tpType", reader);
                }
                if (isUnlock == null) {
                    throw Util.missingProperty("isUnlock", "isUnlock", reader);
                }
                if (templateList == null) {
                    throw Util.missingProperty("templateList", "templateList", reader);
                }
                // The mask and a trailing null for the marker parameter follow the seven field
                // values.
                Object newInstance = localConstructor.newInstance(id, categoryId, preview, tpType, isUnlock,
                        isVideoAd, templateList, Integer.valueOf(i), null);
                Intrinsics.checkNotNullExpressionValue(newInstance,
                        "localConstructor.newInst…torMarker */ null\n      )");
                frameData = (FrameData) newInstance;
            }
            // Applied after either constructor path; an absent parentId leaves whatever value the
            // constructed object already holds.
            frameData.parentId = parentId == null ? frameData.parentId :
                    parentId.longValue();
            return frameData;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, FrameData value_) throws IOException {
        FrameData frameData = value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected; nullable output needs the adapter wrapped with nullSafe().
        Objects.requireNonNull(frameData, "value_ was null! Wrap in .nullSafe() to write nullable " + "values.");
        writer.beginObject();
        writer.name("id");
        // Each helper call pairs a value with the following field name, giving id, categoryId and
        // preview in that order.
        MoshiWriteHelper.writeIdAndName(frameData.id, this.longAdapter, writer, "categoryId");
        MoshiWriteHelper.writeIdAndName(frameData.categoryId, this.longAdapter, writer, "preview");
        this.stringAdapter.toJson(writer, frameData.preview);
        writer.name("tpType");
        MoshiIntWriteHelper.writeValueAndName(frameData.tpType, this.intAdapter, writer, "isUnlock");
        MoshiIntWriteHelper.writeValueAndName(frameData.isUnlock, this.intAdapter, writer, "isVideoAd");
        // isVideoAd is followed by the name templateList, whose value is then written by
        // listAdapter.
        MoshiIntWriteHelper.writeValueAndName(frameData.isVideoAd, this.intAdapter, writer, "templateList");
        this.listAdapter.toJson(writer, frameData.templateList);
        writer.name("parentId");
        // parentId is written last through a long helper that is given no further name.
        MoshiLongEndHelper.writeValueAndEnd(frameData.parentId, this.longAdapter, writer);
    }

    @Override
    public String toString() {
        // Capacity 33 covers the 31-character result.
        StringBuilder sb = new StringBuilder(33);
        sb.append("GeneratedJsonAdapter(");
        sb.append("FrameData");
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
