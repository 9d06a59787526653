/*
 * One shared mapping function that casts a view to TextView, used to collect the weekday header
 * labels; the Object overload forwards generic calls, and a child that is not a TextView throws
 * ClassCastException.
 */
package com.dornenex.toxx.app.list.mood;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;
import android.widget.TextView;


public final class WeekdayTextMapper extends Lambda implements Function1 {
    public static final WeekdayTextMapper INSTANCE = new WeekdayTextMapper();

    public WeekdayTextMapper() {
        super(1);
    }

    public final TextView invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (TextView)it;
    }

    @Override
    public Object invoke(Object value) {
        return this.invoke((View)value);
    }
}
