/*
 * Converts FrameDetailData to and from JSON with Moshi, reading each known key into a local and
 * building the object only after the closing brace. Strings, ints and nested lists are delegated
 * to adapters fetched from the Moshi instance once, at construction. A bitmask records which
 * defaulted constructor parameters appeared: when all did, the primary constructor is called
 * directly, otherwise a cached reflective constructor lets Kotlin fill the absent ones with their
 * declared defaults. downloadUrl is not a constructor parameter, so it is assigned on the finished
 * object.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FrameDetailDataJsonAdapter(moshi: Moshi) : JsonAdapter<FrameDetailData>() {
    /**
     * The order of these names fixes the index selectName returns, 0 for bgImage through 6 for
     * downloadUrl, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bgImage", "textAreaList",
            "type", "repeatCoordinate", "stickerAreaList", "stickerShowType", "downloadUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "bgImage")

    private val textAreaListAdapter: JsonAdapter<List<FrameDetailData.TextArea>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FrameDetailData.TextArea::class.java), emptySet(), "textAreaList")

    /**
     * Shared by both type and stickerShowType.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "type")

    private val floatListAdapter: JsonAdapter<List<Float>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Float::class.javaObjectType), emptySet(), "repeatCoordinate")

    private val stickerListAdapter: JsonAdapter<List<FrameDetailData.Sticker>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FrameDetailData.Sticker::class.java), emptySet(), "stickerAreaList")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "downloadUrl")

    @Volatile
    private var constructorRef: Constructor<FrameDetailData>? = null

    override fun fromJson(reader: JsonReader): FrameDetailData {
        var bgImage: String? = null
        var textAreas: List<FrameDetailData.TextArea>? = null
        var type = 0
        var repeatCoordinate: List<Float>? = null
        var stickerAreas: List<FrameDetailData.Sticker>? = null
        var stickerShowType = 0
        var downloadUrl: String? = null
        // Starts with every bit set; bits worth 4, 8, 16 and 32 stand for the defaulted parameters
        // type, repeatCoordinate, stickerAreaList and stickerShowType, and each is cleared once
        // its key is read.
        var mask = -1
        // Separates an absent downloadUrl key from an explicit null, so an absent key leaves
        // whatever value the built object already holds.
        var downloadUrlSet = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a null value is rejected here with unexpectedNull, while a
                // missing key is only detected after endObject, with missingProperty.
                0 -> bgImage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bgImage", "bgImage", reader)
                1 -> textAreas = textAreaListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("textAreaList", "textAreaList", reader)
                2 -> {
                    type = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // JSON null is accepted here, and the bit is still cleared, so an explicit
                    // null is passed through rather than the default.
                    repeatCoordinate = floatListAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    stickerAreas = stickerListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("stickerAreaList", "stickerAreaList", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    stickerShowType = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("stickerShowType", "stickerShowType",
                                    reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    downloadUrl = nullableStringAdapter.fromJson(reader)
                    downloadUrlSet = 1
                }
            }
        }
        reader.endObject()
        // -61 means every property with a default value was present, so the primary constructor can be used
        val result = if (mask == -61) {
            // The cast holds because mask -61 implies the stickerAreaList branch ran, and that
            // branch rejects null.
            @Suppress("UNCHECKED_CAST")
            FrameDetailData(
                    bgImage = bgImage
                            ?: throw Util.missingProperty("bgImage", "bgImage", reader),
                    textAreaList = textAreas
                            ?: throw Util.missingProperty("textAreaList", "textAreaList", reader),
                    type = type,
                    repeatCoordinate = repeatCoordinate,
                    stickerAreaList = stickerAreas as List<FrameDetailData.Sticker>,
                    stickerShowType = stickerShowType
            )
        } else {
            // Example: JSON with only bgImage, textAreaList and type gives mask = -1 and not 4 =
            // -5, so bits 8, 16 and 32 stay set and Kotlin substitutes null, emptyList() and 1,
            // ignoring the zeros and null held in those locals.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: FrameDetailData::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker slot.
            localConstructor.newInstance(
                    bgImage ?: throw Util.missingProperty("bgImage", "bgImage", reader),
                    textAreas ?: throw Util.missingProperty("textAreaList", "textAreaList", reader),
                    type,
                    repeatCoordinate,
                    stickerAreas,
                    stickerShowType,
                    mask,
                    null
            )
        }
        // Runs after either branch, since the constructor never receives downloadUrl.
        result.downloadUrl = if (downloadUrlSet == 1) downloadUrl else result.downloadUrl
        return result
    }

    override fun toJson(writer: JsonWriter, value_: FrameDetailData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all seven keys in a fixed order, including properties that still hold their
        // defaults.
        writer.beginObject()
        writer.name("bgImage")
        stringAdapter.toJson(writer, value_.bgImage)
        writer.name("textAreaList")
        textAreaListAdapter.toJson(writer, value_.textAreaList)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("repeatCoordinate")
        floatListAdapter.toJson(writer, value_.repeatCoordinate)
        writer.name("stickerAreaList")
        stickerListAdapter.toJson(writer, value_.stickerAreaList)
        writer.name("stickerShowType")
        intAdapter.toJson(writer, value_.stickerShowType)
        writer.name("downloadUrl")
        nullableStringAdapter.toJson(writer, value_.downloadUrl)
        writer.endObject()
    }

    /**
     * The 40 is only an initial capacity hint; the result reads
     * GeneratedJsonAdapter(FrameDetailData).
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("FrameDetailData").append(')')
    }
}
