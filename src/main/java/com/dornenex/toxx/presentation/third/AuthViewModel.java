/*
 * Supports a login screen: user is fetched once at construction from GetUser. Each value set on
 * logInRequest is switchMapped through an ObserverAction bound to this view model, so logInResult
 * follows only the LiveData for the latest request.
 */
package com.dornenex.toxx.presentation.third;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dornenex.toxx.presentation.BaseViewModel2;

import unnamed.AuthorizeLogIn;
import unnamed.GetUser;
import unnamed.AppUtilsKt;
import unnamed.ObserverAction;

public final class AuthViewModel extends BaseViewModel2 {

    public final AuthorizeLogIn authorizeLogIn;

    public final LiveData user;

    public final MutableLiveData logInRequest;
    public final LiveData logInResult;

    public AuthViewModel(GetUser getUser, AuthorizeLogIn authorizeLogIn) {
        this.authorizeLogIn = authorizeLogIn;

        user = (LiveData) AppUtilsKt.invokeWithUnit(getUser);

        logInRequest = new MutableLiveData<>();
        logInResult = Transformations.switchMap(logInRequest, new ObserverAction(this, 29));
    }
}
