package unnamed

/**
 * The payload of a partial rebind of the home list's items: only their position-dependent margins
 * are applied again, nothing is reloaded.
 */
object EmptyPayload
