package unnamed;

import com.dornenex.toxx.app.list.mood.MoodContentItem$ViewHolder;

/** What the mood list does with a mood row: change its mood, delete it, share it, keep its edited text. */
public interface MoodContentCallback {
    void onEditClick(MoodContentItem$ViewHolder holder);

    void onDeleteClick(MoodContentItem$ViewHolder holder);

    void onShareClick(MoodContentItem$ViewHolder holder);

    void onTextChanged(int position, String text);
}
