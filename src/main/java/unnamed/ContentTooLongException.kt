package unnamed

/** A text is longer than the text area it is to go into allows (WorkActivity.applyTemplate). */
class ContentTooLongException : Exception()
