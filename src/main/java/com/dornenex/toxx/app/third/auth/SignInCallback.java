/*
 * Binds AuthActivity.onSignIn to a receiver so it can be passed as a one-argument Kotlin function.
 * invoke casts its argument to UserProfile, throws on null, and calls onSignIn on the receiver.
 */
package com.dornenex.toxx.app.third.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import unnamed.UserProfile;

public final class SignInCallback extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object p1) {
        UserProfile user = (UserProfile) p1;
        Intrinsics.checkNotNullParameter(user, "p0");
        ((AuthActivity) this.receiver).onSignIn(user);
        return Unit.INSTANCE;
    }

    /**
     * The receiver must be an AuthActivity, because invoke casts to it. The strings give the
     * referenced method's name and signature.
     */
    public SignInCallback(Object authActivity) {
        super(1, authActivity, AuthActivity.class,
                "onSignIn", "onSignIn(Lunnamed/UserProfile;)V", 0);
    }
}
