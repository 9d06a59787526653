package unnamed

import androidx.lifecycle.LiveData

/** The work editor's keyboard: whether it shows and the height of the bar above it (WorkActivity.setUpWindowInsets). */
class KeyboardState(val visible: LiveData<Boolean>, val height: LiveData<Int>)
