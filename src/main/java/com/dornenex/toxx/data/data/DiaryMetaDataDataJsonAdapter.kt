/*
 * Reads and writes DiaryMetaDataData as a JSON object with eleven named keys, using one shared
 * sub-adapter per value type. fromJson matches keys through the options table and records in a bit
 * mask which defaulted keys appeared. It then builds the object with the primary constructor when
 * every defaulted key was seen. Otherwise it uses the Kotlin defaults constructor, looked up once
 * by reflection and cached in constructorRef. toJson writes every field in declaration order, so
 * its output always carries all eleven keys.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class DiaryMetaDataDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiaryMetaDataData>() {
    /**
     * This order fixes the indexes selectName returns, so the branches 0 to 10 in fromJson and the
     * mask bits (index n clears bit n) must change along with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "createTime",
      "updateTime", "favorite", "categoryId", "charCount", "imageUrlMap", "serverId",
      "requireSync", "requireSyncPreview", "requireSyncCategoryId")

    /**
     * Shared by the five non-null Long fields, id through charCount.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * Shared by favorite and the three requireSync flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "favorite")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        String::class.java), emptySet(), "imageUrlMap")

    /**
     * Uses the boxed Long type, so a JSON null yields null for serverId instead of an error.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "serverId")

    @Volatile
    private var constructorRef: Constructor<DiaryMetaDataData>? = null

    /**
     * Throws when id, createTime or updateTime is absent, or when any non-null field holds JSON
     * null; unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): DiaryMetaDataData {
        var id: Long? = null
        var createTime: Long? = null
        var updateTime: Long? = null
        var favorite: Boolean? = false
        // These 0 placeholders are never used for a missing key, because the defaults constructor
        // substitutes the class default instead, which for categoryId is -1.
        var categoryId: Long? = 0L
        var charCount: Long? = 0L
        var imageUrlMap: Map<String, String>? = null
        var serverId: Long? = null
        var requireSync: Boolean? = false
        var requireSyncPreview: Boolean? = false
        var requireSyncCategoryId: Boolean? = false
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required Long throws at once, before the later
                    // missing-property check.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    createTime = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("createTime", "createTime", reader)
                }
                2 -> {
                    updateTime = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("updateTime", "updateTime", reader)
                }
                3 -> {
                    favorite = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("favorite", "favorite", reader)
                    // favorite is constructor parameter 3, so clearing bit 3 tells the defaults
                    // constructor to keep the parsed value.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    categoryId = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("categoryId", "categoryId", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    charCount = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("charCount", "charCount", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    imageUrlMap = mapOfStringStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("imageUrlMap", "imageUrlMap", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // No null check here: an explicit null is stored and still clears bit 7, so
                    // the declared default is not applied.
                    serverId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    requireSync = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("requireSync", "requireSync", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    requireSyncPreview = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("requireSyncPreview", "requireSyncPreview", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    requireSyncCategoryId = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("requireSyncCategoryId", "requireSyncCategoryId",
                                    reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff807 has bits 3 to 10 cleared and all other bits set, so it matches only when all
        // eight defaulted keys appeared. For example, JSON lacking only charCount leaves bit 5
        // set, the mask becomes 0xfffff827, and the else branch runs.
        if (mask0 == 0xfffff807.toInt()) {
            // All defaulted parameters were present, so the primary constructor can be used.
            return DiaryMetaDataData(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                createTime = createTime ?: throw Util.missingProperty("createTime", "createTime",
                        reader),
                updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime",
                        reader),
                favorite = favorite as Boolean,
                categoryId = categoryId as Long,
                charCount = charCount as Long,
                imageUrlMap = imageUrlMap as Map<String, String>,
                serverId = serverId,
                requireSync = requireSync as Boolean,
                requireSyncPreview = requireSyncPreview as Boolean,
                requireSyncCategoryId = requireSyncCategoryId as Boolean
            )
        } else {
            // Some parameters are missing, so the synthetic defaults constructor fills them in.
            val localConstructor: Constructor<DiaryMetaDataData> = this.constructorRef
                ?: DiaryMetaDataData::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Map::class.java, Long::class.javaObjectType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the reflected signature: the eleven parameters, then the mask,
            // whose set bits mark parameters that take their declared default, then a null marker.
            // Bits 0 to 2 stay set, but those parameters have no defaults.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                createTime ?: throw Util.missingProperty("createTime", "createTime", reader),
                updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
                favorite,
                categoryId,
                charCount,
                imageUrlMap,
                serverId,
                requireSync,
                requireSyncPreview,
                requireSyncCategoryId,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; callers that need nulls wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: DiaryMetaDataData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("createTime")
        longAdapter.toJson(writer, value.createTime)
        writer.name("updateTime")
        longAdapter.toJson(writer, value.updateTime)
        writer.name("favorite")
        booleanAdapter.toJson(writer, value.favorite)
        writer.name("categoryId")
        longAdapter.toJson(writer, value.categoryId)
        writer.name("charCount")
        longAdapter.toJson(writer, value.charCount)
        writer.name("imageUrlMap")
        mapOfStringStringAdapter.toJson(writer, value.imageUrlMap)
        writer.name("serverId")
        // serverId goes through the nullable adapter, so a null value is handed to the writer as
        // JSON null.
        nullableLongAdapter.toJson(writer, value.serverId)
        writer.name("requireSync")
        booleanAdapter.toJson(writer, value.requireSync)
        writer.name("requireSyncPreview")
        booleanAdapter.toJson(writer, value.requireSyncPreview)
        writer.name("requireSyncCategoryId")
        booleanAdapter.toJson(writer, value.requireSyncCategoryId)
        writer.endObject()
    }

    /**
     * 43 is only the initial StringBuilder capacity.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DiaryMetaDataData").append(')')
    }
}
