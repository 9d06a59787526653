/*
 * Requests a payment order for a product id and quantity as a suspend use case, loading the user
 * name through the token repository first and returning the account repository's PayRequest.
 */
package com.dornenex.toxx.domain.usecases.payment

import com.dornenex.toxx.domain.ExceptionTransformer
import com.dornenex.toxx.domain.SuspendUseCase
import unnamed.PayRequest
import unnamed.AccountRepository
import com.dornenex.toxx.domain.repository.TokenRepository
import kotlin.coroutines.CoroutineContext

class CreateOrder(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: AccountRepository,
    private val tokenRepo: TokenRepository
) : SuspendUseCase<CreateOrder.CreateOrderParams, PayRequest>(
        coroutineContext,
        exceptionTransformer
    ) {
    class CreateOrderParams(val productId: String, val quantity: Int)

    override suspend fun create(params: CreateOrderParams): PayRequest {
        /**
         * If loading the user name throws, no order is requested.
         */
        tokenRepo.loadUserName()
        return repo.requestCreatingOrder(params.productId, params.quantity)
    }
}
