/*
 * Client side of a Binder interface that sends a request Bundle to a remote service and reads a
 * Bundle back. Proxy2 wraps the remote IBinder, writes the interface token and the request into a
 * Parcel, performs transaction 1 and unmarshals the reply.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the Play Store install referrer service.
 */
public interface InstallReferrerService extends IInterface {
    /**
     * Requests the install referrer details from the Play Store.
     */
    Bundle getInstallReferrer(Bundle requestPackage) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements InstallReferrerService {
        public static final int DEFAULT_CODE = 0;

        public static class Proxy2 implements InstallReferrerService {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Requests the install referrer details from the Play Store.
             */
            @Override
            public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Bundle _result;
                try {
                    // The token must match the descriptor the remote side checks.
                    data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    // Writes 1 to mark a present Bundle; the request is written directly, so it
                    // must be non-null.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);

                    remote.transact(1,data,reply, 0);
                    // Rethrows an exception reported by the remote side before any result is read.
                    reply.readException();
                    // A zero flag means the service sent no Bundle, giving null.
                    if(reply.readInt() != 0) {
                        _result = Bundle.CREATOR.createFromParcel(reply);
                    }else {
                        _result = null;
                    }
                }finally {
                    // Both parcels go back to the pool whether or not the call throws.
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }
    }
}
