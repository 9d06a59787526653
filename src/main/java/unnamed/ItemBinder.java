/*
 * Acts as a LiveData observer whose behaviour is fixed by which of its three constructors built
 * it: it rebuilds the bonus screen's content container for the selected tab, refreshes a category
 * list and its selection, or hands a paged list to a paged adapter. Each constructor stores a mode
 * number and four collaborators in the same four untyped fields. onChanged then switches on that
 * number and casts the fields and the incoming value back to the types that constructor took.
 */
package unnamed;

import android.content.Context;
import unnamed.LiveDataObserverKt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.bonus.BonusFragment;
import com.dornenex.toxx.app.bonus.BonusTaskView;
import com.dornenex.toxx.app.timer.style.TimerStyleFragment;

import com.mikepenz.fastadapter.paged.PagedModelAdapter;
import androidx.paging.PagedList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.dornenex.toxx.app.explorer.databinding.FragmentExplorerWordsCharactersBinding;
import androidx.transition.TransitionManager;
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil;

/**
 * A single observer type serving three screens. The fields are untyped, and each branch of onChanged
 * casts them in the order that the matching constructor stored them, so a constructor and its
 * branch must change together.
 */
public final class ItemBinder implements Observer {
    // Selects which of the three observers this instance acts as (0: bonus tabs, 1: categories, 2: timer styles)
    public final int mode;
    /**
     * Final and set only by the constructors, so what each slot holds is fixed for the instance's
     * lifetime and depends entirely on mode.
     */
    public final Object primary, secondary, tertiary, quaternary;

