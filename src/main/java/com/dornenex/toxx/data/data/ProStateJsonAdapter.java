/*
 * Moshi adapter that converts a JSON object to a ProState and back. fromJson requires isVip and
 * expiredTs to be present and non-null. hadVip is optional, and a bit mask records whether it
 * appeared. If it did, the public three-argument constructor is called; otherwise a reflective
 * defaults constructor, cached in constructorRef after its first lookup, lets ProState supply
 * hadVip itself. Unknown keys are skipped, and any failure is rethrown unchanged through
 * sneakyThrow.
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
import kotlin.jvm.internal.Intrinsics;
import unnamed.JsonFieldWriter;
import unnamed.JsonWriteHelper;
import com.squareup.moshi.internal.Util;
import unnamed.MoshiWriteHelper;

/**
 * GeneratedJsonAdapter for {@link ProState}.
 */
public final class ProStateJsonAdapter extends JsonAdapter<ProState> {
    /**
     * selectName returns a position in this list, so the case numbers in fromJson must keep this
     * order: 0 isVip, 1 expiredTs, 2 hadVip.
     */
    public final JsonReader.Options options;

    /**
     * Shared by isVip and hadVip. It is looked up for Integer.TYPE, so it handles a primitive int.
     */
    public final JsonAdapter<Integer> intAdapter;

    public final JsonAdapter<Long> longAdapter;

    /**
     * Null until the first read that lacks hadVip. After that the reflective lookup is skipped,
     * and volatile makes the stored reference visible to other threads.
     */
    public volatile Constructor<ProState> constructorRef;

    public ProStateJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("isVip", "expiredTs", "hadVip");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "isVip");
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "expiredTs");
    }

    @Override
    public String toString() {
        // The null check on a string literal cannot fail, so the label returned is fixed.
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(ProState)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(ProState)";
    }

    @Override
    public ProState fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Integer integerValue0 = null;
            Long longValue0 = null;
            // Starts at 0 rather than null because it is only a placeholder. When hadVip is
            // absent, the set mask bit tells the defaults constructor to ignore it.
            Integer integerValue1 = 0;
            // All bits set means no defaulted property has been read yet. Bit 2 stands for hadVip,
            // the third constructor parameter.
            int mask0 = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A repeated key overwrites the earlier value. A JSON null is rejected
                        // just below rather than stored.
                        integerValue0 = this.intAdapter.fromJson(reader);
                        if (integerValue0 == null) {
                            throw Util.unexpectedNull("isVip", "isVip", reader);
                        }
                        break;
                    case 1:
                        longValue0 = this.longAdapter.fromJson(reader);
                        if (longValue0 == null) {
                            throw Util.unexpectedNull("expiredTs", "expiredTs", reader);
                        }
                        break;
                    case 2:
                        integerValue1 = this.intAdapter.fromJson(reader);
                        if (integerValue1 == null) {
                            throw Util.unexpectedNull("hadVip", "hadVip", reader);
                        }
                        // Clears bit 2: -1 & -5 gives -5, the exact value the primary-constructor
                        // test looks for.
                        mask0 &= -5;
                        break;
                }
            }
            reader.endObject();
            // Every defaulted property was read, so the primary constructor applies.
            if (mask0 == -5) {
                // isVip and expiredTs have no default, so their absence ends parsing with a
                // missing-property error naming the JSON key.
                if (integerValue0 == null) {
                    throw Util.missingProperty("isVip", "isVip", reader);
                }
                int intValue0 = integerValue0.intValue();
                if (longValue0 == null) {
                    throw Util.missingProperty("expiredTs", "expiredTs", reader);
                }
                long longValue2 = longValue0.longValue();
                int intValue1 = integerValue1.intValue();
                return new ProState(intValue0, longValue2, intValue1);
            } else {
                // Missing properties are filled in by the defaults constructor.
                Constructor<ProState> constructor0 = this.constructorRef;
                if (constructor0 == null) {
                    Class<ProState> type0 = ProState.class;
                    // The synthetic constructor takes the three property values, then the int
                    // mask, then a marker parameter that distinguishes it from the public
                    // constructor.
                    constructor0 = type0.getDeclaredConstructor(Integer.TYPE, Long.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor0;
                    Intrinsics.checkNotNullExpressionValue(constructor0, "ProState::class.java.get…his.constructorRef = it }");
                }
                Object[] objectArray0 = new Object[5];
                if (integerValue0 == null) {
                    throw Util.missingProperty("isVip", "isVip", reader);
                }
                objectArray0[0] = integerValue0.intValue();
                if (longValue0 == null) {
                    throw Util.missingProperty("expiredTs", "expiredTs", reader);
                }
                objectArray0[1] = longValue0.longValue();
                // integerValue1 is still the 0 placeholder here, because this branch runs only
                // when hadVip was absent.
                objectArray0[2] = integerValue1;
                // The mask is -1 here, so bit 2 is set and ProState's own default for hadVip
                // replaces the 0.
                objectArray0[3] = mask0;
                objectArray0[4] = null;
                ProState instance0 = constructor0.newInstance(objectArray0);
                Intrinsics.checkNotNullExpressionValue(instance0, "localConstructor.newInst…torMarker */ null\n      )");
                return instance0;
            }
        } catch (Throwable thrown) {
            // JSON errors, IOExceptions and reflection exceptions such as
            // InvocationTargetException all leave unwrapped, even though fromJson declares only
            // IOException.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ProState value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null ProState is refused. Callers that want JSON null written must use the nullSafe
        // wrapper named in the message.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("isVip");
        // Each helper receives a value, its adapter and the writer, and the first two also receive
        // the name of the property that follows. This keeps the three keys in declaration order.
        JsonFieldWriter.writeValueThenName(value.isVip, this.intAdapter, writer, "expiredTs");
        MoshiWriteHelper.writeIdAndName(value.expiredTs, this.longAdapter, writer, "hadVip");
        JsonWriteHelper.writeValue(value.hadVip, this.intAdapter, writer);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as its own
        // type.
        throw (T) thrown;
    }
}
