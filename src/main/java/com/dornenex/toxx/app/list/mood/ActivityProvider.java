/*
 * Returns the fragment given at construction each time it is invoked; MoodCalendarFragment passes
 * itself, so ViewModelStoreProvider scopes the view model to that same fragment.
 */
package com.dornenex.toxx.app.list.mood;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;


// supplies the fragment that owns the view model store
public final class ActivityProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
