/*
 * Shows the upgrade screen: it binds the layout by hand, tiles a grid background, auto-cycles four
 * feature pages, lists purchasable versions from the view model and watches the signed-in user and
 * the pro state. The view model is created lazily from the injected factory and the activity's
 * view model store. Its products, user and proState live data drive the versions list, the sign-in
 * label and closing the screen. A "from" intent extra is required and is passed to analytics and
 * to the go-pro click listener; without it the screen closes at once. Closing by back or by the
 * close button goes through handleClose, and results from started activities either refresh the
 * user or show a confirmation dialog.
 */
package com.dornenex.toxx.app.settings;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import com.mikepenz.fastadapter.IItem;
import javax.inject.Inject;
import com.dornenex.toxx.app.base.di.BaseInjectableActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.fastadapter.select.SelectExtensionKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.dornenex.toxx.R;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AnalyticsEvents;
import unnamed.AppUtilsKt;
import unnamed.ConfirmDialog;
import unnamed.BitmapUtils;
import unnamed.DispatchingClickListener;
import unnamed.IntentFactory;
import unnamed.LiveDataObserverKt;
import unnamed.PreferenceUtils;
import unnamed.ProBinding;
import unnamed.ProClickListener;
import unnamed.ProFeatureFirstItem;
import unnamed.ProFeatureItem;
import unnamed.Product;
import unnamed.ProVersionItem;
import unnamed.ProViewModel;
import unnamed.ProYesDismissListener;
import unnamed.Outcome;
import unnamed.ProState;
import unnamed.RefreshUserTask;
import unnamed.TiledDrawable;
import unnamed.UserProfile;

public final class ProActivity extends BaseInjectableActivity {
    /**
     * Set in onCreate once every required view is found and null before that, so the observers and
     * callbacks that read it assume onCreate has run.
     */
    public ProBinding binding;

    /**
     * Holds the ProViewModel, which is built on the first getViewModel call rather than at
     * construction, when the injected factory is not yet set.
     */
    public final Lazy viewModelLazy;
    /**
     * Injected after construction; the shown code only exposes it through getAppStore.
     */
    @Inject
    public IntentFactory appStore;
    /**
     * Read by the lazy view model holder when it needs a factory, so it must be injected before
     * the first getViewModel call.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Becomes true only after a RESULT_OK reply to request 302; the pro state observer combines it
     * with an expired state to record a preference flag.
     */
    public boolean purchased;
    /**
     * When true, every non-pro state update clicks the go-pro button on the user's behalf.
     */
    public boolean autoPurchase;

    public ProActivity() {
        // Supplies the factory lazily, so the field is read when the view model is created instead
        // of in the constructor.
        final class FactoryProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return ProActivity.this.viewModelFactory;
            }

