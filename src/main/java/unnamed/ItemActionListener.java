/*
 * Callbacks for item events: loading an AppInfoProvider with RequestParams, a reset, and
 * selecting, updating or removing TimerRecord items.
 */
package unnamed;

public interface ItemActionListener {

    void onItemLoaded(AppInfoProvider item, RequestParams params);

    void onItemSelected(TimerRecord item);

    void onReset();

    void onItemRemoved(TimerRecord item);

    void onItemSelectedAt(TimerRecord item, int position);

    void onItemUpdated(TimerRecord item);

    void onItemRemovedAt(TimerRecord item, int position);
}
