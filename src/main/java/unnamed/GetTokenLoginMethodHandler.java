/*
 * Logs in by binding to an installed platform service that hands back a token. tryAuthorize
 * creates a LoginTokenRequest, queries the latest supported protocol version, finds the first
 * matching service whose package passes signature validation, and binds to it. On success it
 * notifies the progress listener and attaches a listener that routes the result to handleResult.
 * handleResult turns the returned extras into a success or error result for the LoginClient.
 * release stops a pending request, and the Parcelable members let the handler be saved and
 * restored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

public class GetTokenLoginMethodHandler extends LoginMethodHandler {
   public LoginTokenRequest tokenRequest;
   /**
    * Rebuilds handlers from a Parcel through the Parcel constructor.
    */
   public static final Parcelable.Creator<GetTokenLoginMethodHandler> CREATOR = new Parcelable.Creator<GetTokenLoginMethodHandler>() {
      @Override
      public GetTokenLoginMethodHandler createFromParcel(Parcel source) {
         return new GetTokenLoginMethodHandler(source);
      }

      @Override
      public GetTokenLoginMethodHandler[] newArray(int size) {
         return new GetTokenLoginMethodHandler[size];
      }
   };

   @Override
   public void release() {
      // Marks the request stopped and detaches the listener attached in tryAuthorize before
      // dropping the reference; with no request pending it does nothing.
      if (this.tokenRequest != null) {
         this.tokenRequest.running = false;
         this.tokenRequest.listener = null;
         this.tokenRequest = null;
      }

   }

   @Override
   public int describeContents() {
      return 0;
   }

   public GetTokenLoginMethodHandler(LoginClient loginClient) {
      super(loginClient);
   }

   @Override
   public int tryAuthorize(final LoginClient.LoginRequest request) {
      LoginTokenRequest newRequest = new LoginTokenRequest(this.loginClient.getContext(), request);
      this.tokenRequest = newRequest;
      int started;
      if (!newRequest.running) {
         int requestedVersion = newRequest.protocolVersion;
         List<PlatformProtocol.AppInfo> appInfos = PlatformProtocol.appInfoList;
         int latestVersion;
         // When PlatformProtocol is flagged as crashing, or the version query throws, the version
         // falls back to 0 rather than -1, so the service search below still runs.
         if (!CrashShield.isObjectCrashing(PlatformProtocol.class)) {
            try {
               latestVersion = PlatformProtocol.AppInfo.queryLatestVersion(PlatformProtocol.appInfoList, new int[]{requestedVersion}).protocolVersion;
            } catch (Throwable e) {
               CrashShield.handleThrowable(e, PlatformProtocol.class);
               latestVersion = 0;
            }
         } else {
            latestVersion = 0;
         }
         // A version of -1 ends the attempt with a result of 0.
         if (latestVersion != -1) {
            Context context = newRequest.context;
            boolean crashing = CrashShield.isObjectCrashing(PlatformProtocol.class);
            Intent intent = null;
            search: {
               if (!crashing) {
                  try {
                     Intrinsics.checkNotNullParameter(context, "context");
                     Iterator<PlatformProtocol.AppInfo> iterator = PlatformProtocol.appInfoList.iterator();
                     Intent candidate;
                     // Take the first platform service whose package passes signature validation.
                     do {
                        if (!iterator.hasNext()) {
                           break search;
                        }
                        PlatformProtocol.AppInfo appInfo = iterator.next();
                        candidate = new Intent("com.facebook.platform.PLATFORM_SERVICE").setPackage(appInfo.getPackage())
                                .addCategory("android.intent.category.DEFAULT");
                        // A candidate survives only if the intent resolves to a service whose
                        // package validates. The continue jumps to the loop test, which exits
                        // because candidate is non-null, while every other path nulls it and tries
                        // the next entry. Running out of entries leaves intent null.
                        if (!CrashShield.isObjectCrashing(PlatformProtocol.class) && candidate != null) {
                           try {
                              ResolveInfo info = context.getPackageManager().resolveService(candidate, 0);
                              if (info != null) {
                                 String packageName = info.serviceInfo.packageName;
                                 Intrinsics.checkNotNullExpressionValue(packageName, "resolveInfo.serviceInfo.packageName");
                                 if (SignatureValidator.validateSignature(context, packageName)) {
                                    continue;
                                 }
                              }
                           } catch (Throwable e) {
                              CrashShield.handleThrowable(e, PlatformProtocol.class);
                           }
                        }
                        candidate = null;
                     } while (candidate == null);
                     intent = candidate;
                  } catch (Throwable e) {
                     CrashShield.handleThrowable(e, PlatformProtocol.class);
                  }
               }
            }
            if (intent != null) {
               newRequest.running = true;
               // Flag 1 is Context.BIND_AUTO_CREATE, and newRequest is passed as the
               // ServiceConnection, so it receives the connection callbacks.
               newRequest.context.bindService(intent, newRequest, 1);
               started = 1;
            } else {
               started = 0;
            }
         } else {
            started = 0;
         }
      } else {
         started = 0;
      }
      if (started == 0) {
         return 0;
      } else {
         LoginClient.ProgressListener completionHandler = this.loginClient.progressListener;
         if (completionHandler != null) {
            completionHandler.onStart();
         }

         // The listener is set only after the bind call; it passes the result intent's extras to
         // handleResult together with the original request.
         ServiceBinding.CompletionListener listener = new ServiceBinding.CompletionListener() {
            @Override
            public void onCompleted(Intent resultIntent) {
               GetTokenLoginMethodHandler.this.handleResult(request, resultIntent.getExtras());
            }
         };
         this.tokenRequest.listener = listener;
         return 1;
      }
   }

   /**
    * Builds the access token from the bundle, and builds an IdToken with the request's nonce only
    * when an ID token string is present. Any FacebookException, including one wrapping an IdToken
    * failure, becomes an error result built from the client's pending request. Either outcome is
    * passed to loginClient.complete.
    */
   public void handleResult(LoginClient.LoginRequest request, Bundle data) {
      LoginClient.LoginResult outcome;
      try {
         AccessToken accessToken = LoginMethodHandler.createAccessTokenFromBundle(data, com.facebook.AccessTokenSource.FACEBOOK_APPLICATION_SERVICE, request.applicationId);
         String nonce = request.nonce;
         String idToken = data.getString("com.facebook.platform.extra.ID_TOKEN");
         IdToken authenticationToken = null;
         if (!Strings.isNullOrEmpty(idToken)) {
            try {
               authenticationToken = new IdToken(idToken, nonce);
            } catch (Exception e) {
               throw new FacebookException(e.getMessage());
            }
         }
         outcome = LoginClient.LoginResult.success(request, accessToken, authenticationToken);
      } catch (FacebookException e) {
         outcome = LoginClient.LoginResult.error(this.loginClient.pendingRequest, null, e.getMessage());
      }
      this.loginClient.complete(outcome);
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Writes the inherited context field to the parcel as a string map.
      Strings.writeStringMapToParcel(dest, this.context);
   }

   public GetTokenLoginMethodHandler(Parcel source) {
      super(source);
   }

   @Override
   public String getMethodName() {
      return "get_token";
   }
}
