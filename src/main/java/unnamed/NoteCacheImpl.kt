/*
 * Keeps notes as directories under the app's files directory: each saved note in notes/<id>, and
 * one draft in cache_note, whose note id is stored in shared preferences. A directory holds
 * meta_data.json with Diary metadata, note.json with content, preview.jpg, an optional
 * simple_preview.jpg and an images folder of files named by a running number. saveNote is the only
 * writer of content: it prunes unreferenced images, copies or extracts each image source into a
 * numbered file, then rewrites metadata and content. The load methods read these files back and
 * rebuild image paths from stored file names; id 0 always selects the draft.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Build
import androidx.core.content.edit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.dornenex.toxx.data.data.DiaryMetaDataData
import com.dornenex.toxx.data.data.NoteContentData
import net.lingala.zip4j.ZipFile
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Comparator
import timber.log.Timber

class NoteCacheImpl(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val noteContentMapper: NoteContentMapper,
    private val diaryMetaDataMapper: DiaryMetaDataMapper,
) : NoteCache {

    /**
     * Both adapters come from the one Moshi instance built in init, so note layers are read and
     * written polymorphically through the layer_type property set up in buildMoshi.
     */
    private val noteContentAdapter: JsonAdapter<NoteContentData>
    private val diaryMetaDataAdapter: JsonAdapter<DiaryMetaDataData>

    init {
        val moshi = buildMoshi()
        noteContentAdapter = moshi.adapter(NoteContentData::class.java)
        diaryMetaDataAdapter = moshi.adapter(DiaryMetaDataData::class.java)
    }

    /**
     * Checks contains first so that "no draft id stored" comes back as null instead of getLong's
     * default of 0.
     */
    override suspend fun getCachedNoteId(): Long? {
        return if (sharedPreferences.contains(KEY_CACHE_NOTE_ID)) {
            sharedPreferences.getLong(KEY_CACHE_NOTE_ID, 0L)
        } else {
            null
        }
    }

    /**
     * Records the draft's note id in preferences, then writes the content into the draft directory
     * (id 0), not notes/<noteId>. The DataResult from saveNote is discarded, so a failed write
     * still leaves the id stored.
     */
    override suspend fun cacheNote(noteId: Long, content: NoteContent) {
        sharedPreferences.edit {
            putLong(KEY_CACHE_NOTE_ID, noteId)
        }
        saveNote(0L, content)
    }

    /**
     * Returns only the metadata, or null when notes/<noteId> is absent; for id 0 the draft
     * directory is read instead.
     */
    override suspend fun loadNote(noteId: Long): Diary? {
        val noteDir = if (noteId == 0L) {
            File(context.filesDir, CACHE_NOTE_DIR).apply { ensureDirectory() }
        } else {
            val rootDir = File(context.filesDir, NOTES_ROOT_DIR).apply { ensureDirectory() }
            File(rootDir, noteId.toString())
        }
        if (!noteDir.exists()) {
            return null
        }
        return readNote(noteDir)
    }

    /**
     * Loads metadata and content together and treats an incomplete note as corrupt. A missing
     * preview (checked only for non-zero ids), a missing or unparsable note.json, or missing
     * metadata makes it delete the whole directory and return null.
     */
    override suspend fun loadNoteState(noteId: Long): NoteEntity? {
        val noteDir = if (noteId != 0L) {
            val rootDir = File(context.filesDir, NOTES_ROOT_DIR).apply { ensureDirectory() }
            File(rootDir, noteId.toString())
        } else {
            File(context.filesDir, CACHE_NOTE_DIR).apply { ensureDirectory() }
        }

        if (!noteDir.exists()) {
            return null
        }
        val previewFile = File(noteDir, PREVIEW_FILENAME)
        // The draft is exempt because cacheNote saves it without a preview.
        if (noteId != 0L && !previewFile.exists()) {
            noteDir.deleteRecursively()
            return null
        }
        val contentFile = File(noteDir, NOTE_CONTENT_FILENAME)
        val noteContent = if (!contentFile.exists()) {
            null
        } else {
            val imagesDir = File(
                if (noteId != 0L) {
                    val rootDir = File(context.filesDir, NOTES_ROOT_DIR).apply { ensureDirectory() }
                    File(rootDir, noteId.toString())
                } else {
                    File(context.filesDir, CACHE_NOTE_DIR).apply { ensureDirectory() }
                },
                LOCAL_IMAGES_DIR_NAME
            ).apply { ensureDirectory() }
            // A parse failure of note.json becomes null here, which triggers the directory
            // deletion below.
            val noteContentData = try {
                noteContentAdapter.fromJson(contentFile.readText())
            } catch (e: Exception) {
                null
            }
            // Stored local image sources hold only file names. This rebuilds them as files inside
            // this note's images folder, so "3.webp" becomes <noteDir>/images/3.webp.
            val noteContent = noteContentData?.toEntity(noteContentMapper) as NoteContent?
            noteContent?.let { NoteContent(
                noteContent.background.run {
                    val currentImage = image
                    when (currentImage) {
                        is ImageSource.LocalFileImage -> {
                            copy(image = ImageSource.LocalFileImage(File(imagesDir, currentImage.filename)))
                        }

                        else -> {
                            this
                        }
                    }
                },
                noteContent.layers.map { layer ->
                    if (layer !is NoteLayer.NoteImageLayer) {
                        return@map layer
                    }
                    val content = layer.source
                    layer.copy(
                        source = when (content) {
                            is ImageSource.LocalFileImage -> {
                                ImageSource.LocalFileImage(File(imagesDir, content.filename))
                            }

                            is ImageSource.UrlImage -> {
                                content
                            }

                            else -> {
                                // Non-image layers pass through unchanged. An image layer whose
                                // source is neither local nor URL makes error throw an
                                // IllegalStateException, which this method does not catch.
                                error("Unknown imageContent $content")
                            }
                        }
                    )
                },
                noteContent.pages
            ) }
        }

        if (noteContent == null) {
            noteDir.deleteRecursively()
            return null
        }

        // Metadata is read after the content, so a note with valid content but no meta_data.json
        // is deleted too.
        val note = readNote(noteDir) ?: run {
            noteDir.deleteRecursively()
            return null
        }

        return NoteEntity(note, noteContent)
    }

    override suspend fun cacheNoteWithPreview(
        noteId: Long,
        content: NoteContent,
        preview: Bitmap?
    ): DataResult<NoteEntity> {
        // Unlike cacheNote, this writes to notes/<noteId> for a non-zero id and leaves the stored
        // draft id untouched.
        return saveNote(noteId, content, preview)
    }

    override suspend fun saveNewNote(
        content: NoteContent,
        preview: Bitmap?,
        categoryId: Long
    ): DataResult<NoteEntity> {
        // The current time in milliseconds becomes the new note's id and directory name. Later
        // saves of this note derive createTime from that id (see generateMetaData).
        return saveNote(System.currentTimeMillis(), content, preview, categoryId)
    }

    /**
     * Returns silently when the directory is missing or its metadata cannot be parsed. Otherwise
     * it rewrites meta_data.json with updateTime set to now and requireSyncCategoryId set to true.
     */
    override suspend fun updateNoteTimestamps(noteId: Long, timestamp: Long) {
        val noteDir = if (noteId != 0L) {
            val rootDir = File(context.filesDir, NOTES_ROOT_DIR).apply { ensureDirectory() }
            File(rootDir, noteId.toString())
        } else {
            File(context.filesDir, CACHE_NOTE_DIR).apply { ensureDirectory() }
        }
        if (!noteDir.exists()) return
        val noteMetaDataFile = File(noteDir, NOTE_META_DATA_FILENAME)
        val oldMetaData = try {
            diaryMetaDataAdapter.fromJson(noteMetaDataFile.readText())
        } catch (e: Exception) {
            null
        } ?: return
        noteMetaDataFile.writeText(
            diaryMetaDataAdapter.toJson(
                oldMetaData.copy(
                    updateTime = System.currentTimeMillis(),
                    categoryId = timestamp,
                    requireSyncCategoryId = true
                )
            )
        )
    }

    /**
     * Always forgets the stored draft id. The draft files are removed only when deleteFiles is
     * true, so they can stay on disk while no id points at them.
     */
    override suspend fun clearCachedNote(deleteFiles: Boolean) {
        sharedPreferences.edit {
            remove(KEY_CACHE_NOTE_ID)
        }
        if (deleteFiles) {
            File(context.filesDir, CACHE_NOTE_DIR).apply {
                ensureDirectory()
                deleteRecursively()
            }
        }
    }

    /**
     * Lists the saved notes, excluding the draft, in ascending createTime order. Folders whose
     * names are not numeric ids are deleted as a side effect. Numeric folders whose metadata is
     * missing, null or malformed are skipped but left on disk.
     */
    override suspend fun loadAllNotes(): List<Diary> {
        val notesDir = File(context.filesDir, NOTES_ROOT_DIR).apply { ensureDirectory() }
        val noteFolders = notesDir.listFiles()
        return noteFolders?.mapNotNull { folder ->
            when (folder.name.toLongOrNull()) {
                null -> {
                    folder.deleteRecursively()
                    null
                }

                else -> {
                    try {
                        readNote(folder)
                    } catch (e: Exception) {
                        null
                    }
                }
            }
        }?.sortedWith(NoteTimeComparator()) ?: emptyList()
    }

    /**
     * Returns silently when the directory or parseable metadata is missing. Otherwise it rewrites
     * the metadata with the new favorite value, updateTime now and requireSync true;
     * requireSyncPreview keeps its stored value.
     */
    override suspend fun updateDiaryFlag(noteId: Long, isFavorite: Boolean) {
        val noteDir = if (noteId != 0L) {
            val rootDir = File(context.filesDir, NOTES_ROOT_DIR).apply { ensureDirectory() }
            File(rootDir, noteId.toString())
        } else {
            File(context.filesDir, CACHE_NOTE_DIR).apply { ensureDirectory() }
        }
        if (!noteDir.exists()) {
            return
        }
        val metaDataFile = File(noteDir, NOTE_META_DATA_FILENAME)

        val diaryMetaData = try {
            diaryMetaDataAdapter.fromJson(metaDataFile.readText())
        } catch (e: Exception) {
            null
        } ?: return

        metaDataFile.recreateFile()
        metaDataFile.writeText(
            diaryMetaDataAdapter.toJson(
                diaryMetaData.copy(
                    updateTime = System.currentTimeMillis(),
                    favorite = isFavorite,
                    requireSync = true,
                    requireSyncPreview = diaryMetaData.requireSyncPreview
                )
            )
        )
    }

    /**
     * Deletes the note's whole directory, including previews and images. For id 0 this removes the
     * draft files but leaves the stored draft id in preferences.
     */
    override suspend fun deleteNoteDir(noteId: Long) {
        val noteDir = if (noteId != 0L) {
            val rootDir = File(context.filesDir, NOTES_ROOT_DIR).apply { ensureDirectory() }
            File(rootDir, noteId.toString())
        } else {
            File(context.filesDir, CACHE_NOTE_DIR).apply { ensureDirectory() }
        }
        if (noteDir.exists()) {
            noteDir.deleteRecursively()
        }
    }

    /**
     * Writes a note and returns it as a DataResult; every exception, including IO, zip and
     * image-name parse errors, is logged and returned as Failure. The steps run in this order:
     * preview, read old metadata, prune images, copy images into numbered files, build metadata,
     * then write meta_data.json and note.json. Old metadata is read before the rewrite because
     * favorite, serverId, categoryId and imageUrlMap are carried over from it.
     */
    private fun saveNote(
        noteId: Long,
        content: NoteContent,
        preview: Bitmap? = null,
        newCategoryId: Long = -1
    ): DataResult<NoteEntity> = try {
        val noteDir = (if (noteId != 0L) {
            val rootDir = File(context.filesDir, NOTES_ROOT_DIR).apply { ensureDirectory() }
            File(rootDir, noteId.toString())
        } else {
            File(context.filesDir, CACHE_NOTE_DIR).apply { ensureDirectory() }
        }).let {
            // The pair's first value records whether the directory existed before this save;
            // generateMetaData uses it to choose createTime and categoryId.
            val isNewNote = !it.exists()
            if (isNewNote) {
                it.ensureDirectory()
            }
            Pair(isNewNote, it)
        }

        val currentTime = System.currentTimeMillis()

        // With no bitmap, any existing preview files are left as they are. The preview is a JPEG
        // at quality 97, with its modification time set to this save's timestamp.
        preview?.let { bitmap ->
            val previewFile = File(noteDir.second, PREVIEW_FILENAME).apply {
                recreateFile()
                FileOutputStream(this).use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 97, stream)
                }
                setLastModified(currentTime)
            }

            val previewSimpleFile = File(noteDir.second, SIMPLE_PREVIEW_FILENAME)
            // A simple preview is produced only when the background has a position edit. Otherwise
            // a stale one from an earlier save is deleted.
            if (content.background.position != EditOperation.EmptyOp) {
                SimplePreviewSaver.saveSimplePreview(previewSimpleFile, previewFile, { bitmap }, currentTime)
            } else {
                if (previewSimpleFile.exists()) previewSimpleFile.delete()
            }
        }

        val noteMetaDataFile = File(noteDir.second, NOTE_META_DATA_FILENAME)
        // Null for a new note or unreadable metadata. Later steps then fall back to not favorite,
        // no server id and category -1.
        val oldMetaData = try {
            diaryMetaDataAdapter.fromJson(noteMetaDataFile.readText())
        } catch (e: Exception) {
            null
        }

        val imagesDir = File(
            if (noteId != 0L) {
                val rootDir = File(context.filesDir, NOTES_ROOT_DIR).apply { ensureDirectory() }
                File(rootDir, noteId.toString())
            } else {
                File(context.filesDir, CACHE_NOTE_DIR).apply { ensureDirectory() }
            },
            LOCAL_IMAGES_DIR_NAME
        ).apply { ensureDirectory() }

        // Collects the file names still referenced by local-file image layers and by the
        // background. Every file in images whose name is not in this list is deleted next.
        val toBeRemoved = content.layers.filterIsInstance<NoteLayer.NoteImageLayer>()
            .map { it.source }
            .filterIsInstance<ImageSource.LocalFileImage>()
            .map { it.filename }
            .toMutableList()
            .apply {
                val currentBackgroundImage = content.background.image
                if (currentBackgroundImage is ImageSource.LocalFileImage) {
                    add(currentBackgroundImage.filename)
                }
            }
        // Pruning runs before the counter is read, so freed indexes can be reused. For example, if
        // images holds 1.png, 2.png and 5.webp and only 2.png is referenced, 1 and 5 are deleted,
        // the counter starts at 2, and the next new image is 3.<ext>.
        imagesDir.listFiles()?.forEach {
            if (!toBeRemoved.contains(it.name)) {
                it.delete()
            }
        }

        // image files are named "<index>.<extension>", continue after the highest index
        val counter = Counter(imagesDir.listFiles()?.map { it.nameWithoutExtension.toInt() }?.maxOrNull() ?: 0)
        // Taken after pruning: a local image whose name is already in this folder is reused as is,
        // and anything else is copied in under a new numbered name.
        val fileNames = imagesDir.list() ?: emptyArray()

        // A URL background is kept and a zipped one is extracted to a new numbered file; a null
        // image stays null. Any other source type throws, which the outer catch returns as
        // Failure.
        val newBackground = content.background.run {
            copy(
                image = when (val img = image) {
                    is ImageSource.UrlImage -> img
                    is ImageSource.EncryptedZippedImage -> img.extractZipEntry(imagesDir, counter)
                        .run { ImageSource.LocalFileImage(name) }

                    is ImageSource.LocalFileImage -> {
                        (if (!fileNames.contains(img.filename)) {
                            FileInputStream(img.file).copyEntryToFile(imagesDir, counter, img.file.extension)
                        } else {
                            img.file
                        }).run { ImageSource.LocalFileImage(name) }
                    }

                    null -> null
                    else -> throw IllegalArgumentException("Unsupported background saving type")
                }
            )
        }

        // Image layers are handled like the background, with two extra cases. A zip entry that
        // fails to extract is logged with its zip path and the layer is dropped from the note. An
        // in-memory bitmap is encoded to a new numbered .webp file.
        val newLayers = content.layers.mapNotNull { layer ->
            if (layer !is NoteLayer.NoteImageLayer) return@mapNotNull layer
            when (val imgContent = layer.source) {
                is ImageSource.UrlImage -> layer.copy(source = imgContent)
                is ImageSource.LocalFileImage -> {
                    val file = if (!fileNames.contains(imgContent.filename)) {
                        FileInputStream(imgContent.file).copyEntryToFile(imagesDir, counter, imgContent.file.extension)
                    } else {
                        imgContent.file
                    }
                    layer.copy(source = ImageSource.LocalFileImage(file.name))
                }

                is ImageSource.EncryptedZippedImage -> {
                    try {
                        imgContent.extractZipEntry(imagesDir, counter).let {
                            layer.copy(source = ImageSource.LocalFileImage(it.name))
                        }
                    } catch (e: Exception) {
                        Timber.e(IllegalStateException(imgContent.zipFilePath, e))
                        null
                    }
                }

                is ImageSource.BitmapImage -> {
                    nextEntryFile(imagesDir, counter, "webp").apply {
                        FileOutputStream(this).use {
                            imgContent.bitmap.compress(
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    Bitmap.CompressFormat.WEBP_LOSSY
                                } else {
                                    Bitmap.CompressFormat.WEBP
                                },
                                95,
                                it
                            )
                        }
                    }.run {
                        layer.copy(source = ImageSource.LocalFileImage(name))
                    }
                }

                else -> throw IllegalArgumentException("Unsupported sticker saving type")
            }
        }

        // Pages are stored unchanged; only the background and the layers are rewritten to local
        // file names.
        val newContent = NoteContent(newBackground, newLayers, content.pages)

        fun generateMetaData(): Diary {
            // A new note gets this save's time as createTime. An existing one uses its id, which
            // for notes from saveNewNote is the millisecond time of their first save, so id 5000
            // gives createTime 5000.
            val createTime = if (noteDir.first) {
                currentTime
            } else {
                noteId
            }
            // A new note takes the passed category, which is -1 when none is passed. An existing
            // one keeps its stored category and ignores newCategoryId, or gets -1 without readable
            // metadata.
            val categoryId = if (noteDir.first) {
                newCategoryId
            } else {
                oldMetaData?.categoryId ?: -1L
            }
            // Sums the text lengths of all text layers, so layers "abc" and "de" give 5; other
            // layer types add nothing.
            val charCount =
                content.layers.filterIsInstance<NoteLayer.NoteTextLayer>().sumOf { it.text.length }.toLong()
            val isFavorite = oldMetaData?.favorite ?: false

            // Keeps only URL mappings whose key names a file still in images after pruning and
            // copying, so entries for deleted images disappear. Without old metadata the map is
            // empty.
            val imageUrlMap = oldMetaData?.imageUrlMap?.filterKeys(imagesDir.list()?.toList().orEmpty()::contains).orEmpty()

            return Diary(
                id = noteId,
                createTime = createTime,
                updateTime = currentTime,
                charCount = charCount,
                categoryId = categoryId,
                imageUrlMap = imageUrlMap, // keys are filename only, with no path
                serverId = oldMetaData?.serverId,
                favorite = isFavorite,
                requireSyncPreview = true,
                requireSync = true
            )
        }

        // Both requireSync and requireSyncPreview are set to true on every save, whatever changed.
        val note = generateMetaData()

        // recreate and write meta data
        noteMetaDataFile.recreateFile()
        noteMetaDataFile.apply {
            // compute requireSyncCategoryId
            val requireSyncCategoryId = when {
                // -1 is the default for every caller except saveNewNote, and keeps the stored flag.
                newCategoryId == -1L -> oldMetaData?.requireSyncCategoryId ?: false
                // new note requires sync, or category has been changed
                oldMetaData == null || newCategoryId != oldMetaData.categoryId -> true
                // category doesn't change, keep the stored flag
                else -> oldMetaData.requireSyncCategoryId
            }

            // The flag computed above overrides whatever mapToData set. With newCategoryId 7 and
            // no old metadata it is true; with stored category 7 the stored flag is kept; with
            // stored category 4 it becomes true.
            writeText(
                diaryMetaDataAdapter.toJson(
                    note.mapToData(diaryMetaDataMapper)
                        .copy(requireSyncCategoryId = requireSyncCategoryId)
                )
            )
        }

        // recreate and write note content
        File(noteDir.second, NOTE_CONTENT_FILENAME).apply {
            // The content written here holds only image file names, which loadNoteState turns back
            // into files inside images.
            recreateFile()
            setLastModified(currentTime)
            writeText(noteContentAdapter.toJson(newContent.mapToData(noteContentMapper) as NoteContentData))
        }

        // The returned content's local image sources are built from bare file names, not the
        // folder paths that loadNoteState produces.
        DataResult.Success(NoteEntity(note, newContent))
    } catch (e: Exception) {
        Timber.e(e)
        DataResult.Failure(e)
    }

    /**
     * Returns null when meta_data.json is absent.
     */
    private fun readNote(
        dir: File,
    ): Diary? {
        val metaData = File(dir, NOTE_META_DATA_FILENAME)
        if (!metaData.exists()) {
            return null
        }
        // This returns null only when the file is missing or contains JSON null. Malformed JSON
        // throws to the caller; loadAllNotes skips such a note.
        val note = diaryMetaDataAdapter.fromJson(metaData.readText())?.toEntity(diaryMetaDataMapper)
        return note
    }

    /**
     * Opens the password-protected zip, picks the named entry (or the first one when no name is
     * set), and streams it into the next numbered file. The extension is the entry name after its
     * last dot, or png without one: "img/photo.jpeg" gives jpeg and "blob" gives png. A zip with
     * no entries makes first() throw.
     */
    private fun ImageSource.EncryptedZippedImage.extractZipEntry(imagesDir: File, counter: Counter) = ZipFile(
        zipFilePath,
        password.toCharArray()
    ).run {
        val entryName = entryFilename
        val header = if (entryName != null) getFileHeader(entryName) else fileHeaders.first()
        getInputStream(header).copyEntryToFile(
            imagesDir,
            counter,
            header.fileName.substringAfterLast(".", "png")
        )
    }

    /**
     * Pre-increments the counter, so each call yields a fresh index: with the counter at 3 and
     * extension webp the file is 4.webp. One counter is shared by the background and all layers of
     * a single save.
     */
    private fun nextEntryFile(directory: File, counter: Counter, extension: String): File {
        return File(directory, "${++counter.value}.$extension").apply { recreateFile() }
    }

    private fun InputStream.copyEntryToFile(
        imagesDir: File,
        counter: Counter,
        extension: String
    ): File {
        // Closes the input stream once copied, including a FileInputStream the caller opened, and
        // returns the new numbered file.
        return nextEntryFile(imagesDir, counter, extension).also { outFile ->
            use { inputStream ->
                inputStream.source().buffer().use { source ->
                    outFile.sink().buffer().use { sink ->
                        sink.writeAll(source)
                    }
                }
            }
        }
    }

    /**
     * Layer data carries a layer_type property whose value "text" or "image" selects the subtype.
     * Any other value fails parsing, which loadNoteState treats as a corrupt note.
     */
    private fun buildMoshi(): Moshi {
        return Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(
                    NoteContentData.NoteLayerData::class.java,
                    "layer_type"
                ).withSubtype(
                    NoteContentData.NoteLayerData.Text::class.java,
                    "text"
                ).withSubtype(
                    NoteContentData.NoteLayerData.Image::class.java,
                    "image"
                )
            )
            .build()
    }

    /**
     * Directory and file names relative to the app's files directory and to each note directory,
     * plus the preference key for the draft id.
     */
    private companion object {
        private const val CACHE_NOTE_DIR = "cache_note"
        private const val NOTES_ROOT_DIR = "notes"
        private const val NOTE_META_DATA_FILENAME = "meta_data.json"
        private const val SIMPLE_PREVIEW_FILENAME = "simple_preview.jpg"
        private const val NOTE_CONTENT_FILENAME = "note.json"
        private const val LOCAL_IMAGES_DIR_NAME = "images"
        private const val PREVIEW_FILENAME = "preview.jpg"
        private const val KEY_CACHE_NOTE_ID = "pref_cache_note_id"
    }

    /**
     * Orders by createTime ascending, oldest first. Ties keep their listing order because
     * sortedWith is stable.
     */
    private class NoteTimeComparator : Comparator<Diary> {
        override fun compare(o1: Diary, o2: Diary): Int {
            return o1.createTime.compareTo(o2.createTime)
        }
    }

    // index of the last image file written into the images directory
    private class Counter(var value: Int)
}
