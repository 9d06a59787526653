/*
 * Drives the font settings screen. It binds the layout's views, ties a seek bar to the stored font
 * size, and shows a paged list of fonts whose rows can be picked, unlocked or deleted. A
 * FontManagerViewModel, created lazily through an injected factory, supplies the paged font list
 * and three result streams. Each stream is observed with one of the handler classes in this
 * package, which update the list items, preferences and sample text. A click on a row requests the
 * font's details, starts a pro purchase screen or asks for a rewarded ad, depending on the item's
 * lock state. The injected fields must be set before onViewCreated, because the view model factory
 * and the ad loader are read from them there.
 */
package com.dornenex.toxx.app.settings;

import javax.inject.Inject;
import androidx.fragment.app.FragmentViewModelLazyKt;
import unnamed.AppUtilsKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.R;

import java.util.Iterator;
import java.util.List;

import unnamed.AdLoader;
import unnamed.BaseScreen;
import com.dornenex.toxx.app.settings.databinding.FragmentFontSettingsBinding;
import unnamed.ClickHandler;
import unnamed.ClickHandler2;
import unnamed.ConfigValues;
import unnamed.FontInfo;
import unnamed.FontListItem;
import unnamed.FontManagerViewModel;
import unnamed.IntentFactory;
import unnamed.LiveDataObserverKt;
import unnamed.PreferenceUtils;
import unnamed.SpacingItemDecoration;
import com.mikepenz.fastadapter.paged.PagedModelAdapter;
import com.mikepenz.fastadapter.listeners.CustomEventHook;

public final class FontSettingsFragment extends BaseScreen {
    public static final int DEFAULT_INDEX = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * The delegate is created in the constructor. The view model itself is built only on the first
     * getValue, using the store from ViewModelStoreProvider and the factory from
     * ViewModelFactoryLambda.
     */
    public final Lazy viewModelDelegate;
    @Inject
    public ConfigValues preferenceStore;
    /**
     * Wraps the AdLoader whose ids set a flag on rows in FontItemMapper and which serves rewarded
     * ads on row clicks. get() is called again on each use.
     */
    @Inject
    public dagger.Lazy<AdLoader> premiumStore;
    /**
     * Builds the intent that is started for locked rows that are not unlocked by ads.
     */
    @Inject
    public IntentFactory filePicker;

    public FontSettingsFragment() {
        super(R.layout.fragment_font_settings);
        // FragmentProvider returns this fragment each time it is invoked, and the store provider
        // is built around it.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(fragmentProvider);

        // The factory lambda reads viewModelFactory only when it is called. Injection can
        // therefore happen after construction, as long as it comes before the first getViewModel.
        ViewModelFactoryLambda viewModelFactoryLambda = new ViewModelFactoryLambda();
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(FontManagerViewModel.class),
                storeProvider,
                viewModelFactoryLambda
        );
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        // This context is used for preferences, the file picker intent and the list's commit
        // callback throughout the setup.
        final Context context = view.getContext();

