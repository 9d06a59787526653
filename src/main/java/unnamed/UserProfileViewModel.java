/*
 * Exposes the user profile, the pro state and the results of five account actions as LiveData for
 * a profile screen. Each action pairs an input LiveData with a result LiveData built by switchMap.
 * Posting to the input runs the matching use case and switches the result to that run's LiveData,
 * so observers follow only the latest run. switchMap observes its input only while the result
 * itself is observed, so nothing runs until a result has an active observer.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
public final class UserProfileViewModel extends com.imendon.tools.BaseViewModel {

    public final UpdateNickname updateNickname;

    public final UseDefaultAvatar useDefaultAvatar;

    public final ChangeAvatar changeAvatar;

    public final LogOut logOut;

    public final DeleteAccountUseCase deleteAccount;

    /**
     * Built at construction from getUser with viewModelScope.
     */
    public final LiveData<UserProfile> user;

    public final LiveData<ProState> proState;

    // Each trigger runs its use case whenever a value is posted to it.
    public final MutableLiveData<Unit> logOutTrigger;

    public final LiveData<Outcome<Unit, Unit>> logOutResult;

    /**
     * Each nickname posted here starts an updateNickname run with that string.
     */
    public final MutableLiveData<String> nicknameInput;

    public final LiveData<Outcome<String, UserProfile>> nicknameResult;

    public final MutableLiveData<Unit> defaultAvatarTrigger;

    public final LiveData<Outcome<Unit, Unit>> defaultAvatarResult;

    public final MutableLiveData<ChangeAvatar.Params> avatarInput;

    public final LiveData<Outcome<ChangeAvatar.Params, Unit>> avatarResult;

    public final MutableLiveData<Unit> deleteAccountTrigger;

    public final LiveData<Outcome<Unit, Unit>> deleteAccountResult;

    public UserProfileViewModel(GetUser getUser, GetProState readRepoUseCase, UpdateNickname updateNicknameUseCase, UseDefaultAvatar useDefaultAvatar, ChangeAvatar changeAvatar, LogOut logOut, DeleteAccountUseCase deleteAccountUseCase) {
        LiveData invokeWithUnit;
        LiveData invokeWithUnit2;
        Intrinsics.checkNotNullParameter(getUser, "getUser");
        Intrinsics.checkNotNullParameter(readRepoUseCase, "getProState");
        Intrinsics.checkNotNullParameter(updateNicknameUseCase, "updateNickname");
        Intrinsics.checkNotNullParameter(useDefaultAvatar, "useDefaultAvatar");
        Intrinsics.checkNotNullParameter(changeAvatar, "changeAvatar");
        Intrinsics.checkNotNullParameter(logOut, "logOut");
        Intrinsics.checkNotNullParameter(deleteAccountUseCase, "deleteAccount");
        this.updateNickname = updateNicknameUseCase;
        this.useDefaultAvatar = useDefaultAvatar;
        this.changeAvatar = changeAvatar;
        this.logOut = logOut;
        this.deleteAccount = deleteAccountUseCase;
        invokeWithUnit = UseCaseKt.toLiveDataNow(getUser, androidx.lifecycle.ViewModelKt.getViewModelScope(this));
        this.user = invokeWithUnit;
        invokeWithUnit2 = AppUtilsKt.invokeWithUnit(readRepoUseCase);
        this.proState = invokeWithUnit2;
        this.logOutTrigger = new MutableLiveData<>();
        // The trigger's value is ignored; every post, even of the same Unit, starts a fresh logout
        // run.
        this.logOutResult = Transformations.switchMap(this.logOutTrigger, new Function() {
            @Override
            public Object apply(Object obj) {
                return UseCaseKt.run(UserProfileViewModel.this.logOut, Unit.INSTANCE);
            }
        });
        this.nicknameInput = new MutableLiveData<>();
        this.nicknameResult = Transformations.switchMap(this.nicknameInput, new Function() {
            @Override
            public Object apply(Object obj) {
                String str = (String) obj;
                BaseUseCase useCase = UserProfileViewModel.this.updateNickname;
                // A null nickname fails this check with an exception instead of reaching the use
                // case.
                Intrinsics.checkNotNullExpressionValue(str, "");
                return UseCaseKt.run(useCase, str);
            }
        });
        this.defaultAvatarTrigger = new MutableLiveData<>();
        this.defaultAvatarResult = Transformations.switchMap(this.defaultAvatarTrigger, new Function() {
            @Override
            public Object apply(Object obj) {
                return UseCaseKt.run(UserProfileViewModel.this.useDefaultAvatar, Unit.INSTANCE);
            }
        });
        this.avatarInput = new MutableLiveData<>();
        this.avatarResult = Transformations.switchMap(this.avatarInput, new Function() {
            @Override
            public Object apply(Object obj) {
                ChangeAvatar.Params params = (ChangeAvatar.Params) obj;
                // Posting null to avatarInput throws IllegalArgumentException from inside the
                // switchMap.
                if (params != null) {
                    return UseCaseKt.run(UserProfileViewModel.this.changeAvatar, params);
                }
                throw new IllegalArgumentException("Required value was null.".toString());
            }
        });
        this.deleteAccountTrigger = new MutableLiveData<>();
        this.deleteAccountResult = Transformations.switchMap(this.deleteAccountTrigger, new Function() {
            @Override
            public Object apply(Object obj) {
                return UseCaseKt.run(UserProfileViewModel.this.deleteAccount, Unit.INSTANCE);
            }
        });
    }
}
