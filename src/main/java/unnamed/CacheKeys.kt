package unnamed

/**
 * The name of a downloaded archive: the last segment of its URL, which names the archive by its
 * MD5 ("<md5>.zip").
 */
fun String.md5(): String = substringBefore('?').substringAfterLast('/')

/**
 * The cache folder an archive is unpacked into: its MD5, the archive name without its extension;
 * CacheManager checks the download against it.
 */
fun String.toCacheKey(): String = substringBeforeLast('.')
