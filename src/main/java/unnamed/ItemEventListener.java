package unnamed;

/**
 * Listener receiving one download's info per item event.
 */
public interface ItemEventListener extends ItemActionListener {
    void onItemEvent(DownloadInfo downloadInfo);
}
