/*
 * Lets a coroutine call the view model's first-sticker-page check.
 */
package unnamed

suspend fun EditCategoryViewModel.ensureFirstStickerPageCoroutine() {
    ensureFirstCategoryStickerPage()
}
