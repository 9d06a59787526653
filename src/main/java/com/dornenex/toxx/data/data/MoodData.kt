package com.dornenex.toxx.data.data

import java.time.OffsetDateTime

/**
 * Row of the Mood table of ToxxEternalDatabase (columns as in MIGRATION_3_4).
 */
data class MoodData(
    @JvmField val id: Long = 0L,
    @JvmField val content: String?,
    @JvmField val date: OffsetDateTime,
    @JvmField val imageId: Long,
    @JvmField val imageUrl: String,
    @JvmField val mood: String,
    @JvmField val serverId: Long?,
    @JvmField val requireSync: Boolean
)
