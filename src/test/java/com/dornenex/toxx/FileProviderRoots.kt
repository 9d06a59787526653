package com.dornenex.toxx

import androidx.core.content.FileProvider

/** FileProvider keeps its roots (with the files folder of the first test that used it) in a static cache: clear it. */
fun resetFileProviderRoots() {
    val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
    (cache.get(null) as HashMap<*, *>).clear()
}
