/*
 * Carries launch settings read through a Moshi-generated adapter: popupType and
 * answerbookUnlockType are required, while the two Long fields and isShowAdConfirm fall back to 0
 * when their keys are absent.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LaunchConfigData(
    @Json(name = "popupType") @JvmField val popupType: Int,
    @Json(name = "answerbookUnlockType") @JvmField val answerbookUnlockType: Int,
    @Json(name = "noteStickerStoreNewTs") @JvmField val noteStickerStoreNewTs: Long = 0L,
    @Json(name = "notebookStickerStoreNewTs") @JvmField val notebookStickerStoreNewTs: Long = 0L,
    @Json(name = "isShowAdConfirm") @JvmField val isShowAdConfirm: Int = 0
)
