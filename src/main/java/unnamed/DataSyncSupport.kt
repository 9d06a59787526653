package unnamed

import com.dornenex.toxx.data.data.ArticleData
import com.dornenex.toxx.data.data.DiaryMetaDataData
import java.io.File

/** Counts the characters of a diary (its metadata and article as the screens' models). */
interface CharCount {
    fun interface Calculator {
        fun calculate(entry: DiaryBundle): Long
    }
}

/** Turns a diary's stored metadata into the screens' model. */
typealias MetaDataMapper = DiaryMetaDataMapper

/** Turns a diary's stored article into the screens' model. */
typealias ArticleMapper = ArticleFrameMapper

fun <D, M> D.transform(mapper: Mapper<D, M>): M = mapper.toModel(this)

operator fun File.get(name: String): File = File(this, name)

/** Writes the file at url (a full address) into file. */
suspend fun downloadToFile(service: DownloadService2, url: String, file: File) {
    service.download(url).byteStream().use { input ->
        file.outputStream().use { input.copyTo(it) }
    }
}
