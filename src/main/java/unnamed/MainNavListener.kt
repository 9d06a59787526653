package unnamed

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.navigation.navOptions
import com.dornenex.toxx.ui.MainActivity
import com.dornenex.toxx.ui.MainNavBar

/**
 * Tab clicks of the main nav bar (WindowInsetsHandler's MainActivity case).
 */
class MainNavListener(private val activity: MainActivity) : MainNavBar.OnDestChangedListener {

    /**
     * Does nothing if the current destination, or the graph that contains it, is already dest.
     * Popping up to dest inclusively removes any older dest entry, so returning to a tab never
     * stacks a second copy.
     */
    override fun navigateToDestination(dest: Int) {
        val navController = activity.navController
        if (navController.currentDestination?.id != dest &&
            navController.currentDestination?.parent?.id != dest
        ) {
            navController.navigate(
                dest,
                null,
                navOptions {
                    popUpTo(dest) {
                        inclusive = true
                    }
                }
            )
        }
    }

    companion object {
        /** The main screen's root passes the window insets on unchanged; its screens apply them. */
        @JvmField
        val DEFAULT = OnApplyWindowInsetsListener { _, insets -> insets }
    }
}
