package unnamed

/** The device's sign-in token (kept under "token") and the account the server keeps for it. */
interface TokenRepository {
    /** The saved token, asked from the server first when none is saved. */
    suspend fun loadUserName(): String

    suspend fun syncData()

    fun logout()

    suspend fun authorize(systemId: Int, deviceId: String, deviceIdPwd: String): String

    suspend fun deleteAccount()

    suspend fun requestFirstInstallTime(): Long

    fun saveUserName(token: String?)

    suspend fun requestUserAvatarAndNickname(): Pair<String?, String?>
}
