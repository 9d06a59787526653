/*
 * Declares the navigation contract. Each create method builds an Intent for one screen from a
 * Context and that screen's arguments, and each show method puts a dialog on the given
 * FragmentManager. Callers launch the intents themselves, as when the home screen starts the note
 * editor for a result.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager

/**
 * Builds the intents of the app's screens (IntentNavigator) and shows the pull and share dialogs.
 */
interface IntentFactory {
    fun createSaveIntent(context: Context, diaryId: Long): Intent

    fun createAuthIntent(context: Context): Intent

    fun createEditImagePickerIntent(context: Context): Intent

    fun createFeedbackIntent(context: Context): Intent

    /**
     * The home screen's new note passes null for both ids, 0 for the category, and 0 for the
     * widget id and type.
     */
    fun createNoteIntent(
        context: Context,
        noteId: Long?,
        categoryId: Long,
        initialFrameId: Long?,
        appWidgetId: Int,
        appWidgetType: Int
    ): Intent

    fun createPasswordIntent(context: Context, navigationAction: NavigationAction): Intent

    /**
     * The words page passes "explore_word" as from and false for addMoreTime.
     */
    fun createProIntent(context: Context, from: String, addMoreTime: Boolean): Intent

    fun createPickMultipleImagesIntent(context: Context): Intent

    fun createMoneyIntent(context: Context, productName: String, productId: String, from: String): Intent

    fun createImagePickIntent(context: Context): Intent

    fun showDownloadOnlyDialog(fragmentManager: FragmentManager, downloadOnly: Boolean)

    fun showImageDialog(fragmentManager: FragmentManager, imagePath: String, title: String, callback: () -> Unit)

    fun createWorkIntent(context: Context, diaryId: Long?, categoryId: Long, appWidgetId: Int, appWidgetType: Int): Intent

    fun createMainIntent(context: Context, navigationAction: NavigationAction): Intent
}
