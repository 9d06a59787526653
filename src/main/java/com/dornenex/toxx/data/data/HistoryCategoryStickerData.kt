package com.dornenex.toxx.data.data

/**
 * Row of the HistoryCategorySticker table of ToxxEternalDatabase (columns as in MIGRATION_1_2).
 */
data class HistoryCategoryStickerData(
    @JvmField val id: Long = 0L,
    @JvmField val stickerId: Long,
    @JvmField val image: String,
    @JvmField val thumb: String
)
