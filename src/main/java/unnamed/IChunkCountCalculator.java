/*
 * Binder interface that computes an int chunk count from a long length across processes. Proxy
 * marshals the length into a Parcel and transacts code 1. Stub.onTransact unmarshals the length,
 * calls the local calculateChunkCount and writes the int back. Both sides write or enforce the
 * same DESCRIPTOR token, so they must agree on it for a call to go through.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IChunkCountCalculator extends IInterface {
    int calculateChunkCount(long length) throws RemoteException;

    abstract class Stub extends Binder implements IChunkCountCalculator {
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.IChunkCntAidlCalculator";
        static final int TRANSACTION_calculate = 1;
        public static final int DEFAULT_IMPL_ID = 0;

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IChunkCountCalculator {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // unnamed.IChunkCountCalculator
            public int calculateChunkCount(long length) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeLong(length);
                    if (!this.remote.transact(TRANSACTION_calculate, data, reply, 0)) {
                        int defaultImplId = Stub.DEFAULT_IMPL_ID;
                    }
                    // Reads the status header first, so an exception written by the remote side is
                    // rethrown here; otherwise the int that follows is the count.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // Code 1 is the count call. INTERFACE_TRANSACTION answers with the descriptor, and
                // any other code goes to Binder's default handling.
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Rejects a parcel whose token differs from DESCRIPTOR, the token that Proxy writes.
            data.enforceInterface(DESCRIPTOR);
            int calculateChunkCount = calculateChunkCount(data.readLong());
            // The no-exception header must come before the int, because the proxy reads the header
            // first.
            reply.writeNoException();
            reply.writeInt(calculateChunkCount);
            return true;
        }
    }
}
