package unnamed;

import androidx.lifecycle.LiveData;

public final class UserProfileViewModel extends ne {

    public final UpdateNicknameUseCase updateNickname;

    public final UseDefaultAvatar useDefaultAvatar;

    public final ChangeAvatar changeAvatar;

    public final LogOut logOut;

    public final DeleteAccountUseCase deleteAccount;

    public final LiveData<User> user;

    public final LiveData<ProState> proState;

    // Each trigger runs its use case whenever a value is posted to it.
    public final dl1<Unit> logOutTrigger;

    public final LiveData<Outcome<Unit, Unit>> logOutResult;

    public final dl1<String> nicknameInput;

    public final LiveData<Outcome<String, User>> nicknameResult;

    public final dl1<Unit> defaultAvatarTrigger;

    public final LiveData<Outcome<Unit, Unit>> defaultAvatarResult;

    public final dl1<ChangeAvatar.Params> avatarInput;

    public final LiveData<Outcome<ChangeAvatar.Params, Unit>> avatarResult;

    public final dl1<Unit> deleteAccountTrigger;

    public final LiveData<Outcome<Unit, Unit>> deleteAccountResult;

    public UserProfileViewModel(GetUser getUser, ReadRepoUseCase readRepoUseCase, UpdateNicknameUseCase updateNicknameUseCase, UseDefaultAvatar useDefaultAvatar, ChangeAvatar changeAvatar, LogOut logOut, DeleteAccountUseCase deleteAccountUseCase) {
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
        invokeWithUnit = AppUtilsKt.invokeWithUnit(getUser);
        this.user = invokeWithUnit;
        invokeWithUnit2 = AppUtilsKt.invokeWithUnit(readRepoUseCase);
        this.proState = invokeWithUnit2;
        this.logOutTrigger = new dl1<>();
        this.logOutResult = kx2.c(this.logOutTrigger, new Mapper2() {
            @Override
            public Object map(Object obj) {
                return FileIo.runUseCase(UserProfileViewModel.this.logOut);
            }
        });
        this.nicknameInput = new dl1<>();
        this.nicknameResult = kx2.c(this.nicknameInput, new Mapper2() {
            @Override
            public Object map(Object obj) {
                String str = (String) obj;
                BaseUseCase useCase = UserProfileViewModel.this.updateNickname;
                Intrinsics.checkNotNullExpressionValue(str, "");
                return useCase.run(str);
            }
        });
        this.defaultAvatarTrigger = new dl1<>();
        this.defaultAvatarResult = kx2.c(this.defaultAvatarTrigger, new Mapper2() {
            @Override
            public Object map(Object obj) {
                return FileIo.runUseCase(UserProfileViewModel.this.useDefaultAvatar);
            }
        });
        this.avatarInput = new dl1<>();
        this.avatarResult = kx2.c(this.avatarInput, new Mapper2() {
            @Override
            public Object map(Object obj) {
                ChangeAvatar.Params params = (ChangeAvatar.Params) obj;
                if (params != null) {
                    return UserProfileViewModel.this.changeAvatar.execute(params);
                }
                throw new IllegalArgumentException("Required value was null.".toString());
            }
        });
        this.deleteAccountTrigger = new dl1<>();
        this.deleteAccountResult = kx2.c(this.deleteAccountTrigger, new Mapper2() {
            @Override
            public Object map(Object obj) {
                return FileIo.runUseCase(UserProfileViewModel.this.deleteAccount);
            }
        });
    }
}
