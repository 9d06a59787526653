/*
 * Alias of DataSyncScheduleRepository in this package; com.dornenex.toxx.domain declares the same
 * alias.
 */
package com.dornenex.toxx.domain.repositories

typealias DataSyncScheduleRepository = unnamed.DataSyncScheduleRepository
