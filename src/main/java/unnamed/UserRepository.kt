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

    /** Tells the server the account's new nickname and keeps it with the signed-in account. */
    suspend fun updateNickname(nickname: String): UserProfile

    /** Forgets the signed-in account. */
    fun clearUser()

    /** Forgets the account's membership and gold. */
    fun clearUserInfo()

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
