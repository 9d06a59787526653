/*
 * Runs the profile settings screen. An instance initializer sets up two lazily created view models
 * through the injected factory: UserProfileViewModel in the fragment's own store and MainViewModel
 * in the hosting activity's store. onViewCreated binds every required view and fails fast on any
 * missing one. It then fills the profile through bindProfile and wires each card or button to a
 * listener and each view-model result to an observer. The loadingDialog field is shared by the
 * avatar upload observer, the progress callback built in onActivityResult and onDestroyView, and
 * all of them null-check it.
 */
package com.dornenex.toxx.app.settings;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import javax.inject.Inject;
import javax.inject.Provider;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.R;

import unnamed.ActivityCallback;
import unnamed.BitmapUtils;
import unnamed.ImageOptions;
import unnamed.BaseScreen;
import unnamed.ChangeAvatarGalleryListener;
import unnamed.BackClickHandler;
import unnamed.ConfigValues;
import unnamed.DispatchingClickListener;
import unnamed.IntentFactory;
import unnamed.LiveDataObserverKt;
import unnamed.LoadingDialog;
import unnamed.MainViewModel;
import unnamed.MutableState;
import unnamed.ClickActionListener;
import unnamed.Outcome;
import unnamed.ChangeAvatar;
import unnamed.ProfileBinding;
import unnamed.ShareLauncher;
import unnamed.SnackbarUtils;
import unnamed.UserProfile;
import unnamed.UserProfileViewModel;

/**
 * Field injection must fill viewModelFactory and featureFlags before onViewCreated, since the lazy
 * view models and the expiry check read them there.
 */
public final class ProfileFragment extends BaseScreen {

