/*
 * Declares an observable source of device-image and bucket lists, with scope, stop and reload
 * calls.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Pair;
public interface ResultSource {
    LiveData<DataResult<Pair<List<DeviceImage>, List<BucketItem>>>> getResults();

    void setListener(kotlinx.coroutines.CoroutineScope listener);

    void stopObserving();

    void reload();
}
