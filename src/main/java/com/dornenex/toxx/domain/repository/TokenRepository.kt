/*
 * Alias letting domain code name TokenRepository from this package.
 */
package com.dornenex.toxx.domain.repository

typealias TokenRepository = unnamed.TokenRepository
