/*
 * Converts between JSON objects with the keys id, moduleId, banner and jumpType and
 * ExplorerEntryData instances through Moshi. fromJson reads the keys in any order through delegate
 * adapters and records in a bitmask whether id appeared. It then calls either the plain
 * four-argument constructor or a lazily cached synthetic constructor that lets the class supply
 * its default id. toJson writes the four keys back in a fixed order through the same delegates,
 * and the constructor cache is the only field changed after construction.
 */
package com.dornenex.toxx.data.data;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.MoshiIntEndWriteHelper;
import unnamed.MoshiReadHelper;
import unnamed.MoshiWriteHelper;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

public final class ExplorerEntryDataJsonAdapter extends JsonAdapter<ExplorerEntryData> {
    /**
     * The array order fixes the indices that selectName returns: 0 id, 1 moduleId, 2 banner, 3
     * jumpType, and -1 for any other key. Reordering it without reordering the branches below
     * would send values to the wrong fields.
     */
    public final JsonReader.Options options = JsonReader.Options.of(new String[]{"id", "moduleId", "banner", "jumpType"});
    public final JsonAdapter<Long> longAdapter;
    /**
     * Looked up on the first object that lacks id and reused afterwards; volatile so other threads
     * see the stored reference. Two threads may both do the lookup, and either stored result is
     * the same constructor.
     */
    public volatile Constructor<ExplorerEntryData> constructorRef;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;

    public ExplorerEntryDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The primitive long adapter is shared by id and moduleId; the last argument only names
        // the field for Moshi.
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "banner");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "jumpType");
    }

    @Override
    public ExplorerEntryData fromJson(JsonReader reader) throws IOException {
        try {
            // This initial id only reaches a constructor when the id key is absent, and then bit 0
            // of the mask tells the synthetic constructor to use the class default instead.
            Long id = MoshiReadHelper.begin(reader, "reader", 0L);
            Long moduleId = null;
            String banner = null;
            Integer jumpType = null;
            // Bit 0 is cleared once "id" has been read; otherwise the constructor with defaults is used.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // Each known key goes through its delegate. An explicit JSON null fails at once
                // with unexpectedNull, and a repeated key overwrites the earlier value.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index == 3) {
                                    Integer value = this.intAdapter.fromJson(reader);
                                    if (value != null) {
                                        jumpType = value;
                                    } else {
                                        throw Util.unexpectedNull("jumpType", "jumpType", reader);
                                    }
                                }
                            } else {
                                String value = this.stringAdapter.fromJson(reader);
                                if (value != null) {
                                    banner = value;
                                } else {
                                    throw Util.unexpectedNull("banner", "banner", reader);
                                }
                            }
                        } else {
                            Long value = this.longAdapter.fromJson(reader);
                            if (value != null) {
                                moduleId = value;
                            } else {
                                throw Util.unexpectedNull("moduleId", "moduleId", reader);
                            }
                        }
                    } else {
                        Long value = this.longAdapter.fromJson(reader);
                        if (value != null) {
                            id = value;
                            // This is the only place a bit is cleared: -1 & -2 = -2. After the
                            // loop the mask is therefore either -1 (id absent) or -2 (id present).
                            mask &= -2;
                        } else {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                    }
                } else {
                    // Unknown keys are consumed name and value together, so the reader stays on
                    // the next key.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // With id present all arguments are known, so the ordinary constructor is used. The
            // other three keys are still required and checked in key order, so an object missing
            // both banner and jumpType reports banner.
            if (mask == -2) {
                long longValue = id.longValue();
                if (moduleId == null) {
                    throw Util.missingProperty("moduleId", "moduleId", reader);
                } else if (banner == null) {
                    throw Util.missingProperty("banner", "banner", reader);
                } else if (jumpType != null) {
                    return new ExplorerEntryData(longValue, moduleId.longValue(), banner, jumpType.intValue());
                } else {
                    throw Util.missingProperty("jumpType", "jumpType", reader);
                }
            } else {
                Constructor<ExplorerEntryData> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameters are the four fields, an int mask and the marker type; no
                    // parentheses-free overload exists for the mask form, so all six must match.
                    constructor = ExplorerEntryData.class.getDeclaredConstructor(new Class[]{Long.TYPE, Long.TYPE, String.class, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "ExplorerEntryData::class…his.constructorRef = it }");
                }
                // These checks run after the lookup, so a missing key can still cause the one-time
                // reflection lookup first.
                if (moduleId == null) {
                    throw Util.missingProperty("moduleId", "moduleId", reader);
                } else if (banner == null) {
                    throw Util.missingProperty("banner", "banner", reader);
                } else if (jumpType == null) {
                    throw Util.missingProperty("jumpType", "jumpType", reader);
                }
                // The trailing null fills the marker parameter. The id passed here is ignored
                // because bit 0 of the mask is set.
                ExplorerEntryData data = constructor.newInstance(new Object[]{id, moduleId, banner, jumpType, Integer.valueOf(mask), null});
                Intrinsics.checkNotNullExpressionValue(data, "localConstructor.newInst…torMarker */ null\n      )");
                return data;
            }
        } catch (Throwable throwable) {
            // Every failure leaves through here unchanged rather than wrapped, including
            // JsonDataException for missing or null keys, IOException from the reader and
            // reflection exceptions.
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ExplorerEntryData value) throws IOException {
        ExplorerEntryData data = value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws NullPointerException, so a nullable use needs this adapter wrapped
        // with nullSafe().
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        // Keys are written in the fixed order id, moduleId, banner, jumpType. Each helper call
        // receives the value, its delegate and the name of the key that follows.
        MoshiWriteHelper.writeIdAndName(data.id, this.longAdapter, writer, "moduleId");
        MoshiWriteHelper.writeIdAndName(data.moduleId, this.longAdapter, writer, "banner");
        this.stringAdapter.toJson(writer, data.banner);
        writer.name("jumpType");
        // jumpType is the final key, so this helper gets no following name.
        MoshiIntEndWriteHelper.writeIntAndEnd(data.jumpType, this.intAdapter, writer);
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(ExplorerEntryData)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(ExplorerEntryData)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased and unchecked, so the original throwable is
        // thrown as-is. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
