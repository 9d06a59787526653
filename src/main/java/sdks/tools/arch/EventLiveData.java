/*
 * Wraps each posted object in a new Event and sets it through setValue.
 */
package sdks.tools.arch;

import androidx.lifecycle.MutableLiveData;

import unnamed.Event;

public final class EventLiveData<T> extends MutableLiveData<Event> {

    public final void postEvent(Object obj) {
        setValue(new Event(obj));
    }
}