            public FactoryProducer() {
                super(0);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // The class, the store producer and the factory producer are all resolved only on first
        // access, so constructing the activity creates no view model.
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ProViewModel.class),
                new ViewModelStoreProducer(this), factoryProducer);
    }

    public final IntentFactory getAppStore() {
        return this.appStore;
    }

    /**
     * Returns the same instance on every call once it exists, scoped to this activity's view model
     * store.
     */
    public final ProViewModel getViewModel() {
        return (ProViewModel) this.viewModelLazy.getValue();
    }

    // Offers the limited time discount (at most three times) before closing, once products are loaded.
    public final void handleClose() {
        // Mode 0 gives activity-private preferences, so this counter is kept apart from the
        // default preferences written by the pro state observer.
        SharedPreferences preferences = getPreferences(0);
        // Example: a stored 2 yields 3, so the dialog shows and 3 is saved; the next close
        // computes 4 and finishes directly.
        int askedTimes = preferences.getInt("asked_times", 0) + 1;
        // The counter is only written when the dialog actually shows, so closes while products are
        // still loading or have failed do not use up an offer.
        if (getViewModel().products.getValue() instanceof Outcome.Success && askedTimes <= 3) {
            preferences.edit().putInt("asked_times", askedTimes).apply();
            final class FinishCallback extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    ProActivity.this.finish();
                    return Unit.INSTANCE;
                }

                public FinishCallback() {
                    super(0);
                }
            }
            final class PurchaseCallback extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    // Reuses the go-pro button's click handling, so accepting the discount follows
                    // the same purchase path as a normal tap.
                    ProActivity.this.binding.btnProGoPro.performClick();
                    return Unit.INSTANCE;
                }

                public PurchaseCallback() {
                    super(0);
                }
            }
            // The two callbacks split the outcomes: one only finishes, the other triggers the
            // purchase click and leaves the screen open.
            new ConfirmDialog(this, 1).show(R.string.pro_limited_time_discount_title, null,
                    R.string.pro_limited_time_discount_desp, 0,
                    R.string.pro_limited_time_discount_accept, new FinishCallback(), new PurchaseCallback());
            // Returning here keeps the activity open while the dialog is showing.
            return;
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 302:
                // -1 is RESULT_OK; cancelled or failed replies leave purchased unchanged and skip
                // the refresh.
                if (resultCode == -1) {
                    this.purchased = true;
                    ProViewModel viewModel = this.getViewModel();
                    // The refresh runs in the view model scope, so it is cancelled with the view
                    // model rather than with this activity instance.
                    AppUtilsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, 0,
                            new RefreshUserTask(viewModel, null), 3, null);
                }
                break;
            case 3011:
                if (resultCode == -1) {
                    AlertDialog.Builder proYesDialogBuilder = new AlertDialog.Builder(this, 0);
                    proYesDialogBuilder.setView(R.layout.dialog_pro_yes);
                    // show() both builds and displays the dialog, which must happen before
                    // findViewById can locate the dialog's views.
                    AlertDialog proYesDialog = proYesDialogBuilder.show();
                    // Only the add-more-time flow replaces the layout's default text; a missing
                    // text view is tolerated.
                    if (this.getIntent().getBooleanExtra("add_more_time", false)) {
                        TextView addMoreTimeTextView = (TextView) proYesDialog.findViewById(R.id.textProYesDialog);
                        if (addMoreTimeTextView != null) {
                            addMoreTimeTextView.setText(R.string.pro_added_more_time);
                        }
                    }

                    Window window = proYesDialog.getWindow();
                    if (window != null) {
                        // Clears the window's default background so that only the layout's own
                        // background is drawn.
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }

                    proYesDialog.setOnDismissListener(new ProYesDismissListener(this));
                }
                break;
            default:
                // Other request codes go to the base class; the two handled codes never reach it,
                // whatever their result.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_pro, null, false);
        // missingId always holds the ID looked up most recently, so when a lookup fails the thrown
        // exception names that view.
        int missingId = R.id.btnProClose;
        View closeButton = ViewBindings.findChildViewById(view, R.id.btnProClose);
        if (closeButton != null) {
            missingId = R.id.btnProGoPro;
            TextView goProButton = (TextView) ViewBindings.findChildViewById(view, R.id.btnProGoPro);
            if (goProButton != null) {
                missingId = R.id.listProVersions;
                RecyclerView versionsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.listProVersions);
                if (versionsList != null) {
                    missingId = R.id.textProSignIn;
                    TextView signInText = (TextView) ViewBindings.findChildViewById(view, R.id.textProSignIn);
                    if (signInText != null) {
                        missingId = R.id.textProTitle;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.textProTitle);
                        if (titleText != null) {
                            missingId = R.id.viewPagerProContent;
                            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPagerProContent);
                            if (pager != null) {
                                missingId = R.id.viewProDot;
                                DotsIndicator indicator = (DotsIndicator) ViewBindings.findChildViewById(view,
                                        R.id.viewProDot);
                                if (indicator != null) {
                                    // The inflated root itself must be a ScrollView; any other
                                    // root type would throw a ClassCastException here.
                                    ScrollView root = (ScrollView) view;
                                    this.binding = new ProBinding(root, closeButton, goProButton, versionsList,
                                            signInText, titleText, pager, indicator);
                                    setContentView(root);
                                    ScrollView background = (ScrollView) this.binding.root;
                                    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.image_pro_grid);
                                    Shader.TileMode mode = Shader.TileMode.REPEAT;
                                    // Tile sizes are given as 4 and 8 dp and converted to pixels
                                    // for this display before the repeated background is built.
                                    int tileX = AppUtilsKt.dpToPx(this, 4);
                                    int tileY = AppUtilsKt.dpToPx(this, 8);
                                    background.setBackground(new TiledDrawable(drawable, mode, tileX, tileY));
                                    String from = getIntent().getStringExtra("from");
                                    // Without a source the screen closes before tracking or any
                                    // listener is attached, although binding and background are
                                    // already set.
                                    if (from == null) {
                                        finish();
                                        return;
                                    }
                                    AnalyticsEvents.Tracker.INSTANCE.track("show", from);
                                    OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
                                    final class BackPressedCallback extends Lambda implements Function1 {
                                        @Override
                                        public Object invoke(Object o) {
                                            ProActivity.this.handleClose();
                                            return Unit.INSTANCE;
                                        }

                                        public BackPressedCallback() {
                                            super(1);
                                        }
                                    }
                                    // Registered with this activity as lifecycle owner and
                                    // enabled, so back presses go to handleClose instead of
                                    // finishing directly.
                                    OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, new BackPressedCallback());
                                    ((View) this.binding.btnProClose).setOnClickListener(new ProClickListener(this, 0));
                                    ViewPager2 featurePager = (ViewPager2) this.binding.viewPagerProContent;
                                    // Holds the four fixed feature pages; the first has its own
                                    // item type, and the other three differ only by text and image
                                    // resources.
                                    ItemAdapter diffList = new ItemAdapter<>();
                                    FastAdapter fastAdapterRef = FastAdapter.with(diffList);
                                    featurePager.setAdapter(fastAdapterRef);
                                    diffList.set(AppUtilsKt.listOfElements(new IItem[]{new ProFeatureFirstItem(),
                                            new ProFeatureItem(R.string.pro_feature_2_title,
                                                    R.string.pro_feature_2_desp,
                                                    R.drawable.image_pro_feature_2),
                                            new ProFeatureItem(R.string.pro_feature_3_title,
                                                    R.string.pro_feature_3_desp,
                                                    R.drawable.image_pro_feature_3),
                                            new ProFeatureItem(R.string.pro_feature_4_title,
                                                    R.string.pro_feature_4_desp,
                                                    R.drawable.image_pro_feature_4)}));
                                    BaseDotsIndicator dotsIndicator = (DotsIndicator) this.binding.viewProDot;
                                    ViewPager2 contentPager = (ViewPager2) this.binding.viewPagerProContent;
                                    // Links the dots to the pager so they follow the page shown,
                                    // including the automatic page changes below.
                                    dotsIndicator.setViewPager2(contentPager);
                                    // Cycles through the four feature pages.
                                    Runnable autoScroll = new Runnable() {
                                        @Override
                                        public void run() {
                                            ViewPager2 currentPager = (ViewPager2) ProActivity.this.binding.viewPagerProContent;
                                            // The modulus 4 matches the four pages: from page 3,
                                            // (3 + 1) % 4 = 0 wraps back to the first page.
                                            currentPager.setCurrentItem((currentPager.getCurrentItem() + 1) % 4);
                                            ((ViewPager2) ProActivity.this.binding.viewPagerProContent).postDelayed(this, 2500L);
                                        }
                                    };
                                    ((ViewPager2) this.binding.viewPagerProContent).postDelayed(autoScroll, 2500L);
                                    RecyclerView versions = (RecyclerView) this.binding.listProVersions;
                                    ItemAdapter versionsList2 = new ItemAdapter<>();
                                    FastAdapter versionsAdapter = FastAdapter.with(versionsList2);
                                    // Single selection with deselection allowed means at most one
                                    // version is selected, and tapping it again can leave none.
                                    SelectExtension selection = SelectExtensionKt.getSelectExtension(versionsAdapter);
                                    selection.setSelectable(true);
                                    selection.setMultiSelect(false);
                                    selection.setAllowDeselection(true);
                                    versions.setAdapter(versionsAdapter);
                                    // Without an item animator, items redraw on selection changes
                                    // with no change animation.
                                    versions.setItemAnimator(null);
                                    // Items and the initial selection come from ProductsObserver
                                    // whenever the product outcome changes.
                                    LiveDataObserverKt.observeNonNull(this, getViewModel().products,
                                            new ProductsObserver(versionsList2, versionsAdapter, this));
                                    // The go-pro listener gets the versions adapter that holds the
                                    // selection and the source string; handleClose and the pro
                                    // state observer also trigger it through performClick.
                                    this.binding.btnProGoPro.setOnClickListener(new DispatchingClickListener(this, versionsAdapter, from));
                                    final class UserObserver extends Lambda implements Function1 {
                                        @Override
                                        public Object invoke(Object o) {
                                            UserProfile user = (UserProfile) o;
                                            ProActivity activity = ProActivity.this;
                                            TextView signIn = (TextView) activity.binding.textProSignIn;
                                            // A null user means signed out, so the label becomes
                                            // an underlined, clickable sign-in prompt.
                                            if (user == null) {
                                                signIn.setText(R.string.pro_sign_in);
                                                // Flag 8 is Paint.UNDERLINE_TEXT_FLAG; OR-ing adds
                                                // it, and AND-ing with its complement below removes
                                                // it, leaving the other paint flags intact.
                                                signIn.setPaintFlags(signIn.getPaintFlags() | 8);
                                                signIn.setOnClickListener(new ProClickListener(activity, 1));
                                            } else {
                                                // Shows source and id joined by a colon, so fields
                                                // "a" and "12" give "a:12"; removing the click
                                                // listener makes the label inert.
                                                signIn.setText(user.signInFrom + ":" + user.id);
                                                signIn.setPaintFlags(signIn.getPaintFlags() & ~8);
                                                signIn.setOnClickListener(null);
                                            }
                                            return Unit.INSTANCE;
                                        }

                                        public UserObserver() {
                                            super(1);
                                        }
                                    }
                                    // Uses observe rather than observeNonNull because null is a
                                    // meaningful signed-out value here.
                                    LiveDataObserverKt.observe(this, getViewModel().user, new UserObserver());
                                    final class PurchaseStateObserver extends Lambda implements Function1 {
                                        @Override
                                        public Object invoke(Object o) {
                                            ProState state = (ProState) o;
                                            // A pro state normally ends the screen with RESULT_OK,
                                            // but in the add-more-time flow the screen stays open.
                                            if (state.isPro()) {
                                                if (!ProActivity.this.getIntent().getBooleanExtra("add_more_time", false)) {
                                                    ProActivity.this.setResult(-1);
                                                    ProActivity.this.finish();
                                                }
                                            } else {
                                                ProActivity activity = ProActivity.this;
                                                if (activity.autoPurchase) {
                                                    activity.binding.btnProGoPro.performClick();
                                                }
                                                ProActivity current = ProActivity.this;
                                                // The flag is recorded only after this screen saw a
                                                // successful reply to request 302, the state still
                                                // reports expired, and the add-more-time flow is not
                                                // active.
                                                if (current.purchased && state.isExpired() && !current.getIntent()
                                                        .getBooleanExtra("add_more_time", false)) {
                                                    // Written to the default preferences, not to the
                                                    // activity-private ones used by handleClose.
                                                    SharedPreferences.Editor editor = PreferenceUtils.getDefault(ProActivity.this).edit();
                                                    editor.putBoolean("pref_old_pro_auth_from_pro", true);
                                                    editor.apply();
                                                }
                                            }
                                            return Unit.INSTANCE;
                                        }

                                        public PurchaseStateObserver() {
                                            super(1);
                                        }
                                    }
                                    LiveDataObserverKt.observeNonNull(this, getViewModel().proState, new PurchaseStateObserver());
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required lookups above returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Turns each product outcome into list content: a success replaces the versions and selects
     * the first one, a failure shows a toast, and any other outcome is ignored.
     */
    public static final class ProductsObserver extends Lambda implements Function1 {
        public final ItemAdapter<ProVersionItem> itemAdapter;
        public final FastAdapter<ProVersionItem> fastAdapter;
        public final ProActivity activity;

        @Override
        public Object invoke(Object o) {
            Outcome signal = (Outcome) o;
            if (signal instanceof Outcome.Success) {
                Iterable products = (Iterable) ((Outcome.Success) signal).getResult();
                // The capacity is the collection size when products is a Collection, and 10
                // otherwise.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
                // Every element must be a ProEntity; any other type throws a ClassCastException
                // during iteration.
                for (Product.ProEntity product : (Iterable<Product.ProEntity>) products) {
                    list.add(new ProVersionItem(product));
                }
                // set replaces the whole list, so a repeated success does not append duplicate
                // versions.
                itemAdapter.set(list);
                // Preselects position 0 after every reload, which discards any earlier choice by
                // the user.
                SelectExtensionKt.getSelectExtension(fastAdapter).select(0, false, false);
            } else if (signal instanceof Outcome.Failed) {
                String localizedMessage = ((Outcome.Failed) signal).getException().getLocalizedMessage();
                // String.valueOf turns a null message into the text "null" instead of throwing.
                Toast.makeText(activity, BitmapUtils.centerAlignText(String.valueOf(localizedMessage)), Toast.LENGTH_SHORT)
                        .show();
            }
            return Unit.INSTANCE;
        }

        public ProductsObserver(ItemAdapter<ProVersionItem> itemAdapter, FastAdapter<ProVersionItem> fastAdapter,
                                ProActivity activity) {
            super(1);
            this.itemAdapter = itemAdapter;
            this.fastAdapter = fastAdapter;
            this.activity = activity;
        }
    }

    /**
     * Hands the lazy holder this activity's own ViewModelStore, so the view model outlives
     * configuration changes of the activity.
     */
    public static final class ViewModelStoreProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        @Override
        public Object invoke() {
            ViewModelStore store = activity.getViewModelStore();
            return store;
        }

        public ViewModelStoreProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }
    }
}
