/*
 * Reads and writes NoteContentData as a JSON object with the keys background, layers and pages,
 * handing each value to an adapter taken from the Moshi instance. fromJson records in a bit mask
 * whether the defaulted layers argument was seen. When it was, fromJson calls the primary
 * constructor; otherwise it calls the defaults constructor, which it finds by reflection and
 * caches in constructorRef. toJson writes all three keys in a fixed order.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.dornenex.toxx.data.data.NoteContentData.NoteLayerData
import java.lang.reflect.Constructor

class NoteContentDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoteContentData>() {

    /**
     * The index order here is what selectName returns, so the when branches 0, 1 and 2 must stay
     * in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "background", "layers", "pages"
    )

    private val backgroundAdapter: JsonAdapter<NoteBackgroundData> =
        moshi.adapter<NoteBackgroundData>(
            NoteBackgroundData::class.java, emptySet(), "background"
        )

    private val layersAdapter: JsonAdapter<List<NoteLayerData>> = moshi.adapter<List<NoteLayerData>>(
        Types.newParameterizedType(List::class.java, NoteLayerData::class.java),
        emptySet(), "layers"
    )

    private val pagesAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(), "pages"
    )

    @Volatile
    private var constructorRef: Constructor<NoteContentData>? = null

    override fun fromJson(reader: JsonReader): NoteContentData {
        var background: NoteBackgroundData? = null
        var layers: List<NoteLayerData>? = null
        var pages: Int? = null
        // Starts with every bit set; bit 1 (value 2) stands for the layers argument and is cleared
        // once layers is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a JSON null for any key throws.
            when (reader.selectName(options)) {
                0 -> background = backgroundAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("background", "background", reader)

                1 -> {
                    layers = layersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "layers", "layers", reader
                    ); mask = mask and 2.inv()
                }

                2 -> pages = pagesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pages", "pages", reader)

                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 and 2.inv() gives -3, so this branch runs only when layers was read.
        if (mask == -3) {
            @Suppress("UNCHECKED_CAST")
            return NoteContentData(
                background = background ?: throw Util.missingProperty(
                    "background", "background", reader
                ),
                layers = layers as List<NoteLayerData>,
                pages = pages ?: throw Util.missingProperty("pages", "pages", reader)
            )
        }
        // The constructor is looked up by its parameter types (background, list, pages, mask,
        // marker) and then reused.
        val ctor = constructorRef ?: run {
            @Suppress("UNCHECKED_CAST") NoteContentData::class.java.getDeclaredConstructor(
                NoteBackgroundData::class.java,
                List::class.java,
                java.lang.Integer.TYPE,
                java.lang.Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }
        // Passing layers as null with bit 1 still set makes the constructor use the empty-list
        // default; a missing background or pages still throws.
        return ctor.newInstance(
            background ?: throw Util.missingProperty("background", "background", reader),
            layers,
            pages ?: throw Util.missingProperty("pages", "pages", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: NoteContentData?) {
        // Null is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background");
        backgroundAdapter.toJson(writer, value.background)
        writer.name("layers");
        layersAdapter.toJson(writer, value.layers)
        writer.name("pages");
        pagesAdapter.toJson(writer, value.pages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NoteContentData)"
}
