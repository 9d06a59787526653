package unnamed

/** A brush ready to draw with (NoteViewModel.NoteEvent.Draw); the first commit holds no body for it. */
class BrushDetail
