/*
 * Converts NoteFrameData to and from a JSON object with nine named properties. It uses one adapter
 * per value type (long, String, int), each taken from the Moshi instance in the constructor.
 * toJson writes the properties in the fixed order of the options table. fromJson reads them in any
 * order, ignores unknown names and then builds the object. Only id is tracked in a presence mask:
 * when it was read, the public constructor is called directly; otherwise a reflective
 * default-argument constructor, cached in constructorRef, supplies its default. categoryId is not
 * a constructor argument, so it is assigned on the built object afterwards.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;
import unnamed.FinalLongWriteHelper;
import unnamed.IntWriteHelper;
import unnamed.JsonReadHelper;
import unnamed.MoshiWriteHelper;
import kotlin.jvm.internal.Intrinsics;

public final class NoteFrameDataJsonAdapter extends JsonAdapter {
    /**
     * selectName returns the index of a matched name in this list, and each case number in
     * fromJson depends on that index, so inserting or reordering a name shifts every case after
     * it.
     */
    public final JsonReader.Options options = JsonReader.Options
            .of("id", "templateId", "name", "preview", "url", "isUnlock", "isVideoAd", "repTuy", "categoryId");
    /**
     * Shared by id, templateId and categoryId, which are all read as the primitive long type.
     */
    public final JsonAdapter<Long> longAdapter;
    /**
     * One String adapter serves name, preview, url and repTuy.
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * Serves both int properties, isUnlock and isVideoAd.
     */
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Filled on the first fromJson call whose JSON lacks id, then reused. Because it is volatile,
     * a reference stored by one thread is visible to others; two threads racing here only repeat
     * the lookup.
     */
    public volatile Constructor<NoteFrameData> constructorRef;
    public NoteFrameDataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<Long> longType = long.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        // The last argument is the property name Moshi reports if it cannot create the adapter;
        // the empty set means no qualifier annotations.
        this.longAdapter = moshi.adapter(longType, emptySet, "id");
        this.stringAdapter = moshi.adapter(String.class, emptySet, "name");
        Class<Integer> intType = int.class;
        this.intAdapter = moshi.adapter(intType, emptySet, "isUnlock");
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // A null value passes this cast, so the requireNonNull below is what rejects it.
        NoteFrameData value_ = (NoteFrameData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        JsonAdapter<Long> adapter = this.longAdapter;
        // The helper receives the name of the next property, templateId, which is why no
        // writer.name call for it appears here; each ThenName helper call in this method follows
        // the same pattern.
        MoshiWriteHelper.writeLongThenName(value_.id, adapter, writer, "templateId");
        JsonAdapter<Long> adapter1 = this.longAdapter;
        MoshiWriteHelper.writeLongThenName(value_.templateId, adapter1, writer, "name");
        JsonAdapter<String> nameAdapter = this.stringAdapter;
        nameAdapter.toJson(writer, value_.name);
        writer.name("preview");
        JsonAdapter<String> adapter3 = this.stringAdapter;
        adapter3.toJson(writer, value_.preview);
        writer.name("url");
        JsonAdapter<String> adapter4 = this.stringAdapter;
        adapter4.toJson(writer, value_.url);
        writer.name("isUnlock");
        JsonAdapter<Integer> adapter5 = this.intAdapter;
        IntWriteHelper.writeIntThenName(value_.isUnlock, adapter5, writer, "isVideoAd");
        JsonAdapter<Integer> adapter6 = this.intAdapter;
        IntWriteHelper.writeIntThenName(value_.isVideoAd, adapter6, writer, "repTuy");
        JsonAdapter<String> adapter7 = this.stringAdapter;
        adapter7.toJson(writer, value_.repTuy);
        writer.name("categoryId");
        JsonAdapter<Long> adapter8 = this.longAdapter;
        // categoryId is written last, so the final helper gets no following name.
        FinalLongWriteHelper.writeFinalLong(value_.categoryId, adapter8, writer);
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            // id starts from the helper's result, with 0L passed in, rather than from null. If the
            // JSON has no id, this value still goes to the defaulting constructor, but bit 0 stays
            // set, so the constructor uses its own default instead.
            Long id = JsonReadHelper.begin(reader, "reader", 0L);
            // All bits set means no defaulted argument has been supplied yet; reading id clears
            // bit 0, the only bit this method ever clears.
            int mask0 = -1;
            Integer isVideoAd = null;
            Integer isUnlock = null;
            Long templateId = null;
            String name = null;
            String preview = null;
            String url = null;
            String repTuy = null;
            Long categoryId = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // -1 means the name is not in options; both the name and its whole value, even
                    // a nested object, are skipped so unknown properties do not fail the read.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = longAdapter.fromJson(reader);
                        // A property present with a JSON null is reported here as an unexpected
                        // null; an absent property is caught after the loop as missing instead.
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        mask0 &= ~1;
                        break;
                    case 1:
                        templateId = longAdapter.fromJson(reader);
                        if (templateId == null) {
                            throw Util.unexpectedNull("templateId", "templateId",
                                    reader);
                        }
                        break;
                    case 2:
                        name = this.stringAdapter.fromJson(reader);
                        if (name == null) {
                            throw Util.unexpectedNull("name", "name", reader);
                        }
                        break;
                    case 3:
                        preview = this.stringAdapter.fromJson(reader);
                        if (preview == null) {
                            throw Util.unexpectedNull("preview", "preview", reader);
                        }
                        break;
                    case 4:
                        url = this.stringAdapter.fromJson(reader);
                        if (url == null) {
                            throw Util.unexpectedNull("url", "url", reader);
                        }
                        break;
                    case 5:
                        isUnlock = this.intAdapter.fromJson(reader);
                        if (isUnlock == null) {
                            throw Util.unexpectedNull("isUnlock", "isUnlock", reader);
                        }
                        break;
                    case 6:
                        isVideoAd = this.intAdapter.fromJson(reader);
                        if (isVideoAd == null) {
                            throw Util.unexpectedNull("isVideoAd", "isVideoAd", reader);
                        }
                        break;
                    case 7:
                        repTuy = this.stringAdapter.fromJson(reader);
                        if (repTuy == null) {
                            throw Util.unexpectedNull("repTuy", "repTuy", reader);
                        }
                        break;
                    case 8:
                        // categoryId has no mask bit; a null local after the loop simply means it
                        // was absent.
                        categoryId = this.longAdapter.fromJson(reader);
                        if (categoryId == null) {
                            throw Util.unexpectedNull("categoryId",
                                    "categoryId", reader);
                        }
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            NoteFrameData result;
            // Every defaulted property was read, so the primary constructor is enough.
            if (mask0 == 0xfffffffe) {
                // In this branch id holds the read value, because bit 0 is cleared only after case
                // 0 has rejected null.
                long idValue = id;
                // The checks follow constructor order, so when several properties are absent, the
                // first one in that order is reported.
                if (templateId == null) {
                    throw Util.missingProperty("templateId", "templateId", reader);
                }
                long templateIdValue = templateId;
                if (name == null) {
                    throw Util.missingProperty("name", "name", reader);
                }
                if (preview == null) {
                    throw Util.missingProperty("preview", "preview", reader);
                }
                if (url == null) {
                    throw Util.missingProperty("url", "url", reader);
                }
                if (isUnlock == null) {
                    throw Util.missingProperty("isUnlock", "isUnlock", reader);
                }
                int isUnlockValue = isUnlock;
                if (isVideoAd == null) {
                    throw Util.missingProperty("isVideoAd", "isVideoAd", reader);
                }
                int isVideoAdValue = isVideoAd;
                if (repTuy == null) {
                    throw Util.missingProperty("repTuy", "repTuy", reader);
                }
                result = new NoteFrameData(idValue, templateIdValue, name, preview, url,
                        isUnlockValue, isVideoAdValue, repTuy);
            } else {
                // The synthetic constructor fills in defaults for the bits still set in the mask.
                Constructor<NoteFrameData> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    Class<NoteFrameData> localClass = NoteFrameData.class;
                    Class<Long> arrayOfClassObject = long.class;
                    // Ten parameter types: the eight constructor values, an int mask and the
                    // marker type. They must match the synthetic signature exactly, or
                    // getDeclaredConstructor throws NoSuchMethodException, which rethrow passes
                    // on.
                    Class[] parameterTypes = new Class[]{arrayOfClassObject, arrayOfClassObject, String.class,
                            String.class, String.class, Integer.TYPE, Integer.TYPE, String.class,
                            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
                    localConstructor = localClass.getDeclaredConstructor(parameterTypes);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "NoteFrameData::class.jav\u2026his.constructorRef = it }");
                }

                // Slots 0 to 7 mirror the primary constructor's arguments, slot 8 carries the mask
                // and slot 9 is the marker, passed as null.
                Object[] args2 = new Object[10];
                args2[0] = id;
                if (templateId == null) {
                    throw Util.missingProperty("templateId", "templateId", reader);
                }
                // Primitives go in boxed as Long and Integer objects, and reflection unboxes them
                // to match the long and int parameters.
                args2[1] = templateId.longValue();
                if (name == null) {
                    throw Util.missingProperty("name", "name", reader);
                }
                args2[2] = name;
                if (preview == null) {
                    throw Util.missingProperty("preview", "preview", reader);
                }
                args2[3] = preview;
                if (url == null) {
                    throw Util.missingProperty("url", "url", reader);
                }
                args2[4] = url;
                if (isUnlock == null) {
                    throw Util.missingProperty("isUnlock", "isUnlock", reader);
                }
                args2[5] = isUnlock.intValue();
                if (isVideoAd == null) {
                    throw Util.missingProperty("isVideoAd", "isVideoAd", reader);
                }
                args2[6] = isVideoAd.intValue();
                if (repTuy == null) {
                    throw Util.missingProperty("repTuy", "repTuy", reader);
                }
                args2[7] = repTuy;
                args2[8] = mask0;
                args2[9] = null;
                // Checked reflective exceptions, including an InvocationTargetException thrown by
                // the constructor, are caught below and rethrown as they are.
                Object newInstance = localConstructor.newInstance(args2);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                result = (NoteFrameData) newInstance;
            }

            // Example: JSON with categoryId 12 stores 12; JSON without it keeps whatever value the
            // constructor gave the field.
            long categoryIdResult = categoryId == null ? result.categoryId : categoryId.longValue();

            result.categoryId = categoryIdResult;
            return result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public String toString() {
        // Returns a fixed label naming the target type.
        String adapterName = "GeneratedJsonAdapter(NoteFrameData)";
        Intrinsics.checkNotNullExpressionValue(adapterName, "StringBuilder(capacity).\u2026builderAction).toString()");
        return adapterName;
    }

    /**
     * Throws the given throwable unchanged, without wrapping it. The cast to T is unchecked after
     * erasure, so checked exceptions escape even though fromJson declares only IOException.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }


}
