package unnamed

/** The server answered with an error message ("msg" of its reply). */
class ApiException(message: String) : NonRetryableException(message)
