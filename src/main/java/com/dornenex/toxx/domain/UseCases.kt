/*
 * Type aliases that re-export four types from the unnamed package under the
 * com.dornenex.toxx.domain package.
 */
package com.dornenex.toxx.domain

typealias UseCase<P, R> = unnamed.UseCase<P, R>

typealias SuspendUseCase<P, R> = unnamed.BaseUseCase<P, R>

typealias ExceptionTransformer = unnamed.ExceptionTransformer

typealias DataSyncScheduleRepository = unnamed.DataSyncScheduleRepository