        // Look up the layout's views; the id of the first missing one is reported
        int missingId = R.id.cardFontSettingsSample;
        MaterialCardView sampleCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardFontSettingsSample);
        if (sampleCard != null) {
            missingId = R.id.listFontSettingsFonts;
            RecyclerView fontList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.listFontSettingsFonts);
            if (fontList != null) {
                missingId = R.id.seekFontSettingsSize;
                SeekBar sizeSeek = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekFontSettingsSize);
                if (sizeSeek != null) {
                    missingId = R.id.textFontSettingsBigText;
                    TextView bigText = (TextView) ViewBindings.findChildViewById(view, R.id.textFontSettingsBigText);
                    if (bigText != null) {
                        missingId = R.id.textFontSettingsSample;
                        TextView sampleText = (TextView) ViewBindings.findChildViewById(view, R.id.textFontSettingsSample);
                        if (sampleText != null) {
                            missingId = R.id.viewFontSettingsBackClickArea;
                            View backClickArea = ViewBindings.findChildViewById(view, R.id.viewFontSettingsBackClickArea);
                            if (backClickArea != null) {
                                // Reached only when all six views were found. The handlers below
                                // hold this binding to reach the sample text and the root view.
                                final FragmentFontSettingsBinding binding = new FragmentFontSettingsBinding(
                                        (ConstraintLayout) view,
                                        sampleCard,
                                        fontList,
                                        sizeSeek,
                                        bigText,
                                        sampleText,
                                        backClickArea
                                );

                                backClickArea.setOnClickListener(
                                        new ClickHandler2(this)
                                );

                                // The listener is attached before setProgress below. That call
                                // reports fromUser as false, so the stored size is not written
                                // back.
                                sizeSeek.setOnSeekBarChangeListener(
                                        new FontSizeListener(context, binding)
                                );
                                float fontSize = PreferenceUtils.getPreferences(context).getFloat(
                                        "pref_font_size",
                                        14.0F
                                );
                                // The stored size must lie in 10..24. A value outside that range
                                // makes the whole setup fail with IllegalArgumentException before
                                // the list is built.
                                if (!(10.0F <= fontSize && fontSize <= 24.0F)) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                // Maps 10..24 onto progress 0..100, the inverse of
                                // FontSizeListener. The default 14 gives (4 / 14) * 100 = 28.57,
                                // cut to 28, and 24 gives 100.
                                sizeSeek.setProgress(
                                        (int) ((fontSize - 10.0F) / 14.0F * 100)
                                );
                                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is in scaled
                                // pixels.
                                sampleText.setTextSize(2, fontSize);

                                final FontManagerViewModel viewModel = getViewModel();
                                // The value saved under pref_font by FontSignalHandler, or null if
                                // none is stored, becomes the first detail request. Row clicks
                                // post to the same field later.
                                viewModel.fontDetailRequest.setValue(
                                        PreferenceUtils.getPreferences(context).getString(
                                                "pref_font",
                                                null
                                        )
                                );

                                FontItemDiffCallback diffCallback = new FontItemDiffCallback();
                                // Differences between paged lists are computed off the main thread
                                // with FontItemDiffCallback, which matches rows by id.
                                AsyncDifferConfig differConfig = new AsyncDifferConfig.Builder(diffCallback).build();
                                FontItemMapper fontItemMapper = new FontItemMapper();

                                // The middle argument is asked for an item where the paged list
                                // holds no loaded entry. This one throws with the position instead
                                // of giving a placeholder row.
                                final PagedModelAdapter<FontInfo, FontListItem> adapter = new PagedModelAdapter<>(differConfig, position -> {
                                    throw new IllegalStateException("No font item at position " + position);
                                }, fontItemMapper);
                                // The item adapter is the fast adapter's only one (order 0).
                                final FastAdapter<FontListItem> fastAdapter = FastAdapter.Companion.with(adapter);
                                fastAdapter.addEventHook(
                                        new ClickEventHook<FontListItem>() {
                                            @Override
                                            public void onClick(
                                                    View clickedView,
                                                    int position,
                                                    FastAdapter<FontListItem> adapter,
                                                    FontListItem item
                                            ) {
                                                // Here adapter is the FastAdapter parameter, which
                                                // hides the outer paged adapter. This FastAdapter is
                                                // the one passed to FontSettingsSelectLambda.
                                                FontListItem fontItem = (FontListItem) item;
                                                // There are three cases. A visible lock sold by
                                                // purchase starts the pro screen, a visible lock
                                                // opened by ads asks for a rewarded ad, and a hidden
                                                // lock requests the font's details unless the row is
                                                // loading.
                                                if (!fontItem.isLockHidden()) {
                                                    if (!fontItem.item.lock.unlockByAds) {
                                                        // The intent is built with the tag "font" and
                                                        // started from the activity, so its result arrives
                                                        // there under request code 301, not in this
                                                        // fragment.
                                                        requireActivity().startActivityForResult(
                                                                (filePicker == null ? null : filePicker).createProIntent(
                                                                        context,
                                                                        "font",
                                                                        false
                                                                ),
                                                                301
                                                        );
                                                    } else {
                                                        AdLoader adLoader = getPremiumStore().get();
                                                        if (adLoader != null) {
                                                            // When the ad flow calls back,
                                                            // FontSettingsSelectLambda receives this fragment,
                                                            // the item, the FastAdapter and the clicked
                                                            // position. Nothing happens if get() returns null.
                                                            AdLoader.requestRewardedAd$default(
                                                                    adLoader,
                                                                    requireActivity(),
                                                                    false,
                                                                    0,
                                                                    null,
                                                                    new FontSettingsSelectLambda(FontSettingsFragment.this, fontItem, adapter, position),
                                                                    14,
                                                                    null
                                                            );
                                                        }
                                                    }
                                                } else {
                                                    // A row with loading set ignores taps. Otherwise its
                                                    // fontUrl becomes the new detail request, the same
                                                    // field that was set from preferences above.
                                                    if (!fontItem.loading) {
                                                        FontManagerViewModel itemViewModel = getViewModel();
                                                        itemViewModel.fontDetailRequest.setValue(fontItem.item.fontUrl);
                                                    }
                                                }
                                            }

                                            @Override
                                            public View onBind(RecyclerView.ViewHolder viewHolder) {
                                                // Only taps on the item's foreground layout reach
                                                // onClick. A row without that view gets no click
                                                // hook.
                                                View result = viewHolder.itemView.findViewById(R.id.layoutFontItemForeground);
                                                return result;
                                            }
                                        }
                                );
                                fastAdapter.addEventHook(
                                        new CustomEventHook<FontListItem>() {
                                            @Override
                                            public View onBind(RecyclerView.ViewHolder viewHolder) {
                                                // Binds the delete button. attachEvent then gives it
                                                // a ClickHandler that holds the view holder and this
                                                // fragment.
                                                View result = viewHolder.itemView.findViewById(R.id.btnFontItemDelete);
                                                return result;
                                            }

                                            @Override
                                            public void attachEvent(
                                                    View view,
                                                    RecyclerView.ViewHolder viewHolder
                                            ) {
                                                view.setOnClickListener(
                                                        new ClickHandler(
                                                                viewHolder,
                                                                FontSettingsFragment.this
                                                        )
                                                );
                                            }
                                        }
                                );

                                fontList.setAdapter(fastAdapter);
                                // With no item animator, rows rebound by the handlers change
                                // without the default animations.
                                fontList.setItemAnimator(null);

                                Context listContext = fontList.getContext();
                                // The spacing is 10 dp converted to pixels with the list's own
                                // context.
                                fontList.addItemDecoration(
                                        new SpacingItemDecoration(
                                                AppUtilsKt.dpToPx(listContext, 10),
                                                0,
                                                1
                                        )
                                );

                                // Each new paged list goes through FontListCollector into the
                                // paged adapter, where FontItemMapper rebuilds the rows.
                                LiveDataObserverKt.observe(
                                        this,
                                        viewModel.fontSourceState.getPagedList(),
                                        new FontListCollector(adapter, this, context, fastAdapter)
                                );
                                // fontFileResult drives the item marks, the saved font and the
                                // sample typeface through FontSignalHandler. deleteResult goes to
                                // SelectedFontHandler, and events go to ErrorSnackbarHandler.
                                LiveDataObserverKt.observeSignal(
                                        this,
                                        viewModel.fontFileResult,
                                        new FontSignalHandler(fastAdapter, context, binding)
                                );
                                LiveDataObserverKt.observeSignal(
                                        this,
                                        viewModel.deleteResult,
                                        new SelectedFontHandler(fastAdapter, this)
                                );
                                LiveDataObserverKt.observeEvent(
                                        this,
                                        viewModel.events,
                                        new ErrorSnackbarHandler(binding)
                                );
                                // Returning here skips the exception below, which is reached only
                                // when a lookup failed.
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the injected lazy wrapper. Callers then call get() on it for the AdLoader.
     */
    public final dagger.Lazy<AdLoader> getPremiumStore() {
        dagger.Lazy<AdLoader> result = premiumStore;
        if (result != null) {
            return result;
        }
        return null;
    }

    /**
     * The first call creates the view model through the injected factory, and later calls return
     * the same instance.
     */
    public final FontManagerViewModel getViewModel() {
        return (FontManagerViewModel) viewModelDelegate.getValue();
    }

    /**
     * Turns each FontInfo from the paged list into a FontListItem. Both flags are worked out at
     * mapping time, so a later change to the cache or to the ad ids shows only when the row is
     * mapped again.
     */
    final class FontItemMapper extends Lambda implements Function1 {
        FontItemMapper() {
            super(1);
        }

        @Override
        public Object invoke(Object item) {
            FontInfo it = (FontInfo) item;
            // A font without a URL counts as cached. Otherwise the view model's cache checker
            // decides.
            boolean cached = it.fontUrl == null || getViewModel().fontCacheChecker.check(it.fontUrl);
            AdLoader adLoader = getPremiumStore().get();
            List<Long> ids = adLoader == null ? null : adLoader.ids;
            // A null ids list is treated as empty, so the flag is false. For example, with ids [3,
            // 7] a font with id 7 gets true.
            boolean containsId = (ids == null ? EmptyList.INSTANCE : ids).contains(it.id);
            FontListItem result = new FontListItem(
                    it,
                    cached,
                    containsId
            );
            return result;
        }
    }

    private final class ViewModelFactoryLambda extends Lambda implements Function0 {

        public ViewModelFactoryLambda() {
            super(0);
        }

        @Override
        public Object invoke() {
            ViewModelProvider.Factory factory = viewModelFactory;
            return factory == null ? null : factory;
        }
    }
}
