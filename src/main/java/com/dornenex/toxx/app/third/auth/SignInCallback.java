package com.dornenex.toxx.app.third.auth;

import unnamed.FunctionReference;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Unit;
import unnamed.UserProfile;

/**
 * Function reference forwarding one UserProfile to onSignIn. The receiver must be an AuthActivity,
 * or the cast in invoke throws.
 */
public final class SignInCallback extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object p1) {
        UserProfile user = (UserProfile) p1;
        Intrinsics.checkNotNullParameter(user, "p0");
        ((AuthActivity) this.receiver).onSignIn(user);
        return Unit.INSTANCE;
    }

    public SignInCallback(Object authActivity) {
        super(1, authActivity, AuthActivity.class,
                "onSignIn", "onSignIn(Lcom/dornenex/toxx/domain/entities/UserEntity;)V", 0);
    }
}
