/*
 * Binder interface for passing two ints across processes through its one call, reportResult.
 * Proxy2 runs on the calling side: it writes the interface token and both ints, then sends
 * transaction 1 to the remote binder. Stub runs on the receiving side: onTransact checks the
 * token, reads the ints in the same order and hands them to the callback of the
 * ProcessCallbackImpl it assumes itself to be.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IProcessCallback extends IInterface {
	abstract class Stub extends Binder implements IProcessCallback {
		/**
		 * Proxy and stub must use the same string, or enforceInterface on the receiving side
		 * throws SecurityException.
		 */
		private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.ProcessAidlCallback";

		public static final int DEFAULT_CODE;

		static {
			DEFAULT_CODE = 0;
		}

		public static class Proxy2 implements IProcessCallback {
			public IBinder remote;

			public Proxy2(IBinder remote) {
				this.remote = remote;
			}

			public IBinder asBinder() {
				return this.remote;
			}

			/**
			 * With flags 0 the transaction is synchronous, so this blocks until the remote side
			 * replies.
			 */
			public void reportResult(int processName, int remoteResult) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(Stub.DESCRIPTOR);
					// Write order must match the reads in onTransact.
					_data.writeInt(processName);
					_data.writeInt(remoteResult);
					if (!this.remote.transact(1, _data, _reply, 0)) {
						int defaultCode = Stub.DEFAULT_CODE;
					}
					// Rethrows here any exception the remote stub recorded in the reply.
					_reply.readException();
				} finally {
					// Both parcels come from Parcel.obtain's pool and go back in finally, even
					// when transact throws.
					_reply.recycle();
					_data.recycle();
				}
			}
		}

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public IBinder asBinder() {
			return this;
		}

		/**
		 * Code 1 is the only call handled here; the other explicit case answers a descriptor
		 * query, and anything else falls through to Binder.
		 */
		public boolean onTransact(int transaction, Parcel data, Parcel reply, int arg3) throws RemoteException {
			switch (transaction) {
			case 1:
				String descriptor = DESCRIPTOR;
				data.enforceInterface(descriptor);
				int first = data.readInt();
				int second = data.readInt();
				// calls go straight to the implementation's callback
				((ProcessCallbackImpl) this).callback.reportResult(first, second);
				// An empty exception header lets the proxy's readException return normally.
				reply.writeNoException();
				return true;
			case 1598968902:
				reply.writeString(DESCRIPTOR);
				return true;
			}
			return super.onTransact(transaction, data, reply, arg3);
		}
	}

	void reportResult(int i, int i2) throws RemoteException;
}
