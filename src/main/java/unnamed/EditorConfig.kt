package unnamed

/**
 * The rich-text editor's settings the work editor gives it: where its images are kept and the width of the text
 * area being laid out (images are scaled to it).
 */
object EditorConfig {
    var imageDirectory: String? = null
    var contentWidth = 0
}
