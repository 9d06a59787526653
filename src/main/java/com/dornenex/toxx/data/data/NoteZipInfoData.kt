package com.dornenex.toxx.data.data

/**
 * Row of the NoteZipInfo table of ToxxEphemeralDatabase: what is known of a downloaded zip,
 * keyed by its URL.
 */
data class NoteZipInfoData(
    @JvmField val imageUrl: String,
    @JvmField val info: String
)
