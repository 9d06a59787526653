/*
 * Function that starts a fresh request when invoked with Unit. It clears the stored boundary for
 * resourceKey, and the boundaries for secondaryKey when one was given, and calls request on the
 * boundary check with true. The callback for that request wraps a new MutableLiveData, which
 * starts at Loading and is returned to the caller.
 */
package unnamed;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceLoaderFunction implements Function1 {
    public final String $resourceKey;
    public final String $secondaryKey;
    public final SharedPreferences $sharedPreferences;
    public final SimpleBoundaryCheck $boundaryCheck;

    public PreferenceLoaderFunction(SharedPreferences sharedPreferences, String resourceKey, String secondaryKey, SimpleBoundaryCheck boundaryCheck) {
        this.$sharedPreferences = sharedPreferences;
        this.$resourceKey = resourceKey;
        this.$secondaryKey = secondaryKey;
        this.$boundaryCheck = boundaryCheck;
    }

    @Override
    public final Object invoke(Object obj) {
        SharedPreferences sharedPreferences = $sharedPreferences;
        String resourceKey = $resourceKey;
        String secondaryKey = $secondaryKey;
        SimpleBoundaryCheck simpleBoundaryCheck = $boundaryCheck;
        // The argument is cast to Unit, so any other type throws ClassCastException.
        Unit unit = (Unit) obj;
        // secondaryKey is left unchecked because null is allowed and simply skips clearing its
        // boundaries.
        Intrinsics.checkNotNullParameter(sharedPreferences, "$sharedPreferences");
        Intrinsics.checkNotNullParameter(resourceKey, "$resourceKey");
        Intrinsics.checkNotNullParameter(simpleBoundaryCheck, "$boundaryCheck");
        MutableLiveData<RequestState.Value> mutableLiveData = new MutableLiveData<>();
        // setValue must run on the main thread, so invoke must be called there.
        mutableLiveData.setValue(RequestState.Value.Loading.INSTANCE);
        SimpleBoundaryCheck.Companion companion = SimpleBoundaryCheck.Companion;
        // Boundaries are cleared before request runs, so the request does not see the old boundary
        // state.
        companion.clearBoundary(sharedPreferences, resourceKey);
        if (secondaryKey != null) {
            companion.clearBoundaries(sharedPreferences, secondaryKey);
        }
        // The same LiveData is handed to PreferenceCallback and returned, so the caller observes
        // whatever the callback posts after Loading.
        simpleBoundaryCheck.request(true, new PreferenceCallback(mutableLiveData));
        return mutableLiveData;
    }
}
