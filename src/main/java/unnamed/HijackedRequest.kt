package unnamed

/**
 * Override of the store's answers where a build supplies one; without it (null) the server and
 * the app's own checks decide.
 */
interface HijackedRequest {
    suspend fun isSubscribed(): Boolean

    suspend fun requestProProducts(): List<Product.ProEntity>
}
