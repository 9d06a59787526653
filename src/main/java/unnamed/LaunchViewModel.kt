/*
 * Exposes the launch page as LiveData that emits the result of getLaunchPage once the LiveData
 * becomes active.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

class LaunchViewModel(
    getLaunchPage: GetLaunchPage,
) : BaseViewModel() {
    @Suppress("UNCHECKED_CAST")
    val launchPage = liveData {
        emit(getLaunchPage())
    } as LiveData<LaunchPage>
}
