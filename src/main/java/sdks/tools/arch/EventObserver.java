/*
 * Delivers an event's content at most once. An unhandled EventValue is marked handled and its
 * content passed to the callback. A handled value, or null content, is dropped, so other observers
 * and redeliveries get nothing.
 */
package sdks.tools.arch;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import unnamed.EventValue;
import kotlin.jvm.internal.Intrinsics;

public final class EventObserver<T> implements Observer {

    public final Function1 callback;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Object obj2;
        EventValue eventValue = (EventValue) obj;
        Intrinsics.checkNotNullParameter(eventValue, "value");
        if (eventValue.handled) {
            obj2 = null;
        } else {
            eventValue.handled = true;
            obj2 = eventValue.content;
        }
        if (obj2 != null) {
            callback.invoke(obj2);
        }
    }

    public EventObserver(Function1 function1) {
        this.callback = function1;
    }
}
