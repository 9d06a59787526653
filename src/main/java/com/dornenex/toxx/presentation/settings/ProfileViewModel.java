/*
 * Backs a profile screen with two read streams, user and proState, and five independent actions:
 * nickname, default avatar, avatar change, log out and account deletion. Each read stream comes
 * from calling its use case once, through invokeWithUnit. Each action pairs a MutableLiveData that
 * the screen sets with a LiveData built by switchMap over a ProfileSwitchMapper bound to this view
 * model, so the actions never share a result stream.
 */
package com.dornenex.toxx.presentation.settings;

import unnamed.AppUtilsKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dornenex.toxx.presentation.BaseViewModel2;

import unnamed.ChangeAvatar;
import unnamed.DeleteAccount;
import unnamed.GetProState;
import unnamed.GetUser;
import unnamed.LogOut;
import unnamed.ProfileSwitchMapper;
import unnamed.UpdateNickname;
import unnamed.UseDefaultAvatar;

public final class ProfileViewModel extends BaseViewModel2 {

    public final UpdateNickname updateNickname;
    public final UseDefaultAvatar useDefaultAvatar;
    public final ChangeAvatar changeAvatar;
    public final LogOut logOut;
    public final DeleteAccount deleteAccount;

    public final LiveData user;
    public final LiveData proState;

    public final MutableLiveData nicknameRequest;
    public final LiveData nicknameResult;

    public final MutableLiveData useDefaultAvatarRequest;
    public final LiveData useDefaultAvatarResult;

    public final MutableLiveData changeAvatarRequest;
    public final LiveData changeAvatarResult;

    public final MutableLiveData logOutRequest;
    public final LiveData logOutResult;

    public final MutableLiveData deleteAccountRequest;
    public final LiveData deleteAccountResult;

    public ProfileViewModel(GetUser getUser, GetProState getProState, UpdateNickname updateNickname, UseDefaultAvatar useDefaultAvatar, ChangeAvatar changeAvatar, LogOut logOut, DeleteAccount deleteAccount) {
        this.updateNickname = updateNickname;
        this.useDefaultAvatar = useDefaultAvatar;
        this.changeAvatar = changeAvatar;
        this.logOut = logOut;
        this.deleteAccount = deleteAccount;

        // Both streams are obtained once here, so user and proState stay the same LiveData
        // instances for the view model's whole life.
        user = (LiveData) AppUtilsKt.invokeWithUnit(getUser);
        proState = (LiveData) AppUtilsKt.invokeWithUnit(getProState);

        nicknameRequest = new MutableLiveData<>();
        // switchMap calls the mapper only while nicknameResult has an active observer. If a second
        // nickname is set before the first call's LiveData emits, the first source is detached and
        // only the second's values arrive.
        nicknameResult = Transformations.switchMap(nicknameRequest, new ProfileSwitchMapper(this, 2));

        useDefaultAvatarRequest = new MutableLiveData<>();
        useDefaultAvatarResult = Transformations.switchMap(useDefaultAvatarRequest, new ProfileSwitchMapper(this, 3));

        changeAvatarRequest = new MutableLiveData<>();
        changeAvatarResult = Transformations.switchMap(changeAvatarRequest, new ProfileSwitchMapper(this, 4));

        logOutRequest = new MutableLiveData<>();
        logOutResult = Transformations.switchMap(logOutRequest, new ProfileSwitchMapper(this, 0));

        deleteAccountRequest = new MutableLiveData<>();
        deleteAccountResult = Transformations.switchMap(deleteAccountRequest, new ProfileSwitchMapper(this, 1));
    }
}
