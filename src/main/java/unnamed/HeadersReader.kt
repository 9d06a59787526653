/*
 * Reads header lines until the first empty line and returns them as a flat array of alternating
 * names and values. All lines share one 256 KiB budget.
 */
package unnamed

import okio.BufferedSource

class HeadersReader(private val source: BufferedSource) {
    private var headerLimit: Long = 256 * 1024

    fun readHeaders(): Headers {
        val result = ArrayList<String>(20)
        while (true) {
            val line = readLine()
            if (line.isEmpty()) break
            // The search starts at index 1, so a leading ':' is not used as the separator.
            val index = line.indexOf(':', 1)
            if (index != -1) {
                result.add(line.substring(0, index))
                result.add(line.substring(index + 1).trim())
            } else if (line[0] == ':') {
                result.add("")
                result.add(line.substring(1).trim()) // Empty name before the leading ':'.
            } else {
                result.add("")
                result.add(line.trim()) // No name: the whole line is the value.
            }
        }
        return Headers(result.toTypedArray())
    }

    fun readLine(): String {
        // Throws if no line end appears within the remaining budget; each line's length is then
        // subtracted from it.
        val line = source.readUtf8LineStrict(headerLimit)
        headerLimit -= line.length
        return line
    }
}
