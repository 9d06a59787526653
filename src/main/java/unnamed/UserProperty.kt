package unnamed

/** What the account holds besides its membership: its gold. */
data class UserProperty(val gold: Int)
