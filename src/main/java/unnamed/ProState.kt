package unnamed

/**
 * The account's membership as the server last reported it; "not pro" until it says otherwise.
 * expireTime: when the membership ends (ms; 0 when the server names no end).
 */
data class ProState(val isPro: Boolean, val isExpired: Boolean, val expireTime: Long = 0L)
