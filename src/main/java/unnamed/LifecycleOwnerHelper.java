/*
 * Lazily provides a Lifecycle, a SavedStateRegistry and a given ViewModelStore for one owner; the
 * constructor keeps only the store. Each getter runs ensureRegistries first, so the registries
 * come into being on first access.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;

public class LifecycleOwnerHelper implements SavedStateRegistryOwner, ViewModelStoreOwner {

    public LifecycleRegistry lifecycleRegistry = null;

    public final ViewModelStore viewModelStore;

    public SavedStateRegistryController savedStateController = null;

    public LifecycleOwnerHelper(Fragment fragment, ViewModelStore viewModelStore) {
        this.viewModelStore = viewModelStore;
    }

    @Override
    public Lifecycle getLifecycle() {
        ensureRegistries();
        return lifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        ensureRegistries();
        return viewModelStore;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        ensureRegistries();
        return savedStateController.mRegistry;
    }

    /**
     * Needs a getter or ensureRegistries to have run first, because lifecycleRegistry stays null
     * until then. It then moves the registry to the event's target state.
     */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        lifecycleRegistry.enforceMainThreadIfNeeded("handleLifecycleEvent");
        lifecycleRegistry.moveToState(event.getTargetState());
    }

    // Creates the lifecycle and saved-state registries on first use.
    public void ensureRegistries() {
        // Both registries are created together, so a null lifecycleRegistry also means there is no
        // controller yet.
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
            savedStateController = new SavedStateRegistryController(this);
        }
    }
}