    {
        // Hands the injected factory to the first lazy; the factory is read only when the view
        // model is first requested, not when the fragment is constructed.
        final class ProfileScopeProvider extends Lambda implements Function0 {
            ProfileScopeProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                ViewModelProvider.Factory factory = ProfileFragment.this.viewModelFactory;
                return factory == null ? null : factory;
            }
        }
        ProfileScopeProvider mainProvider = new ProfileScopeProvider();
        // ActivityProvider returns this fragment, so OwnerStoreProvider yields the fragment's own
        // store and UserProfileViewModel is scoped to this fragment.
        final ActivityProvider activityProvider = new ActivityProvider(this);
        profileViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(UserProfileViewModel.class),
                new OwnerStoreProvider(activityProvider), mainProvider);
        // Same factory lookup as above, kept as a separate instance for the activity-scoped lazy.
        final class MainScopeProvider extends Lambda implements Function0 {
            MainScopeProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                ViewModelProvider.Factory factory = ProfileFragment.this.viewModelFactory;
                return factory == null ? null : factory;
            }
        }
        MainScopeProvider mainProvider2 = new MainScopeProvider();
        // MainViewModel comes from the activity's store, so it is the same instance that other
        // fragments of that activity get from that store with this factory.
        userViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new ActivityStoreProvider(this),
                mainProvider2
        );
    }
    /**
     * Constant 0, assigned in the static initializer at the end of the class.
     */
    public static final int DEFAULT_FLAG;
    /**
     * Read by both lazy factory producers when a view model is first created.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public IntentFactory dataStore;

    @Inject
    public ConfigValues featureFlags;
    /**
     * Created on the first getValue, which happens through getViewModel.
     */
    public final Lazy profileViewModel;
    /**
     * DeleteAccountObserver also reads it directly, to add a flag after the account is deleted.
     */
    public final Lazy userViewModel;
    /**
     * A Provider, so signOutAndExit fetches a callback from it each time it runs.
     */
    @Inject
    public Provider<ActivityCallback> accountManager;

    /**
     * Dagger Lazy read by the sign-out and delete observers; the launcher is created on the first
     * get and reused after that.
     */
    @Inject
    public dagger.Lazy<ShareLauncher> loginHelper;

    /**
     * Non-null only between an upload's Processing outcome and its Success or Failed outcome, or
     * until the view is destroyed.
     */
    public LoadingDialog loadingDialog;



    /**
     * Passes the profile layout resource id to the BaseScreen constructor.
     */
    public ProfileFragment() {
        super(R.layout.fragment_profile);
    }

    /**
     * Resolves profileViewModel, creating UserProfileViewModel on the first call.
     */
    public final UserProfileViewModel getViewModel() {
        return (UserProfileViewModel) profileViewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Context of the inflated view, handed to the listeners and observers that build dialogs
        // or toasts.
        Context context = view.getContext();
        // Set to each id just before its lookup, so after a break it names the view that was not
        // found.
        int missingId;
        // Every view of the layout is required; the first missing one is reported after this block.
        bindViews:
        {
            missingId = R.id.btnProfileBack;
            ImageView btnProfileBack = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (btnProfileBack == null) break bindViews;
            missingId = R.id.btnProfileDeleteAccount;
            TextView btnProfileDeleteAccount = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (btnProfileDeleteAccount == null) break bindViews;
            missingId = R.id.btnProfileSignOut;
            Button btnProfileSignOut = (Button) ViewBindings.findChildViewById(view, missingId);
            if (btnProfileSignOut == null) break bindViews;
            missingId = R.id.cardProfileChangeAvatar;
            MaterialCardView cardProfileChangeAvatar =
                    (MaterialCardView) ViewBindings.findChildViewById(view, missingId);
            if (cardProfileChangeAvatar == null) break bindViews;
            missingId = R.id.cardProfileChangeExpireTime;
            MaterialCardView cardProfileChangeExpireTime =
                    (MaterialCardView) ViewBindings.findChildViewById(view, missingId);
            if (cardProfileChangeExpireTime == null) break bindViews;
            missingId = R.id.cardProfileChangeNickname;
            MaterialCardView cardProfileChangeNickname =
                    (MaterialCardView) ViewBindings.findChildViewById(view, missingId);
            if (cardProfileChangeNickname == null) break bindViews;
            missingId = R.id.cardProfileChangeSignInInfo;
            MaterialCardView cardProfileChangeSignInInfo =
                    (MaterialCardView) ViewBindings.findChildViewById(view, missingId);
            if (cardProfileChangeSignInInfo == null) break bindViews;
            missingId = R.id.imageProfileAvatar;
            ImageView imageProfileAvatar = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (imageProfileAvatar == null) break bindViews;
            missingId = R.id.textProfileChangeAvatar;
            TextView textProfileChangeAvatar = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textProfileChangeAvatar == null) break bindViews;
            missingId = R.id.textProfileChangeNickname;
            TextView textProfileChangeNickname = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textProfileChangeNickname == null) break bindViews;
            missingId = R.id.textProfileExpireTimeDetail;
            TextView textProfileExpireTimeDetail = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textProfileExpireTimeDetail == null) break bindViews;
            missingId = R.id.textProfileNickname;
            TextView textProfileNickname = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textProfileNickname == null) break bindViews;
            missingId = R.id.textProfileSignInInfo;
            TextView textProfileSignInInfo = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textProfileSignInInfo == null) break bindViews;
            missingId = R.id.textProfileSignInInfoDetail;
            TextView textProfileSignInInfoDetail = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (textProfileSignInInfoDetail == null) break bindViews;
            missingId = R.id.viewProfileBackClickArea;
            View viewProfileBackClickArea = ViewBindings.findChildViewById(view, missingId);
            if (viewProfileBackClickArea == null) break bindViews;

            // The root view must be a FrameLayout, or this cast throws.
            final ProfileBinding binding = new ProfileBinding((FrameLayout) view, btnProfileBack,
                    btnProfileDeleteAccount, btnProfileSignOut, cardProfileChangeAvatar,
                    cardProfileChangeExpireTime, cardProfileChangeNickname, cardProfileChangeSignInInfo,
                    imageProfileAvatar, textProfileChangeAvatar, textProfileChangeNickname,
                    textProfileExpireTimeDetail, textProfileNickname, textProfileSignInInfo,
                    textProfileSignInInfoDetail, viewProfileBackClickArea);
            viewProfileBackClickArea.setOnClickListener(
                    new BackClickHandler(this));

            // Fills the avatar, nickname and sign-in text at once; if no user is loaded yet, this
            // signs out and navigates up instead.
            bindProfile(binding);

            // Shared by the avatar card's click listener, SignInInfoObserver and
            // AvatarUploadObserver, so each can find and dismiss the same bottom sheet.
            final MutableState<BottomSheetDialog> changeAvatarDialogHolder = new MutableState<>();


            cardProfileChangeAvatar.setOnClickListener(
                    new DispatchingClickListener(changeAvatarDialogHolder, context, this));



            // On success this closes the avatar sheet and rebinds the whole profile.
            LiveDataObserverKt.observe(this, getViewModel().defaultAvatarResult,
                    new SignInInfoObserver(changeAvatarDialogHolder, this, binding));

            // Processing opens a new loading dialog and closes the avatar sheet. Success and
            // Failure dismiss the dialog and null the field, so UriCallback and onDestroyView() never reach a
            // finished dialog.
            final class AvatarUploadObserver extends Lambda implements Function1 {
                /**
                 * Arity 1: receives one Outcome for each emission of avatarResult.
                 */
                AvatarUploadObserver() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    Outcome outcome = (Outcome) o;
                    if (outcome instanceof Outcome.Processing) {
                        ProfileFragment fragment = ProfileFragment.this;
                        // Each Processing outcome replaces the field with a fresh dialog built on
                        // the hosting activity.
                        fragment.loadingDialog = new LoadingDialog(fragment.requireActivity());
                        LoadingDialog dialog = ProfileFragment.this.loadingDialog;
                        if (dialog != null) {
                            dialog.show();
                        }
                        // The avatar sheet is closed only after the loading dialog is shown, and
                        // only if the sheet is still on screen.
                        Dialog sheet = changeAvatarDialogHolder.value;
                        if (sheet != null && sheet.isShowing()) {
                            BottomSheetDialog shownSheet = changeAvatarDialogHolder.value;
                            if (shownSheet != null) {
                                shownSheet.dismiss();
                            }
                        }
                    } else if (outcome instanceof Outcome.Success) {
                        LoadingDialog dialog = ProfileFragment.this.loadingDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        ProfileFragment fragment = ProfileFragment.this;
                        fragment.loadingDialog = null;
                        // Reloads the avatar, nickname and sign-in info from the view model's
                        // current user.
                        fragment.bindProfile(binding);
                    } else if (outcome instanceof Outcome.Failed) {
                        LoadingDialog dialog = ProfileFragment.this.loadingDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        ProfileFragment fragment = ProfileFragment.this;
                        fragment.loadingDialog = null;
                        // A null message becomes the text "null" through String.valueOf.
                        String message = ((Outcome.Failed) outcome).getException().getLocalizedMessage();
                        String text = String.valueOf(message);
                        Toast.makeText(fragment.requireContext(), BitmapUtils.centerAlignText(text), 0).show();
                    }
                    return Unit.INSTANCE;
                }
            }
            LiveDataObserverKt.observe(this, getViewModel().avatarResult,
                    new AvatarUploadObserver());

            // A separate holder, so the nickname sheet opened by the card is the one that
            // NicknameObserver dismisses.
            MutableState<BottomSheetDialog> nicknameDialogHolder = new MutableState<>();
            cardProfileChangeNickname.setOnClickListener(
                    new ClickActionListener(nicknameDialogHolder, context, this, binding));

            LiveDataObserverKt.observe(this, getViewModel().nicknameResult,
                    new NicknameObserver(nicknameDialogHolder, binding, this));

            // Sign-out and delete use the same listener class, told apart by the last argument, 0
            // or 1; the expiry card passes 3.
            btnProfileSignOut.setOnClickListener(
                    new ChangeAvatarGalleryListener(this, context, 0));

            // AvatarObserver disables this button while sign-out runs and exits the screen on
            // success.
            LiveDataObserverKt.observe(this, getViewModel().logOutResult,
                    new AvatarObserver(binding, this, context));

            btnProfileDeleteAccount.setOnClickListener(
                    new ChangeAvatarGalleryListener(this, context, 1));
            // Holds the deleting-progress dialog between the Processing outcome and the later
            // Success or Failed outcome.
            MutableState<Dialog> deleteDialogHolder = new MutableState<>();
            LiveDataObserverKt.observe(this, getViewModel().deleteAccountResult,
                    new DeleteAccountObserver(deleteDialogHolder, context, this));

            // The expiry card can be shown only through ExpireTimeObserver; without ready flags it
            // stays hidden for the life of this view.
            if (featureFlags.isReady()) {
                LiveDataObserverKt.observe(this, getViewModel().proState,
                        new ExpireTimeObserver(binding, this, context));
            } else {
                cardProfileChangeExpireTime.setVisibility(View.GONE);
            }
            // Returning here skips the missing-view error below.
            return;
        }
        // Reached only through a break; resolves the id to its full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Redraws the profile from the view model's current user. It runs when the view is created,
     * after an avatar upload succeeds and after a defaultAvatarResult success. With no user it
     * signs out and navigates up instead of binding anything.
     */
    public final void bindProfile(ProfileBinding binding) {
        UserProfile profile = getViewModel().user.getValue();
        if (profile == null) {
            Context context = binding.root.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "root.context");
            signOutAndExit(context);
            return;
        }

        // Cancels any pending Glide load for this view, so an older request cannot overwrite the
        // new image.
        Glide.with(binding.imageProfileAvatar).clear(binding.imageProfileAvatar);
        String avatar = profile.iconUrl;
        // No icon URL means the bundled default avatar. Otherwise Glide shows that default as a
        // placeholder, cross-fades in the loaded image and applies ImageOptions.avatarOptions().
        if (avatar == null) {
            binding.imageProfileAvatar.setImageResource(R.drawable.ic_default_avatar);
        } else {
            ((RequestBuilder) Glide.with(binding.imageProfileAvatar).load(avatar)
                    .placeholder(R.drawable.ic_default_avatar))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(ImageOptions.avatarOptions())
                    .into(binding.imageProfileAvatar);
        }

        // Both fields are set straight from the profile, with no fallback text.
        binding.textProfileNickname.setText(profile.name);
        binding.textProfileSignInInfoDetail.setText(profile.signInFrom);
    }



    /**
     * Handles the image picker result for request code 300. Only RESULT_OK with a non-null data
     * URI goes on; any other result is dropped silently. The URI and a progress callback are
     * pushed into the view model's avatarInput.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 300) return;
        if (resultCode != Activity.RESULT_OK) return;
        // A null Intent and an Intent without data both stop here.
        Uri uri = data == null ? null : data.getData();
        if (uri == null) return;
        UserProfileViewModel viewModel = getViewModel();
        // Shows the progress text reported while the picked image is uploaded.
        final class UriCallback extends Lambda implements Function1 {
            UriCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String content = (String) o;
                // Progress is dropped when no loading dialog exists, for example before Processing
                // arrives or after the upload has finished.
                LoadingDialog dialog = ProfileFragment.this.loadingDialog;
                if (dialog != null) {
                    View dialogView = dialog.view;
                    TextView textView;
                    if (dialogView == null) {
                        textView = null;
                    } else {
                        textView = (TextView) dialogView.findViewById(R.id.textBlockingWork);
                    }
                    if (textView != null) {
                        // The upload reports from its worker thread; the text is set on the main thread.
                        TextView progress = textView;
                        progress.post(() -> progress.setText(content));
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Bundles the picked URI with this callback so that upload progress can reach the loading
        // dialog.
        ChangeAvatar.Params pick = new ChangeAvatar.Params(uri, new UriCallback());
        viewModel.avatarInput.setValue(pick);
    }

    /**
     * Turns the cloud backup setting off, navigates up from this screen, then applies a callback
     * from accountManager to the hosting activity. requireActivity is called after navigateUp, so
     * the fragment must still be attached at that point.
     */
    public final void signOutAndExit(Context context) {
        SnackbarUtils.setCloudBackupEnabled(context, false);
        NavHostFragment.findNavController(this).navigateUp();
        Provider<ActivityCallback> manager = accountManager;
        ActivityCallback callback = (ActivityCallback) (manager == null ? null : manager).get();
        callback.apply(requireActivity());
    }

    /**
     * Closes an upload's loading dialog if the view is torn down mid-upload; this runs after the
     * base class teardown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.loadingDialog = null;
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
