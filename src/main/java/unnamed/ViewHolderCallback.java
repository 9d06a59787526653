/*
 * Only afterTextChanged does any work; the two earlier TextWatcher hooks are left empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.dornenex.toxx.app.list.mood.MoodContentItem$ViewHolder;

/** A mood row's text watcher: each edit of its text goes to the list with the row's position. */
public final class ViewHolderCallback implements TextWatcher {
    public final MoodContentItem$ViewHolder holder;
    public final MoodContentCallback callback;

    public ViewHolderCallback(MoodContentItem$ViewHolder holder, MoodContentCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The position is read at each edit rather than stored at bind time, so it follows the row
        // when the list moves it.
        int position = holder.getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, meaning the row is not bound to an adapter position, so
        // the edit is dropped.
        if (position != -1) {
            callback.onTextChanged(position, s.toString());
        }
    }
}
