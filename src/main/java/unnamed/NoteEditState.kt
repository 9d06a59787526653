package unnamed

/** What NoteViewModel.eventLiveData carries; the first commit holds no body for it. */
class NoteEditState
