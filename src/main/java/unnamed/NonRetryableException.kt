package unnamed

import java.io.IOException

/** A network failure that trying again will not mend (requestWithRetry gives up at once). */
open class NonRetryableException(message: String) : IOException(message)
