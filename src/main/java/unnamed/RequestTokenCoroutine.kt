/*
 * Builds a TokenApi from the repository's Retrofit on each call and returns its token.
 */
package unnamed

class RequestTokenCoroutine(private val repository: TokenRepositoryImpl) {


    suspend operator fun invoke() = repository.retrofit.create(TokenApi::class.java).requestToken().token
}
