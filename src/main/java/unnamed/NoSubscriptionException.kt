package unnamed

/** Cloud work was refused because the user has no subscription. */
class NoSubscriptionException(message: String) : Exception(message)
