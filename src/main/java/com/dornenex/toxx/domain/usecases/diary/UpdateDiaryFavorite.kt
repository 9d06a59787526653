/*
 * Stores a new favorite value for one diary by id, then requests a diary upload from the sync
 * schedule repository, running as a suspend use case on the given coroutine context.
 */
package com.dornenex.toxx.domain.usecases.diary

import com.dornenex.toxx.domain.DataSyncScheduleRepository
import unnamed.DiaryRepository
import com.dornenex.toxx.domain.ExceptionTransformer
import com.dornenex.toxx.domain.SuspendUseCase
import kotlin.coroutines.CoroutineContext

class UpdateDiaryFavorite(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: DiaryRepository,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository,
) : SuspendUseCase<UpdateDiaryFavorite.Params, Unit>(
    coroutineContext,
    exceptionTransformer,
) {

    data class Params(
        val id: Long,
        val newFavorite: Boolean,
    )

    override suspend fun create(param: Params) {
        repo.updateDiaryFlag(param.id, param.newFavorite)
        /**
         * Reached only if the update returns; an exception there skips the upload request.
         */
        dataSyncScheduleRepository.uploadDiaries()
    }
}
