/*
 * Alias of UseCase in this package; com.dornenex.toxx.domain declares the same alias.
 */
package com.dornenex.toxx.domain.usecases

typealias UseCase<P, R> = unnamed.UseCase<P, R>
