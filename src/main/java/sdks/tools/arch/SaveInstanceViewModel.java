/*
 * ViewModel with an empty onCleared, so clearing it releases nothing.
 */
package sdks.tools.arch;

import androidx.lifecycle.ViewModel;

public final class SaveInstanceViewModel extends ViewModel {

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
    }
}
