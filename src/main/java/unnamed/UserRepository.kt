package unnamed

import kotlinx.coroutines.flow.Flow

/** The signed-in account's membership, as kept on the device and asked from the server. */
interface UserRepository {
    /** The stored membership. */
    fun read(): Flow<ProState>

    /** Asks the server for the membership and stores what it answers. */
    suspend fun updateProState(): ProState
}
