/*
 * Fetches an open ID from a bound remote service through a raw Binder call, sending the caller's
 * package name, the SHA-1 of its signing certificate and a source string. The ServiceConnection
 * stores the service proxy and wakes a thread waiting on lock, and getOpenId needs that connection
 * in place before it is called. The package name and signature hash are computed on first use and
 * cached in fields. Holder provides one shared instance.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public class OpenIdHelper {

    public IOpenID openIdService = null;
    public String packageName = null;
    public String appSignature = null;
    /**
     * Monitor used to signal that onServiceConnected has stored the service.
     */
    public final Object lock = new Object();

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            OpenIdHelper helper = OpenIdHelper.this;
            int transactionCode = IOpenID.Stub.TRANSACTION_GET_ID;
            IOpenID openId;
            if (service == null) {
                openId = null;
            } else {
                IInterface localInterface = service.queryLocalInterface("com.heytap.openid.IOpenID");
                // A local interface in the same process is used directly; otherwise the binder is
                // wrapped in a Proxy.
                openId = localInterface != null && localInterface instanceof IOpenID ? (IOpenID) localInterface : new IOpenID.Stub.Proxy(service);
            }
            helper.openIdService = openId;
            synchronized (lock) {
                lock.notify();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clears the proxy, so a later getOpenId call fails in requireNonNull instead of using
            // a dead binder.
            openIdService = null;
        }
    };

    public final String getOpenId(Context context, String src) throws RemoteException {
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        // Recomputed on every call while it stays empty, for example when the package lookup fails
        // or SHA1 is unavailable.
        if (TextUtils.isEmpty(appSignature)) {
            Signature[] signatures;
            try {
                PackageManager pm = context.getPackageManager();
                signatures = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                signatures = null;
            }
            String str = null;
            if (signatures != null && signatures.length > 0) {
                byte[] signature = signatures[0].toByteArray();
                try {
                    MessageDigest md = MessageDigest.getInstance("SHA1");
                    if (md != null) {
                        byte[] digest = md.digest(signature);
                        StringBuilder hexString = new StringBuilder();
                        for (byte b : digest) {
                            // OR-ing with 0x100 forces three hex digits, so substring(1, 3) keeps
                            // two with a leading zero; byte 0x0A gives "10a" and then "0a".
                            hexString.append(Integer.toHexString(b & 0xFF | 0x100).substring(1, 3));
                        }
                        str = hexString.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            appSignature = str;
        }
        IOpenID.Stub.Proxy proxy = (IOpenID.Stub.Proxy) openIdService;
        Objects.requireNonNull(proxy);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String openId;
        try {
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(appSignature);
            data.writeString(src);
            // Sends transaction 1 with the interface token and the three strings in that order;
            // readException rethrows any remote error before the reply string is read.
            proxy.remote.transact(1, data, reply, 0);
            reply.readException();
            openId = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        // A null or empty reply becomes "".
        return TextUtils.isEmpty(openId) ? "" : openId;
    }

    public static class Holder {
        /**
         * Created on first access of Holder, which makes this a lazily built singleton.
         */
        public static final OpenIdHelper instance = new OpenIdHelper();
    }
}
