package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands a signed-in platform profile on: it is posted on the default EventBus, where the sign-in
 * screen (AuthActivity.onSignIn) takes it.
 */
public final class UserProfileStore {
    private static final UserProfileStore INSTANCE = new UserProfileStore();

    public static UserProfileStore getInstance() {
        return INSTANCE;
    }

    public void setProfile(UserProfile userProfile) {
        EventBus.getDefault().post(userProfile);
    }
}
