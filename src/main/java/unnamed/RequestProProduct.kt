package unnamed

import kotlin.coroutines.CoroutineContext

/** The pro versions on sale, as the server lists them (AccountRepository.requestProProductInfo). */
class RequestProProduct(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: AccountRepository
) : BaseUseCase<Unit, List<Product.ProEntity>>(coroutineContext, exceptionTransformer) {

    override suspend fun create(params: Unit): List<Product.ProEntity> = repo.requestProProductInfo()
}
