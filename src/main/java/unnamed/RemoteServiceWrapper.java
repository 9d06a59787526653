/*
 * Adapts a remote download service to ItemHandler, turning RemoteException failures into local
 * results.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteServiceWrapper implements ItemHandler {

    public final RemoteDownloadService remoteService;

    public RemoteServiceWrapper(RemoteDownloadService remoteService) {
        this.remoteService = remoteService;
    }

    @Override
    public void perform(DownloadInfo downloadInfo) throws ServiceException {
        try {
            this.remoteService.perform(downloadInfo);
        } catch (RemoteException e) {
            // Remote failures surface as ServiceException with code 1008 and the original cause.
            throw new ServiceException(1008, e);
        }
    }

    @Override
    public boolean canPerform(DownloadInfo downloadInfo) {
        try {
            return this.remoteService.canPerform(downloadInfo);
        } catch (RemoteException e) {
            // A remote failure is printed and reported as not performable.
            e.printStackTrace();
            return false;
        }
    }
}
