package unnamed

/** A URL or key as the name of a file in one folder: characters a file name can't hold become '_'. */
fun String.toFileName(): String = replace(Regex("[^A-Za-z0-9._-]"), "_")
