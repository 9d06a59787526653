package unnamed

import com.dornenex.toxx.data.data.ArticleData
import com.dornenex.toxx.data.data.DiaryMetaDataData
import java.io.File

/** Counts the characters of a diary (its metadata and article as the screens' models). */
interface CharCount {
    fun interface Calculator {
        fun calculate(entry: DiaryEntry): Long
    }
}

/** A diary as the char count takes it: its metadata and its article, each as the screens' model. */
class DiaryEntry(val diary: Any?, val article: Any?)

/** Turns a diary's stored metadata into the screens' model. */
typealias MetaDataMapper = Mapper<DiaryMetaDataData, *>

/** Turns a diary's stored article into the screens' model. */
typealias ArticleMapper = Mapper<ArticleData, *>

fun <D, M> D.transform(mapper: Mapper<D, M>): M = mapper.toModel(this)

operator fun File.get(name: String): File = File(this, name)

/** Writes the file at url (a full address) into file. */
suspend fun downloadToFile(service: DownloadService2, url: String, file: File) {
    service.download(url).byteStream().use { input ->
        file.outputStream().use { input.copyTo(it) }
    }
}
