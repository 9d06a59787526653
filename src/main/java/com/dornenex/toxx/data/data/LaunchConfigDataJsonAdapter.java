/*
 * Reads and writes LaunchConfigData as a JSON object with five keys. Two keys hold required ints,
 * and three hold fields that may be left out and then take the class's own defaults. fromJson
 * matches each key to its index in options and stores the value in a boxed local. For each of the
 * three optional keys it also clears one bit in mask. After the object ends, mask picks the build
 * path: the plain constructor when every optional key appeared, otherwise a cached reflective call
 * to the synthetic defaults constructor, which receives mask. toJson writes the keys in the same
 * order through shared int and long adapters.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;
import unnamed.IntFieldWriter;
import unnamed.IntValueWriter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import unnamed.MoshiWriteHelper;

public final class LaunchConfigDataJsonAdapter extends JsonAdapter<LaunchConfigData> {
    /**
     * Key order here fixes the indexes selectName returns: 0 popupType, 1 answerbookUnlockType, 2
     * noteStickerStoreNewTs, 3 notebookStickerStoreNewTs, 4 isShowAdConfirm. The switch in
     * fromJson relies on these indexes.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<Integer> intAdapter;

    public final JsonAdapter<Long> longAdapter;

    /**
     * Filled lazily on the first read that omits an optional key. It is volatile so a constructor
     * stored by one thread is seen by others; two threads racing here only repeat the lookup.
     */
    public volatile Constructor<LaunchConfigData> constructorRef;

    @Override
    public LaunchConfigData fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");

            // The required fields start as null so their absence can be detected after the loop.
            // The optional ones start at placeholder zeros, which the defaults constructor ignores
            // for any parameter whose mask bit is still set.
            Integer popupType = null;
            Integer answerbookUnlockType = null;
            Integer isShowAdConfirm = 0;
            reader.beginObject();
            // Bit i stands for constructor parameter i, and a set bit means use the default. Only
            // bits 2, 3 and 4 are ever cleared, since the first two parameters have no default.
            int mask = 0xFFFFFFFF;
            Long noteStickerStoreNewTs = 0L;
            Long notebookStickerStoreNewTs = 0L;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                    // Keys not in options are skipped together with their whole value, so extra
                    // fields in the payload are ignored.
                    reader.skipName();
                    reader.skipValue();
                    break;
                    case 0:

                    popupType = intAdapter.fromJson(reader);
                    if (popupType == null) {
                        throw Util.missingProperty("popupType", "popupType", reader);
                    }
                    break;
                    case 1:

                    answerbookUnlockType = intAdapter.fromJson(reader);
                    if (answerbookUnlockType == null) {
                        throw Util.missingProperty("answerbookUnlockType", "answerbookUnlockType", reader);
                    }
                    break;
                    case 2:

                    noteStickerStoreNewTs = longAdapter.fromJson(reader);
                    if (noteStickerStoreNewTs == null) {
                        throw Util.missingProperty("noteStickerStoreNewTs", "noteStickerStoreNewTs", reader);
                    }
                    // Clears bit 2: 0xFFFFFFFF & 0xFFFFFFFB = 0xFFFFFFFB.
                    mask = (int) (mask & 0xFFFFFFFB);
                    break;
                    case 3:

                    notebookStickerStoreNewTs = longAdapter.fromJson(reader);
                    if (notebookStickerStoreNewTs == null) {
                        throw Util.missingProperty("notebookStickerStoreNewTs", "notebookStickerStoreNewTs", reader);
                    }
                    mask = (int) (mask & 0xFFFFFFF7);
                    break;
                    case 4:

                    isShowAdConfirm = intAdapter.fromJson(reader);
                    if (isShowAdConfirm == null) {
                        throw Util.missingProperty("isShowAdConfirm", "isShowAdConfirm", reader);
                    }
                    mask = (int) (mask & 0xFFFFFFEF);
                    break;
                    default:
                    break;
                }
            }
            reader.endObject();
            // 0xFFFFFFE3 is all bits set except 2, 3 and 4, so this path needs every optional key.
            // Example: a payload holding only popupType, answerbookUnlockType and
            // noteStickerStoreNewTs leaves mask at 0xFFFFFFFB. The reflective branch then runs,
            // and the last two fields get their defaults.
            if (mask == (int) 0xFFFFFFE3) {
                // All parameters with defaults are set, invoke the constructor directly
                if (popupType == null) {
                    throw Util.unexpectedNull("popupType", "popupType", reader);
                }
                if (answerbookUnlockType == null) {
                    throw Util.unexpectedNull("answerbookUnlockType", "answerbookUnlockType", reader);
                }
                return (LaunchConfigData) (new LaunchConfigData(
                        popupType,
                        answerbookUnlockType,
                        noteStickerStoreNewTs,
                        notebookStickerStoreNewTs,
                        isShowAdConfirm));
            } else {
                // Reflectively invoke the synthetic defaults constructor
                Constructor<LaunchConfigData> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // The parameter list is the five field types, then the int mask, then the
                    // marker class. It must match the synthetic constructor exactly or the lookup
                    // throws NoSuchMethodException.
                    localConstructor = LaunchConfigData.class.getDeclaredConstructor(
                            Integer.TYPE,
                            Integer.TYPE,
                            Long.TYPE,
                            Long.TYPE,
                            Integer.TYPE,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "LaunchConfigData::class.\u2026his.constructorRef = it }");
                }
                // Required values are checked here, before newInstance, so an absent key fails
                // with an error that names the property.
                if (popupType == null) {
                    throw Util.unexpectedNull("popupType", "popupType", reader);
                }
                if (answerbookUnlockType == null) {
                    throw Util.unexpectedNull("answerbookUnlockType", "answerbookUnlockType", reader);
                }
                // mask goes in the slot right after the five fields, and the trailing null fills
                // the marker parameter.
                Object[] args = {
                    popupType, answerbookUnlockType, noteStickerStoreNewTs, notebookStickerStoreNewTs, isShowAdConfirm, mask, null};
                Object instance = localConstructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return (LaunchConfigData) instance;
            }
        } catch (Throwable thrown) {
            // Any failure in the block, including reflection exceptions from newInstance and the
            // JSON errors raised above, leaves unchanged and undeclared.
            throw sneakyRethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, LaunchConfigData value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        // Only the first name is written directly. Each helper call after it gets the value for
        // the name just written plus the key that comes next, and the last call gets no key. The
        // keys therefore come out in options order.
        writer.name("popupType");

        IntFieldWriter.writeField(
        (int) value_.popupType, intAdapter, writer, "answerbookUnlockType");
        IntFieldWriter.writeField(
        (int) value_.answerbookUnlockType, intAdapter, writer, "noteStickerStoreNewTs");

        MoshiWriteHelper.writeIdAndName(
        value_.noteStickerStoreNewTs, longAdapter, writer, "notebookStickerStoreNewTs");
        MoshiWriteHelper.writeIdAndName(
        value_.notebookStickerStoreNewTs, longAdapter, writer, "isShowAdConfirm");

        IntValueWriter.writeValue(
        (int) value_.isShowAdConfirm, intAdapter, writer);
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(LaunchConfigData)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(LaunchConfigData)";
    }

    public LaunchConfigDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        options = JsonReader.Options.of("popupType", "answerbookUnlockType", "noteStickerStoreNewTs", "notebookStickerStoreNewTs", "isShowAdConfirm");

        // One int adapter serves all three int fields and one long adapter serves both timestamps.
        // The name passed is that of the first field using each adapter.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "popupType");
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "noteStickerStoreNewTs");
    }

    // Rethrows checked reflection and I/O exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast is unchecked at runtime, so the caught Throwable itself is thrown. The
        // RuntimeException return type never yields a value; it only lets callers write throw
        // sneakyRethrow(...).
        throw (T) thrown;
    }
}
