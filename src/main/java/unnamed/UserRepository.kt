package unnamed

import kotlinx.coroutines.flow.Flow

/** The signed-in account's membership, as kept on the device and asked from the server. */
interface UserRepository {
    /** The stored membership. */
    fun read(): Flow<ProState>

    /** Asks the server for the membership and stores what it answers. */
    suspend fun updateProState(): ProState

    /** The signed-in account; null when signed out. */
    fun getUser(): Flow<UserProfile?>

    fun saveUser(user: UserProfile)

    /** Asks the server for the account's gold. */
    suspend fun fetchUserProperty(): DataResult<UserProperty>

    suspend fun saveUserProperty(userProperty: UserProperty)

    /** The stored gold, as it is saved. */
    fun load(): Flow<UserProperty>

    /** Has the account's gold asked for again in the background, until the server answers. */
    suspend fun refresh()

    /** Tells the server of a Google Play purchase. */
    suspend fun trackPurchase(purchase: GooglePlayPurchase)
}