    @Override
    public final void onChanged(final Object obj) {
        // Only the constructors set mode, and they only set 0, 1 or 2, so the default branch in
        // practice serves mode 2.
        switch (mode) {
            case 0:
                final BonusBinding bonusBinding = (BonusBinding) this.primary;
                final Context context = (Context) this.secondary;
                final BonusFragment fragment = (BonusFragment) this.tertiary;
                final LoadingAdsState loadingAds = (LoadingAdsState) this.quaternary;
                final Integer value = (Integer) obj;
                final int defaultValue = BonusFragment.DEFAULT_VALUE;
                // These checks throw as soon as a captured collaborator is null, before any view
                // is touched.
                Intrinsics.checkNotNullParameter(bonusBinding, "$binding");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(loadingAds, "$loadingAds");
                // Starting the delayed transition before the visibility changes and view swaps
                // below lets them animate together on the root.
                TransitionManager.beginDelayedTransition(bonusBinding.root, null);
                final View imageTaskSelected = bonusBinding.imageTaskSelected;
                Intrinsics.checkNotNullExpressionValue(imageTaskSelected, "binding.imageTaskSelected");
                // A null value makes both flags false. For example, value 1 gives taskSelected
                // false (visibility 8, GONE) and shopSelected true (visibility 0, VISIBLE).
                final boolean taskSelected = value != null && value == 0;
                imageTaskSelected.setVisibility(taskSelected ? 0 : 8);
                final View imageShopSelected = bonusBinding.imageShopSelected;
                Intrinsics.checkNotNullExpressionValue(imageShopSelected, "binding.imageShopSelected");
                final boolean shopSelected = value != null && value == 1;
                imageShopSelected.setVisibility(shopSelected ? 0 : 8);
                // The container is emptied before the branch choice, so the previous tab's view is
                // dropped even when the value matches no tab and nothing replaces it.
                bonusBinding.container.removeAllViews();
                bindContent:
                {
                    // True when the value is null or neither 0 nor 1. The container then stays
                    // empty and only the indicators above have changed.
                    if ((value == null || value != 0) && (value == null || value != 1)) {
                        break bindContent;
                    }
                    // Reached only for 0 or 1. This arm builds the shop view for 1, and the code
                    // after the block builds the task view for 0, so the inner check on the next
                    // line always holds.
                    if (value == null || value != 0) {
                        if (value != null && value == 1) {
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            final BonusDiaryView shopView = new BonusDiaryView(context, null, 2);
                            // Both dimensions are -1 (MATCH_PARENT), so the new tab view fills the
                            // container.
                            bonusBinding.container.addView(shopView, new ViewGroup.LayoutParams(-1, -1));
                            final BonusViewModel viewModel = fragment.getViewModel();
                            shopView.setOnSelectTab(new SelectTabListener(viewModel));
                            shopView.setOnRedeemDiaryFrame(new BonusEntityCallback(fragment, context));
                            shopView.setOnUseDiaryFrame(new BonusTemplateLauncher(fragment, context));
                            shopView.setOnRedeemNoteBackground(new BonusItemClickHandler(fragment, context));
                            shopView.setOnUseNoteBackground(new UseNoteListener(fragment));
                            shopView.setOnRedeemWallpaper(new RedeemWallpaperListener(fragment, context));
                            final BonusViewModel viewModel2 = fragment.getViewModel();
                            shopView.setOnDownloadWallpaper(new DownloadWallpaperListener(viewModel2));
                            // The same ViewObserver instance is kept so that it can be removed
                            // below or handed to the attach listener.
                            final ViewObserver viewObserver = new ViewObserver(shopView, fragment);
                            // Observers are tied to the fragment's view lifecycle owner, not the
                            // fragment itself.
                            fragment.getViewModel().currentTab.observe(fragment.getViewLifecycleOwner(), viewObserver);
                            LiveDataObserverKt.observeEvent(fragment, fragment.getViewModel().getRefreshResult(), new BonusFlowCollector(context));
                            // This check runs after the view was added to the container. If the
                            // view is not attached, the observers just registered are removed at
                            // once, as are all observers of the item and refresh LiveData for that
                            // owner.
                            if (!shopView.isAttachedToWindow()) {
                                fragment.getViewModel().currentTab.removeObserver(viewObserver);
                                fragment.getViewModel().getBonusItems().removeObservers(fragment.getViewLifecycleOwner());
                                fragment.getViewModel().getTaskItems().removeObservers(fragment.getViewLifecycleOwner());
                                fragment.getViewModel().getRewardItems().removeObservers(fragment.getViewLifecycleOwner());
                                fragment.getViewModel().getRefreshResult().removeObservers(fragment.getViewLifecycleOwner());
                                break bindContent;
                            }
                            // When the view is attached, the view, fragment and observer go to an
                            // attach-state listener instead of being removed here.
                            shopView.addOnAttachStateChangeListener(new DiaryAttachListener(shopView, fragment, viewObserver));
                        }
                        break bindContent;
                    }
                    // The task tab follows the same pattern as the shop tab: it adds a full-size
                    // view, wires click callbacks and observes taskState through a single
                    // DispatchConsumer instance.
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    final com.dornenex.toxx.app.bonus.BonusTaskView taskView = new com.dornenex.toxx.app.bonus.BonusTaskView(context, null, 2);
                    bonusBinding.container.addView(taskView, new ViewGroup.LayoutParams(-1, -1));
                    taskView.setOnDoubleBonusClick(new DoubleBonusClickListener(fragment, context));
                    taskView.setOnCompleteTask(new CompleteTaskListener(loadingAds, fragment, context));
                    final BonusViewModel viewModel3 = fragment.getViewModel();
                    taskView.setOnReceiveBonus(new ReceiveBonusListener(viewModel3));
                    final DispatchConsumer dispatchConsumer = new DispatchConsumer(taskView);
                    fragment.getViewModel().taskState.observe(fragment.getViewLifecycleOwner(), dispatchConsumer);
                    // As in the shop branch, an unattached view has its taskState observer removed
                    // at once. Otherwise the observer is handed to the attach listener below.
                    if (!taskView.isAttachedToWindow()) {
                        fragment.getViewModel().taskState.removeObserver(dispatchConsumer);
                        break bindContent;
                    }
                    taskView.addOnAttachStateChangeListener(new TaskAttachListener(taskView, fragment, dispatchConsumer));
                }
                return;
            // Mode 1. The category count decides the layout, then the list contents, then the
            // selection.
            case 1:
                final RecyclerView recyclerView = (RecyclerView) this.primary;
                final FragmentExplorerWordsCharactersBinding bonusTaskBinding = (FragmentExplorerWordsCharactersBinding) this.secondary;
                final ItemAdapter list = (ItemAdapter) this.tertiary;
                final FastAdapter fastItemAdapter = (FastAdapter) this.quaternary;
                final CategoryState categoryState = (CategoryState) obj;
                Intrinsics.checkNotNullParameter(recyclerView, "$list");
                Intrinsics.checkNotNullParameter(bonusTaskBinding, "$binding");
                Intrinsics.checkNotNullParameter(list, "$itemAdapter");
                Intrinsics.checkNotNullParameter(fastItemAdapter, "$fastAdapter");
                // A null state is rejected with an IllegalArgumentException instead of being
                // treated as an empty list.
                if (categoryState == null) {
                    final String string = "Required value was null.".toString();
                    throw new IllegalArgumentException(string);
                }
                final int size = categoryState.getCategories().size();
                // Visibility 4 is INVISIBLE (keeps its space) and 8 is GONE. With two or more
                // categories the list shows and the subcategory spacer keeps its room. With one or
                // none the list and that spacer are gone and the string spacer keeps its room
                // instead.
                if (size > 1) {
                    recyclerView.setVisibility(0);
                    final Space spaceCategorySubcategory = (Space) bonusTaskBinding.spaceCategorySubcategory;
                    Intrinsics.checkNotNullExpressionValue(spaceCategorySubcategory, "binding.spaceCategorySubcategory");
                    spaceCategorySubcategory.setVisibility(4);
                    final Space spaceCategoryString = (Space) bonusTaskBinding.spaceCategoryString;
                    Intrinsics.checkNotNullExpressionValue(spaceCategoryString, "binding.spaceCategoryString");
                    spaceCategoryString.setVisibility(8);
                } else {
                    recyclerView.setVisibility(8);
                    final Space spaceCategorySubcategory2 = (Space) bonusTaskBinding.spaceCategorySubcategory;
                    Intrinsics.checkNotNullExpressionValue(spaceCategorySubcategory2, "binding.spaceCategorySubcategory");
                    spaceCategorySubcategory2.setVisibility(8);
                    final Space spaceCategoryString2 = (Space) bonusTaskBinding.spaceCategoryString;
                    Intrinsics.checkNotNullExpressionValue(spaceCategoryString2, "binding.spaceCategoryString");
                    spaceCategoryString2.setVisibility(4);
                }
                final List<CategoryState.Category> categories = categoryState.getCategories();
                final Iterable iterable = (Iterable) categories;
                // The ArrayList is presized with the source size when it is a Collection, or 10
                // otherwise. Each category becomes one WordsCategoryItem carrying its id and name,
                // in the same order.
                final Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                final Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    final CategoryState.Category category = (CategoryState.Category) iterator.next();
                    collection.add(new WordsCategoryItem(category, category.getId(), category.getName()));
                }
                // The new items are diffed into the ItemAdapter rather than replacing it
                // wholesale.
                FastAdapterDiffUtil.INSTANCE.set(list, (List) collection);
                // The size read before the list was rebuilt decides this step. An empty category
                // list leaves nothing selected.
                if (size > 0) {
                    final SelectExtension orCreateExtension = DownloadUtils.getOrCreateExtension(fastItemAdapter);
                    // All selections are cleared first, so after select(0, false, false) the first
                    // category ends up selected with both flags false.
                    orCreateExtension.deselect();
                    orCreateExtension.select(0, false, false);
                    return;
                }
                return;
            default:
                // Mode 2. The incoming value is cast to a PagedList and goes straight to the paged
                // adapter without any null check on it.
                final PagedModelAdapter timerStyleBinding = (PagedModelAdapter) this.primary;
                final TimerStyleFragment timerFragment = (TimerStyleFragment) this.secondary;
                final FastAdapter fastItemAdapter2 = (FastAdapter) this.tertiary;
                final TimerStyleListBinding timerStyleListBinding = (TimerStyleListBinding) this.quaternary;
                final androidx.paging.PagedList timerStyleState = (androidx.paging.PagedList) obj;
                final int timerDefault = TimerStyleFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(timerStyleBinding, "$itemAdapter");
                Intrinsics.checkNotNullParameter(timerFragment, "this$0");
                Intrinsics.checkNotNullParameter(fastItemAdapter2, "$fastAdapter");
                Intrinsics.checkNotNullParameter(timerStyleListBinding, "$binding");
                // The callback captures the same list, fragment, FastAdapter and binding so it can
                // act on them after submission.
                final AdapterActionRunnable commitCallback = new AdapterActionRunnable(timerStyleState, timerFragment, fastItemAdapter2, timerStyleListBinding);
                // The runnable is passed as the commit callback of submitList on the
                // PagedModelAdapter.
                timerStyleBinding.submitList(timerStyleState, commitCallback);
        }
    }

    /**
     * Mode 0: onChanged receives an Integer that picks the task tab (0) or the shop tab (1).
     */
    public ItemBinder(final BonusBinding primary, final Context secondary, final BonusFragment tertiary, final LoadingAdsState quaternary) {
        // Mode 0 selects the bonus branch. That branch reads primary as the binding, secondary as
        // the Context, tertiary as the fragment and quaternary as the ads state, so argument order
        // must match it.
        this.mode = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Mode 1: onChanged receives a non-null CategoryState.
     */
    public ItemBinder(final RecyclerView primary, final FragmentExplorerWordsCharactersBinding secondary, final ItemAdapter tertiary, final FastAdapter quaternary) {
        // Mode 1 selects the category branch. That branch reads the four slots as RecyclerView,
        // binding, ItemAdapter and FastAdapter, in that order.
        this.mode = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Mode 2: onChanged receives a TimerStyleState that is handed to the differ.
     */
    public ItemBinder(final PagedModelAdapter primary, final TimerStyleFragment secondary, final FastAdapter tertiary, final TimerStyleListBinding quaternary) {
        // Mode 2 lands in the default branch. That branch reads the slots as PagedModelAdapter,
        // fragment, FastAdapter and list binding, and receives a PagedList in onChanged.
        this.mode = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }
}
