package com.dornenex.toxx.domain.usecases.launch

import unnamed.DataRepository
import com.dornenex.toxx.domain.UseCase
import com.dornenex.toxx.domain.repository.TokenRepository
import kotlin.coroutines.CoroutineContext

class LoadConfig(
    coroutineContext: CoroutineContext,
    private val repo: DataRepository,
    private val tokenRepository: TokenRepository
) : UseCase<Unit, Unit>(coroutineContext) {

    override suspend fun create(params: Unit) {
        // If loadUserName throws, loadAppConfig is skipped; any Exception from either call is swallowed
        // and never reaches the caller.
        try {
            tokenRepository.loadUserName()
            repo.loadAppConfig()
        } catch (e: Exception) {
            // Failures while loading the config are ignored
        }
    }
}
