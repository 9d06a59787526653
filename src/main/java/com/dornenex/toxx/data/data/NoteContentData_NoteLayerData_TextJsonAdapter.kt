/*
 * Converts NoteContentData.NoteLayerData.Text to and from a JSON object with Moshi. fromJson
 * accepts keys in any order and hands each value to a per-type adapter. It also tracks in a bit
 * mask which defaulted fields appeared. It then builds the object either through the primary
 * constructor or through a cached reflective constructor that applies defaults for the absent
 * fields. toJson writes all eleven keys in a fixed order, and the cached constructor is the only
 * state kept between calls.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NoteContentData_NoteLayerData_TextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NoteContentData.NoteLayerData.Text>() {
    /**
     * selectName returns the index of the matched name in this list, so the when branches in
     * fromJson depend on this exact order; a new key needs a branch with the same index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "position", "font",
            "textColor", "textSize", "rotation", "alpha", "alignment", "bold",
            "extraLetterSpacingInEms", "extraLineSpacingInDp")

    /**
     * Adapters are shared by value type: this one serves text, textColor and alignment, intAdapter
     * serves textSize and extraLineSpacingInDp, and floatAdapter serves rotation, alpha and
     * extraLetterSpacingInEms.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "text")

    /**
     * The element type is the boxed Float because a List holds objects, not primitive floats.
     */
    private val positionAdapter: JsonAdapter<List<Float>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Float::class.javaObjectType), emptySet(), "position")

    private val fontAdapter: JsonAdapter<NoteTextFontData> = moshi.adapter(NoteTextFontData::class.java,
            emptySet(), "font")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "textSize")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "rotation")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "bold")

    // Cached synthetic constructor that fills in default values.
    @Volatile
    private var constructorRef: Constructor<NoteContentData.NoteLayerData.Text>? = null

    /**
     * An explicit JSON null for any key throws through unexpectedNull. The four required keys
     * throw through missingProperty when absent, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): NoteContentData.NoteLayerData.Text {
        var text: String? = null
        var position: List<Float>? = null
        var font: NoteTextFontData? = null
        var textColor: String? = null
        // Defaulted fields start with placeholder values; if a key stays absent, its placeholder
        // is still passed but the default-filling constructor ignores it because the field's mask
        // bit is still set.
        var textSize: Int? = 0
        var rotation: Float? = 0f
        var alpha: Float? = 0f
        var alignment: String? = null
        var bold: Boolean? = false
        var extraLetterSpacingInEms: Float? = 0f
        var extraLineSpacingInDp: Int? = 0
        reader.beginObject()
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        // Bits 4 to 10 match constructor parameters 4 to 10 (textSize through
        // extraLineSpacingInDp); the four required fields have no bit since they cannot be
        // defaulted.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                1 -> position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "position", "position", reader)
                2 -> font = fontAdapter.fromJson(reader) ?: throw Util.unexpectedNull("font",
                        "font", reader)
                3 -> textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
                        "textColor", reader)
                4 -> {
                    textSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textSize",
                            "textSize", reader)
                    // Clearing bit 4 makes the synthetic constructor use the value that was read
                    // instead of its default, e.g. -1 becomes -17.
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    rotation = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "rotation", "rotation", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    alpha = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alpha",
                            "alpha", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    alignment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "alignment", "alignment", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    bold = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bold",
                            "bold", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    extraLetterSpacingInEms = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraLetterSpacingInEms", "extraLetterSpacingInEms", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    extraLineSpacingInDp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraLineSpacingInDp", "extraLineSpacingInDp", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the reader stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2033 is -1 with bits 4 to 10 (together 2032) cleared, meaning all seven defaulted keys
        // were read. If only textSize was present, mask0 is -17, and the else branch fills the
        // other six from their defaults.
        if (mask0 == -2033) {
            // Every defaulted parameter was read, so the primary constructor can be used.
            return NoteContentData.NoteLayerData.Text(
                    text = text ?: throw Util.missingProperty("text", "text", reader),
                    position = position ?: throw Util.missingProperty("position", "position", reader),
                    font = font ?: throw Util.missingProperty("font", "font", reader),
                    textColor = textColor ?: throw Util.missingProperty("textColor", "textColor",
                            reader),
                    textSize = textSize as Int,
                    rotation = rotation as Float,
                    alpha = alpha as Float,
                    alignment = alignment as String,
                    bold = bold as Boolean,
                    extraLetterSpacingInEms = extraLetterSpacingInEms as Float,
                    extraLineSpacingInDp = extraLineSpacingInDp as Int
            )
        } else {
            // The parameter types mirror the eleven fields, followed by an Int for the mask and
            // the marker type Kotlin appends to its default-arguments constructor; the primitive
            // types must match exactly or the lookup fails. Concurrent first calls may each look
            // it up before one result is cached.
            val localConstructor: Constructor<NoteContentData.NoteLayerData.Text> = this.constructorRef
                    ?: NoteContentData.NoteLayerData.Text::class.java.getDeclaredConstructor(
                            String::class.java, List::class.java, NoteTextFontData::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                            Float::class.javaPrimitiveType, String::class.java,
                            Boolean::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask goes in the slot after the eleven values, and null fills the marker slot.
            return localConstructor.newInstance(
                    text ?: throw Util.missingProperty("text", "text", reader),
                    position ?: throw Util.missingProperty("position", "position", reader),
                    font ?: throw Util.missingProperty("font", "font", reader),
                    textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
                    textSize,
                    rotation,
                    alpha,
                    alignment,
                    bold,
                    extraLetterSpacingInEms,
                    extraLineSpacingInDp,
                    mask0,
                    null
            )
        }
    }

    /**
     * Every key is always written, so JSON produced here reads back through the
     * primary-constructor branch of fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: NoteContentData.NoteLayerData.Text?):
            Unit {
        // Null is rejected; callers that need null output must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("position")
        positionAdapter.toJson(writer, value_.position)
        writer.name("font")
        fontAdapter.toJson(writer, value_.font)
        writer.name("textColor")
        stringAdapter.toJson(writer, value_.textColor)
        writer.name("textSize")
        intAdapter.toJson(writer, value_.textSize)
        writer.name("rotation")
        floatAdapter.toJson(writer, value_.rotation)
        writer.name("alpha")
        floatAdapter.toJson(writer, value_.alpha)
        writer.name("alignment")
        stringAdapter.toJson(writer, value_.alignment)
        writer.name("bold")
        booleanAdapter.toJson(writer, value_.bold)
        writer.name("extraLetterSpacingInEms")
        floatAdapter.toJson(writer, value_.extraLetterSpacingInEms)
        writer.name("extraLineSpacingInDp")
        intAdapter.toJson(writer, value_.extraLineSpacingInDp)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NoteContentData.NoteLayerData.Text)"
}
