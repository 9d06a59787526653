/*
 * A single Observer class multiplexes ten screen reactions: each constructor fixes kind and stores
 * up to three collaborators in target, secondary and tertiary, and onChanged casts them back and
 * forwards the emitted value to the matching static handler. Five handlers unwrap a DataResult,
 * turning Success data into adapter items pushed through FastAdapterDiffUtil and Failure into a
 * Toast or an indefinite Snackbar with retry. Two handlers route a paged list to adapters, one
 * launches a mood loader coroutine, and two swap a sticker pack detail view into an activity's
 * root layout.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.snackbar.Snackbar;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.bonus.BonusFragment;
import com.dornenex.toxx.app.bonus.DailyBonusView;
import com.dornenex.toxx.app.explorer.ExplorerListFragment;
import com.dornenex.toxx.app.list.mood.MoodCalendarFragment;
import com.dornenex.toxx.app.note.shop.NoteStickerShopActivity;
import com.dornenex.toxx.app.timer.style.TimerStyleFragment;
import com.dornenex.toxx.app.work.shop.WorkStickerShopActivity;

import com.mikepenz.fastadapter.paged.PagedModelAdapter;
import com.dornenex.toxx.app.explorer.words.ExplorerWordsCharactersFragment;
import androidx.paging.PagedList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.Observer;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil;
import com.mikepenz.fastadapter.select.SelectExtension;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import androidx.transition.TransitionManager;
import androidx.core.view.ViewGroupKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
public final class ScreenObserver implements Observer {
    // Selects which of the handlers below runs for a change
    public final int kind;
    /**
     * Slot meaning depends on kind and does not always follow constructor parameter order; for
     * kinds 1 and 2, the Context is stored in secondary and an adapter in tertiary.
     */
    public final Object target;
    public final Object secondary;
    public final Object tertiary;

    @Override
    public final void onChanged(Object o) {
        // Each case casts the slots back in the layout its constructor used, so a constructor and
        // its handler must change together; a mismatch shows up here as ClassCastException on the
        // first emission, not at construction.
        switch (kind) {
            case 0:
                onBonusStates((BonusBinding) target, (Context) secondary, (BonusFragment) tertiary, o);
                break;
            case 1:
                onExplorerEntries((ExplorerListFragment) target, (ItemAdapter) tertiary, (Context) secondary, o);
                break;
            case 2:
                onCategories((ItemAdapter) target, (FastAdapter) tertiary, (Context) secondary, o);
                break;
            case 3:
                onWordsSelection((ExplorerWordsCharactersFragment) target, (PagedModelAdapter) secondary, (PagedModelAdapter) tertiary, o);
                break;
            case 4:
                onMoodMap((MoodCalendarFragment) target, (ItemAdapter) secondary, (ItemBonusBinding) tertiary, o);
                break;
            case 5:
                onNoteShopContent((NoteStickerShopActivity) target, (ItemAdapter) secondary, (FastAdapter) tertiary, o);
                break;
            case 6:
                onNotePackSelected((NoteStickerShopActivity) target, (Function1) secondary, (Function1) tertiary, o);
                break;
            case 7:
                onTimerStyleSelection((PagedModelAdapter) target, (TimerStyleFragment) secondary, (FastAdapter) tertiary, o);
                break;
            case 8:
                onWorkShopContent((WorkStickerShopActivity) target, (ItemAdapter) secondary, (FastAdapter) tertiary, o);
                break;
            case 9:
                onWorkPackSelected((WorkStickerShopActivity) target, (Function1) secondary, (Function1) tertiary, o);
                break;
        }
    }

    /**
     * Kind 0 stores the bonus screen binding, the Context used for error text, and the fragment
     * that supplies strings and the retry callback.
     */
    public ScreenObserver(BonusBinding bonusBinding, Context context, BonusFragment bonusFragment) {
        kind = 0;
        target = bonusBinding;
        secondary = context;
        tertiary = bonusFragment;
    }

    /**
     * Success reveals the bonus group and fills the seven day views by position; getOrNull yields
     * null past the end of the list, so with 5 states views 6 and 7 receive null. Failure shows an
     * indefinite Snackbar whose retry action wraps a BonusRetryCallback; a null value or any other
     * subtype fails both instanceof checks and changes nothing.
     */
    static void onBonusStates(BonusBinding bonusBinding, Context context, BonusFragment bonusFragment, Object o) {
        DataResult result = (DataResult) o;
        if (result instanceof DataResult.Success) {
            Group group = bonusBinding.groupBonus;
            // 0 is View.VISIBLE, so the group is shown on every Success even if it was hidden
            // before.
            group.setVisibility(0);
            List<BonusDailyStateEntity> list = ((BonusScreen) ((DataResult.Success) result).getData()).states;
            DailyBonusView dailyBonusView = bonusBinding.viewBonus1;
            dailyBonusView.setBonus(CollectionsKt.getOrNull(list, 0), false);
            DailyBonusView dailyBonusView2 = bonusBinding.viewBonus2;
            dailyBonusView2.setBonus(CollectionsKt.getOrNull(list, 1), false);
            DailyBonusView dailyBonusView3 = bonusBinding.viewBonus3;
            dailyBonusView3.setBonus(CollectionsKt.getOrNull(list, 2), false);
            DailyBonusView dailyBonusView4 = bonusBinding.viewBonus4;
            dailyBonusView4.setBonus(CollectionsKt.getOrNull(list, 3), false);
            DailyBonusView dailyBonusView5 = bonusBinding.viewBonus5;
            dailyBonusView5.setBonus(CollectionsKt.getOrNull(list, 4), false);
            DailyBonusView dailyBonusView6 = bonusBinding.viewBonus6;
            dailyBonusView6.setBonus(CollectionsKt.getOrNull(list, 5), false);
            bonusBinding.viewBonus7.setBonus(CollectionsKt.getOrNull(list, 6), true);
        } else if (result instanceof DataResult.Failure) {
            CoordinatorLayout coordinatorLayout = bonusBinding.root;
            String errorMessage = AppUtilsKt.getErrorMessage(context, ((DataResult.Failure) result).getException());
            String retry = bonusFragment.getString(R.string.retry);
            BonusRetryCallback bonusRetryCallback = new BonusRetryCallback(bonusFragment);
            // -2 is Snackbar.LENGTH_INDEFINITE, so the message stays until the user acts or it is
            // dismissed; each Failure emission shows a new Snackbar.
            Snackbar indefinite = Snackbar.make(coordinatorLayout, errorMessage, -2);
            // The second ActionClickListener argument differs per screen: it is 0 here, 3 for the
            // note shop and 6 for the work shop.
            indefinite.setAction(retry, new ActionClickListener(bonusRetryCallback, 0));
            indefinite.show();
        }
    }

    /**
     * Kind 1 stores the adapter in tertiary and the Context in secondary, unlike the parameter
     * order.
     */
    public ScreenObserver(ExplorerListFragment explorerListFragment, ItemAdapter diffList, Context context) {
        kind = 1;
        target = explorerListFragment;
        tertiary = diffList;
        secondary = context;
    }

    /**
     * Unlike the bonus handler, a null value throws IllegalArgumentException. Success maps entries
     * to ExplorerEntryItem with a selected flag and diffs them into the adapter using
     * ItemDiffCallback2; Failure shows a short Toast; any other subtype returns without changes.
     */
    static void onExplorerEntries(ExplorerListFragment explorerListFragment, ItemAdapter diffList, Context context, Object o) {
        Object dataOrApiError;
        DataResult dataResult = (DataResult) o;
        if (dataResult == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        if (dataResult instanceof DataResult.Success) {
            dataOrApiError = ((DataResult.Success) dataResult).getData();
            // Until the adapter is ready only entries of type 3 are listed
            if (!explorerListFragment.dependency.isReady()) {
                ExplorerViewModel.ListView explorerListView = (ExplorerViewModel.ListView) dataOrApiError;
                Iterable iterable = explorerListView.getEntries();
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    if (((ExplorerEntryEntity) obj).type == 3) {
                        arrayList.add(obj);
                    }
                }
                // The rebuilt ListView keeps the original selectedIndex unchanged, and that index
                // is then matched against positions in the filtered list.
                int i = explorerListView.getSelectedIndex();
                dataOrApiError = new ExplorerViewModel.ListView(arrayList, i);
            }

            ExplorerViewModel.ListView listView = (ExplorerViewModel.ListView) dataOrApiError;
            Iterable entries = listView.getEntries();
            // collectionSizeOrDefault uses the Iterable's size when it is a Collection and 10
            // otherwise, and serves only as the initial ArrayList capacity.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));

            int index = 0;
            for (Object obj : entries) {
                int nextIndex = index + 1;
                // index turns negative only after wrapping past Integer.MAX_VALUE entries;
                // throwIndexOverflow then throws ArithmeticException rather than labelling items
                // with negative positions.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                // At most one item is flagged: selectedIndex 1 over three entries flags only the
                // second, while an out-of-range value such as -1 flags none.
                boolean selected = index == listView.getSelectedIndex();
                ExplorerEntryItem explorerEntryItem = new ExplorerEntryItem((ExplorerEntryEntity) obj, selected);
                arrayList2.add(explorerEntryItem);
                index = nextIndex;
            }

            // FastAdapterDiffUtil compares the new items with the adapter's current ones and
            // dispatches only the changes, with ItemDiffCallback2 supplying the comparison.
            FastAdapterDiffUtil.INSTANCE.set(diffList, arrayList2, new ItemDiffCallback2());
            return;
        } else if (!(dataResult instanceof DataResult.Failure)) {
            return;
        }
        // The failure text comes from AppUtilsKt.getErrorMessage and is shown with duration 0,
        // which is Toast.LENGTH_SHORT.
        String errorMessage = AppUtilsKt.getErrorMessage(context, ((DataResult.Failure) dataResult).getException());
        Toast.makeText(context, errorMessage, 0).show();
    }

    /**
     * Kind 2 stores the item adapter in target, the FastAdapter in tertiary and the Context in
     * secondary, the same Context slot as kind 1.
     */
    public ScreenObserver(ItemAdapter diffList, FastAdapter fastAdapterRef, Context context) {
        kind = 2;
        target = diffList;
        tertiary = fastAdapterRef;
        secondary = context;
    }

    /**
     * A null value throws IllegalArgumentException; Success turns each CategoryState into a
     * WordsCategoryItem built from its id and name, and Failure shows a short Toast.
     */
    static void onCategories(ItemAdapter diffList, FastAdapter fastAdapterRef, Context context, Object o) {
        DataResult dataResult = (DataResult) o;
        if (dataResult == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        if (dataResult instanceof DataResult.Success) {
            Object data = ((DataResult.Success) dataResult).getData();
            List categories = (List) data;
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));
            for (Object category : categories) {
                CategoryState categoryState = (CategoryState) category;
                WordsCategoryItem categoryListItem = new WordsCategoryItem(categoryState, categoryState.getId(), categoryState.getName());
                list.add(categoryListItem);
            }

            // This overload takes no diff callback, unlike the explorer handler.
            FastAdapterDiffUtil.INSTANCE.set(diffList, list);
            SelectExtension orCreateExtension = DownloadUtils.getOrCreateExtension(fastAdapterRef);
            // Selection is cleared and position 0 is selected on every successful emission, so a
            // category chosen before a reload is not kept; this runs after set, so position 0
            // refers to the new list.
            orCreateExtension.deselect();
            orCreateExtension.select(0, false, false);
            return;
        } else if (!(dataResult instanceof DataResult.Failure)) {
            return;
        }
        String errorMessage = AppUtilsKt.getErrorMessage(context, ((DataResult.Failure) dataResult).getException());
        Toast.makeText(context, errorMessage, 0).show();
    }

    /**
     * Kind 3 stores the fragment plus two PagedModelAdapters; secondary is the first adapter and
     * tertiary the second in onWordsSelection.
     */
    public ScreenObserver(ExplorerWordsCharactersFragment explorerWordsFragment, PagedModelAdapter timerStyleBinding, PagedModelAdapter timerStyleBinding2) {
        kind = 3;
        target = explorerWordsFragment;
        secondary = timerStyleBinding;
        tertiary = timerStyleBinding2;
    }

    /**
     * The emitted PagedList supplies only the data; the receiving adapter is chosen from the mode
     * of the view model's current characters state, read at the moment of emission.
     */
    static void onWordsSelection(ExplorerWordsCharactersFragment explorerWordsFragment, PagedModelAdapter timerStyleBinding, PagedModelAdapter timerStyleBinding2, Object o) {
        PagedList resource = (PagedList) o;
        // getValue returns null before any state is set, which leaves mode null.
        CategoryState value = explorerWordsFragment.getViewModel().getCharacters().getValue();

        Integer mode;
        if (value == null) {
            mode = null;
        } else {
            mode = value.getMode();
        }

        // Mode 1 hands the selection to the second adapter, mode 2 to the first
        if (mode == null || mode.intValue() != 1) {
            if (mode != null && mode.intValue() == 2) {
                // Clearing the other adapter first leaves the list in exactly one adapter after a
                // mode 2 emission.
                timerStyleBinding2.submitList(null);
                timerStyleBinding.submitList(resource, null);
                return;
            }
            // A null state, or a mode other than 1 or 2, returns here and leaves both adapters
            // unchanged.
            return;
        }
        // The same swap applies for mode 1: the first adapter is cleared before the second is
        // filled.
        timerStyleBinding.submitList(null);
        timerStyleBinding2.submitList(resource, null);
    }

    /**
     * Kind 4 stores the fragment, an item adapter and a binding, and all three are handed to the
     * loader in onMoodMap.
     */
    public ScreenObserver(MoodCalendarFragment moodCalendarFragment, ItemAdapter diffList, ItemBonusBinding itemBonusBinding) {
        kind = 4;
        target = moodCalendarFragment;
        secondary = diffList;
        tertiary = itemBonusBinding;
    }

    static void onMoodMap(MoodCalendarFragment moodCalendarFragment, ItemAdapter diffList, ItemBonusBinding itemBonusBinding, Object o) {
        Map map = (Map) o;
        MoodCalendarMonthsLoader moodCalendarMonthsLoader = new MoodCalendarMonthsLoader(diffList, itemBonusBinding, moodCalendarFragment, null);
        // Each emission builds a new MoodCalendarMonthsLoader and launches it in the view
        // lifecycle scope, so it is cancelled when the fragment's view is destroyed; nothing here
        // cancels a loader started by an earlier emission.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(moodCalendarFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, moodCalendarMonthsLoader);
    }

    /**
     * Kind 5 stores the note shop activity, its category adapter, and the FastAdapter that is
     * given to the selection observer.
     */
    public ScreenObserver(NoteStickerShopActivity noteStickerShopActivity, ItemAdapter diffList, FastAdapter fastAdapterRef) {
        kind = 5;
        target = noteStickerShopActivity;
        secondary = diffList;
        tertiary = fastAdapterRef;
    }

    /**
     * Success fills the banner and the category list, seeds a default selection and re-registers
     * the selection observer; Failure shows an indefinite Snackbar with a retry action; null and
     * other subtypes are ignored.
     */
    static void onNoteShopContent(NoteStickerShopActivity noteStickerShopActivity, ItemAdapter diffList, FastAdapter fastAdapterRef, Object o) {
        DataResult result = (DataResult) o;
        if (result instanceof DataResult.Success) {
            NoteStickerShopContent content = (NoteStickerShopContent) ((DataResult.Success) result).getData();
            NoteStickerShopBanner noteStickerShopBanner = content.banner;
            if (noteStickerShopBanner != null) {
                // Glide ties the load to the activity's lifecycle and cross-fades the image into
                // imageBanner; the click handler receives the banner entity.
                RequestBuilder<Drawable> requestBuilder = Glide.with(noteStickerShopActivity).load(noteStickerShopBanner.imageUrl).transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(noteStickerShopActivity.binding.imageBanner);
                noteStickerShopActivity.binding.imageBanner.setOnClickListener(new ClickHandler(noteStickerShopBanner, noteStickerShopActivity));
            } else {
                View imageView = noteStickerShopActivity.binding.imageBanner;
                // 8 is View.GONE, so the banner takes no layout space when the content has none.
                imageView.setVisibility(8);
            }
            Iterable categories = content.categories;
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));
            for (Object category : categories) {
                NoteStickerShopCategory noteStickerShopCategory = (NoteStickerShopCategory) category;
                NoteStickerCategoryItem noteStickerCategoryItem = new NoteStickerCategoryItem(noteStickerShopCategory);
                list.add(noteStickerCategoryItem);
            }
            FastAdapterDiffUtil.INSTANCE.set(diffList, list);
            // A default selection is set only when none exists and the new list is non-empty, so a
            // reload keeps an earlier choice; this runs after set, so item 0 is the first category
            // of the new content.
            if (noteStickerShopActivity.getViewModel().selectedItem.getValue() == null && diffList.getAdapterItemCount() > 0) {
                NoteStickerShopViewModel viewModel = noteStickerShopActivity.getViewModel();
                NoteStickerShopCategory noteStickerShopCategory2 = ((NoteStickerCategoryItem) diffList.getAdapterItem(0)).entity;
                viewModel.setSelectedItem(noteStickerShopCategory2);
            }
            // removeObservers(owner) drops every observer this activity registered on
            // selectedItem, so repeated Success emissions leave one ViewObserver instead of
            // stacking them.
            noteStickerShopActivity.getViewModel().selectedItem.removeObservers(noteStickerShopActivity);
            // LiveData passes its current value to a new observer once the owner is active, so the
            // selection seeded above reaches ViewObserver without another change.
            noteStickerShopActivity.getViewModel().selectedItem.observe(noteStickerShopActivity, new ViewObserver(fastAdapterRef, noteStickerShopActivity));
            return;
        } else if (!(result instanceof DataResult.Failure)) {
            return;
        }

        ConstraintLayout root = noteStickerShopActivity.binding.getRoot();
        String errorMessage = AppUtilsKt.getErrorMessage(noteStickerShopActivity, ((DataResult.Failure) result).getException());
        String retry = noteStickerShopActivity.getString(R.string.retry);
        com.dornenex.toxx.app.note.shop.BackClickHandler noteRetryCallback = new com.dornenex.toxx.app.note.shop.BackClickHandler(noteStickerShopActivity);
        Snackbar indefinite = Snackbar.make(root, errorMessage, -2);

        indefinite.setAction(retry, new ActionClickListener(noteRetryCallback, 3));

        indefinite.show();
    }

    /**
     * Kind 6 stores the note shop activity and the use and navigate functions that are handed to
     * the detail view.
     */
    public ScreenObserver(NoteStickerShopActivity noteStickerShopActivity, Function1 useItem, Function1 navigateItem) {
        kind = 6;
        target = noteStickerShopActivity;
        secondary = useItem;
        tertiary = navigateItem;
    }

    /**
     * Removes the first existing detail view child; a null pack stops there, which closes the
     * detail, while a non-null pack gets a fresh full-size detail view wired to back handling,
     * callbacks and its sticker list.
     */
    static void onNotePackSelected(NoteStickerShopActivity noteStickerShopActivity, Function1 useItem, Function1 navigateItem, Object o) {
        NoteStickerShopItem noteStickerPack = (NoteStickerShopItem) o;
        // Starts a delayed transition on the root so the removal and addition below are animated
        // together as one layout change.
        TransitionManager.beginDelayedTransition(noteStickerShopActivity.binding.getRoot(), null);
        ConstraintLayout root = noteStickerShopActivity.binding.getRoot();
        Iterator<View> it = ViewGroupKt.getChildren(root).iterator();
        Object obj;
        // Linear search for the first child that is a NoteStickerShopItemDetailView; obj stays
        // null when no such child exists.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }

            Object next = it.next();
            if (((View) next) instanceof com.dornenex.toxx.app.note.shop.NoteStickerShopItemDetailView) {
                obj = next;
                break;
            }
        }

        View view = (View) obj;
        if (view != null) {
            noteStickerShopActivity.binding.getRoot().removeView(view);
        }
        if (noteStickerPack != null) {
            com.dornenex.toxx.app.note.shop.NoteStickerShopItemDetailView noteStickerDetailView = new com.dornenex.toxx.app.note.shop.NoteStickerShopItemDetailView(noteStickerShopActivity, null);
            // -1 is MATCH_PARENT for both width and height, so the detail view covers the root.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
            noteStickerShopActivity.binding.getRoot().addView(noteStickerDetailView, layoutParams);

            StickerShopBackCallback stickerShopBackCallback = new StickerShopBackCallback(noteStickerShopActivity);
            // Using the activity as owner ties the callback to the activity's lifecycle, in
            // addition to any removal below.
            noteStickerShopActivity.getOnBackPressedDispatcher().addCallback(noteStickerShopActivity, stickerShopBackCallback);
            // addView attaches the child at once when the root is already in a window; if it is
            // not attached, the callback is removed immediately so it never handles back presses;
            // otherwise a ViewAttachStateListener receives both the view and the callback.
            if (!noteStickerDetailView.isAttachedToWindow()) {
                stickerShopBackCallback.remove();
            }
            else {
                ViewAttachStateListener eventViewListener = new ViewAttachStateListener(noteStickerDetailView, stickerShopBackCallback);
                noteStickerDetailView.addOnAttachStateChangeListener(eventViewListener);
            }

            OnBackPressedDispatcher onBackPressedDispatcher = noteStickerShopActivity.getOnBackPressedDispatcher();
            BackPressedAction backPressedAction = new BackPressedAction(onBackPressedDispatcher);
            noteStickerDetailView.setOnClose(backPressedAction);
            // StickerOwnedFilter, built from the activity, becomes the view's setCheckUsing
            // argument, while use and navigate come from the caller through this observer's slots.
            StickerOwnedFilter stickerOwnedFilter = new StickerOwnedFilter(noteStickerShopActivity);
            noteStickerDetailView.setCheckUsing(stickerOwnedFilter);
            noteStickerDetailView.setUse(useItem);
            noteStickerDetailView.setNavigate(navigateItem);
            noteStickerDetailView.binding.textSecondary.setText(noteStickerPack.name);
            // The count text fills the item count template with the number of stickers; for
            // example, a pack of 12 stickers passes 12.
            noteStickerDetailView.binding.textPrimary.setText(noteStickerDetailView.getContext().getString(R.string.note_sticker_shop_item_count_template, Integer.valueOf(noteStickerPack.stickers.size())));

            ItemAdapter diffList = noteStickerDetailView.itemAdapter;
            Iterable stickers = noteStickerPack.stickers;
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(stickers, 10));
            for (Object sticker : stickers) {
                NoteStickerEntity noteStickerEntity = (NoteStickerEntity) sticker;
                NoteStickerItem noteStickerItem = new NoteStickerItem(noteStickerEntity);
                list.add(noteStickerItem);
            }
            FastAdapterDiffUtil.INSTANCE.set(diffList, list);
            // The buttons are updated only after the sticker items are set, and the use button
            // listener is installed last, using the detail view and the pack.
            com.dornenex.toxx.app.note.shop.NoteStickerShopItemDetailView.updateButtons(noteStickerDetailView, noteStickerPack);

            noteStickerDetailView.binding.buttonUse.setOnClickListener(new ClickHandler(noteStickerDetailView, noteStickerPack));
        }
    }

    /**
     * Kind 7 stores the paged adapter in target, the fragment in secondary and the FastAdapter in
     * tertiary.
     */
    public ScreenObserver(PagedModelAdapter timerStyleBinding, TimerStyleFragment timerStyleFragment, FastAdapter fastAdapterRef) {
        kind = 7;
        target = timerStyleBinding;
        secondary = timerStyleFragment;
        tertiary = fastAdapterRef;
    }

    /**
     * Submits each emitted list as is; the DispatchRunnable built from the list, fragment and
     * FastAdapter goes in submitList's second argument, where the words handler passes null.
     */
    static void onTimerStyleSelection(PagedModelAdapter timerStyleBinding, TimerStyleFragment timerStyleFragment, FastAdapter fastAdapterRef, Object o) {
        PagedList resource = (PagedList) o;
        DispatchRunnable postsupportkotKt = new DispatchRunnable(resource, timerStyleFragment, fastAdapterRef);
        timerStyleBinding.submitList(resource, postsupportkotKt);
    }

    /**
     * Kind 8 uses the same slot layout as kind 5, for the work sticker shop.
     */
    public ScreenObserver(WorkStickerShopActivity workStickerShopActivity, ItemAdapter diffList, FastAdapter fastAdapterRef) {
        kind = 8;
        target = workStickerShopActivity;
        secondary = diffList;
        tertiary = fastAdapterRef;
    }

    /**
     * Mirrors onNoteShopContent with work shop types: the selection LiveData is itemRequest, and
     * the Snackbar retry uses the work shop's BackClickListener with tag 6.
     */
    static void onWorkShopContent(WorkStickerShopActivity workStickerShopActivity, ItemAdapter diffList, FastAdapter fastAdapterRef, Object o) {
        DataResult result = (DataResult) o;
        if (result instanceof DataResult.Success) {
            WorkStickerShopContent content = (WorkStickerShopContent) ((DataResult.Success) result).getData();
            WorkStickerShopBanner banner = content.banner;
            if (banner != null) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(workStickerShopActivity).load(banner.imageUrl).transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(workStickerShopActivity.binding.imageBanner);

                ActionClickListener2 actionClickListener2 = new ActionClickListener2(banner, workStickerShopActivity);
                workStickerShopActivity.binding.imageBanner.setOnClickListener(actionClickListener2);
            }
            else {
                View imageView2 = workStickerShopActivity.binding.imageBanner;
                imageView2.setVisibility(8);
            }
            Iterable categories = content.categories;
            ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));
            for (Object obj : categories) {
                WorkStickerShopCategory workStickerShopCategory = (WorkStickerShopCategory) obj;
                WorkStickerCategoryItem workStickerCategoryItem = new WorkStickerCategoryItem(workStickerShopCategory);
                list.add(workStickerCategoryItem);
            }

            FastAdapterDiffUtil.INSTANCE.set(diffList, list);
            // Seeds the first category only when itemRequest is empty and the new list is
            // non-empty, passing it to setSelectedItem.
            if (workStickerShopActivity.getViewModel().itemRequest.getValue() == null && diffList.getAdapterItemCount() > 0) {
                WorkStickerShopViewModel workStickerShopViewModel = workStickerShopActivity.getViewModel();
                WorkStickerShopCategory firstCategory = ((WorkStickerCategoryItem) diffList.getAdapterItem(0)).entity;
                workStickerShopViewModel.setSelectedItem(firstCategory);
            }
            // Removing all of this activity's itemRequest observers before adding one keeps
            // repeated Success emissions from stacking ViewObservers.
            workStickerShopActivity.getViewModel().itemRequest.removeObservers(workStickerShopActivity);
            ViewObserver viewObserver = new ViewObserver(fastAdapterRef, workStickerShopActivity);
            workStickerShopActivity.getViewModel().itemRequest.observe(workStickerShopActivity, viewObserver);
            return;
        } else if (!(result instanceof DataResult.Failure)) {
            return;
        }

        ConstraintLayout root = workStickerShopActivity.binding.getRoot();
        String errorMessage = AppUtilsKt.getErrorMessage(workStickerShopActivity, ((DataResult.Failure) result).getException());
        String string = workStickerShopActivity.getString(R.string.retry);
        com.dornenex.toxx.app.work.shop.BackClickListener workRetryCallback = new com.dornenex.toxx.app.work.shop.BackClickListener(workStickerShopActivity);
        Snackbar indefinite = Snackbar.make(root, errorMessage, -2);
        indefinite.setAction(string, new ActionClickListener(workRetryCallback, 6));
        indefinite.show();
    }

    /**
     * Kind 9 stores the work shop activity with the use and navigate functions for the detail
     * view.
     */
    public ScreenObserver(WorkStickerShopActivity workStickerShopActivity, Function1 useItem, Function1 navigateItem) {
        kind = 9;
        target = workStickerShopActivity;
        secondary = useItem;
        tertiary = navigateItem;
    }

    /**
     * Mirrors onNotePackSelected with work shop types: it removes the first
     * StickerShopItemDetailView child, and a non-null pack gets a new one with back handling,
     * WorkStickerSelectedFilter as the using check, and its stickers listed.
     */
    static void onWorkPackSelected(WorkStickerShopActivity workStickerShopActivity, Function1 useItem, Function1 navigateItem, Object o) {
        WorkStickerShopItem workStickerPack = (WorkStickerShopItem) o;
        TransitionManager.beginDelayedTransition(workStickerShopActivity.binding.getRoot(), null);
        ConstraintLayout root = workStickerShopActivity.binding.getRoot();
        Iterator<View> it = ViewGroupKt.getChildren(root).iterator();
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            if (((View) next) instanceof StickerShopItemDetailView) {
                obj = next;
                break;
            }
        }

        View view = (View) obj;
        if (view != null) {
            workStickerShopActivity.binding.getRoot().removeView(view);
        }
        if (workStickerPack != null) {
            StickerShopItemDetailView stickerShopItemDetailView = new StickerShopItemDetailView(workStickerShopActivity, null, 2);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
            workStickerShopActivity.binding.getRoot().addView(stickerShopItemDetailView, layoutParams);

            WorkStickerBackCallback workStickerBackCallback = new WorkStickerBackCallback(workStickerShopActivity);
            workStickerShopActivity.getOnBackPressedDispatcher().addCallback(workStickerShopActivity, workStickerBackCallback);
            // This is the same attach check as in the note shop: an unattached view has its back
            // callback removed at once.
            if (!stickerShopItemDetailView.isAttachedToWindow()) {
                workStickerBackCallback.remove();
            }
            else {
                ViewAttachStateListener workAttachStateListener = new ViewAttachStateListener(stickerShopItemDetailView, workStickerBackCallback);
                stickerShopItemDetailView.addOnAttachStateChangeListener(workAttachStateListener);
            }
            OnBackPressedDispatcher onBackPressedDispatcher = workStickerShopActivity.getOnBackPressedDispatcher();
            BackPressedAction workBackPressedAction = new BackPressedAction(onBackPressedDispatcher);
            stickerShopItemDetailView.setOnClose(workBackPressedAction);
            WorkStickerSelectedFilter workStickerSelectedFilter = new WorkStickerSelectedFilter(workStickerShopActivity);
            stickerShopItemDetailView.setCheckUsing(workStickerSelectedFilter);
            stickerShopItemDetailView.setUse(useItem);
            stickerShopItemDetailView.setNavigate(navigateItem);
            stickerShopItemDetailView.binding.title.setText(workStickerPack.name);
            // The count text reuses the note shop's item count template resource, filled with the
            // sticker count.
            stickerShopItemDetailView.binding.count.setText(stickerShopItemDetailView.getContext().getString(R.string.note_sticker_shop_item_count_template, Integer.valueOf(workStickerPack.stickers.size())));
            ItemAdapter diffList = stickerShopItemDetailView.adapter;
            Iterable stickers = workStickerPack.stickers;
            ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(stickers, 10));
            for (Object sticker : stickers) {
                StickerEntity workStickerEntity = (StickerEntity) sticker;
                WorkStickerShopItemStickerItem workStickerShopItemStickerItem = new WorkStickerShopItemStickerItem(workStickerEntity);
                items.add(workStickerShopItemStickerItem);
            }

            FastAdapterDiffUtil.INSTANCE.set(diffList, items);
            // bindUseButton runs after the items are set, and the use button listener is set last
            // with an ActionClickListener2 built from the view and the pack.
            StickerShopItemDetailView.bindUseButton(stickerShopItemDetailView, workStickerPack);

            stickerShopItemDetailView.binding.useButton.setOnClickListener(new ActionClickListener2(stickerShopItemDetailView, workStickerPack));
        }
    }

}
