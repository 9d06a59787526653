package unnamed

/** The note editor's brush detail loader; the first commit holds no body for it, and nothing calls it yet. */
class GetNoteBrushDetail
