/*
 * Builds a fingerprint of this app's signing certificates: each signature from the package manager
 * is SHA1-hashed on its own, Base64-encoded and joined with colons; a failed lookup or digest
 * yields an empty string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Generates SHA1 signatures of the app.
 *
 * <p>An app is signed with a key pair. Its signature hash changes if the app is signed with a
 * different key pair.
 */
public final class AppSignatures {
    public static final String getSignatureHash(Context appContext) {
        Signature[] signatureArr;
        String str;
        Context context = appContext;
        String str2 = "";
        try {
            signatureArr = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
            StringBuilder sb = new StringBuilder();
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            int length = signatureArr.length;
            for (int i = 0; i < length; i++) {
                Signature signature = signatureArr[i];
                // digest() resets the digest, so each hash covers only one signature's bytes.
                messageDigest.update(signature.toByteArray());
                // Flag 0 is Base64.DEFAULT, whose output ends with a newline before the colon.
                String base64Encode = Base64.encodeToString(messageDigest.digest(), 0);
                sb.append(base64Encode);
                sb.append(":");
            }
            // Drops the trailing colon, so two signatures give "A:B"; with none the result is
            // empty.
            boolean z = sb.length() > 0;
            if (z) {
                sb.setLength(sb.length() - 1);
            }
            str = sb.toString();
            Intrinsics.checkNotNullExpressionValue(str, "sb.toString()");
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            str = str2;
        }
        return str;
    }
}
