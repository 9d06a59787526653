package unnamed

/** The account's membership as the server last reported it; "not pro" until it says otherwise. */
data class ProState(val isPro: Boolean, val isExpired: Boolean)
