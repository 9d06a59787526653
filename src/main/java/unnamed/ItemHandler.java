/*
 * Pairs a check, canPerform(), with the action perform(), which may throw ActionException.
 */
package unnamed;

public interface ItemHandler {
    boolean canPerform(DownloadInfo downloadInfo);

    void perform(DownloadInfo downloadInfo) throws ActionException;
}
