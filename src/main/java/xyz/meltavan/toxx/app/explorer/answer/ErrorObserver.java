/*
 * Shows each value posted to the observed LiveData as a short toast, using the message that
 * BitmapUtils.getErrorMessage builds from the held context.
 */
package xyz.meltavan.toxx.app.explorer.answer;

import android.content.Context;
import unnamed.BitmapUtils;
import android.widget.Toast;

import unnamed.NavigationUtils;
import androidx.lifecycle.Observer;
import unnamed.TextExtensions;

public final class ErrorObserver<T> implements Observer {
    @Override
    public void onChanged(Object o) {
        // Only Throwable values may be posted; any other type fails this cast.
        Throwable e = (Throwable) o;
        Toast toast = Toast.makeText(this.context, TextExtensions.asCharSequence(BitmapUtils.getErrorMessage(this.context, e)), Toast.LENGTH_SHORT);
        toast.show();
    }

    public final Context context;

    public ErrorObserver(Context context) {
        this.context = context;
    }
}
