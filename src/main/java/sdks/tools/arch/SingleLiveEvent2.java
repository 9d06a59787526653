/*
 * Wraps each posted object in a new SingleEvent.Content and sets it through setValue.
 */
package sdks.tools.arch;

import androidx.lifecycle.MutableLiveData;

import unnamed.SingleEvent;

public final class SingleLiveEvent2<T> extends MutableLiveData<SingleEvent.Content> {

    public final void postEvent(Object obj) {
        setValue(new SingleEvent.Content(obj));
    }
}
