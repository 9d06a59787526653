/*
 * A LiveData Observer whose twelve constructors each fix a kind from 0 to 11, together with a
 * target and an owner object. onChanged switches on kind to update one screen element: bonus shop
 * tabs, list decoration and padding, the everyday word header, home banners, the chosen mood,
 * category selection, a paged list, the mood list's save and back state, a note background, or a
 * sticker-shop category. Each case casts target, owner and the emitted value to the types it
 * expects, so an instance may only observe LiveData of that case's value type.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.bonus.BonusFragment;
import com.dornenex.toxx.app.explorer.databinding.FragmentExplorerWordsEverydayBinding;
import com.dornenex.toxx.app.explorer.words.ExplorerWordsEverydayFragment;
import com.dornenex.toxx.app.list.HomeFragment;
import com.dornenex.toxx.app.list.mood.MoodListFragment;
import com.dornenex.toxx.app.note.NoteActivity;
import com.dornenex.toxx.app.note.shop.NoteStickerShopActivity;
import com.dornenex.toxx.app.work.shop.WorkStickerShopActivity;

import java.util.List;

import androidx.paging.PagedList;
import com.mikepenz.fastadapter.paged.PagedModelAdapter;
import androidx.core.content.ContextCompat;
import androidx.transition.TransitionManager;
import androidx.transition.Transition;
import androidx.transition.AutoTransition;
import androidx.lifecycle.Observer;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
public final class ViewObserver implements Observer {
    /**
     * Selects the onChanged branch. Values 0 to 10 have their own cases; 11, set by the
     * WorkStickerShopActivity constructor, falls to the default branch.
     */
    public final int kind;

    /**
     * The main object the case acts on, such as a view, binding, adapter or activity; its type
     * depends on kind.
     */
    public final Object target;

    /**
     * The supporting object for the case, such as a Context, fragment, activity, adapter or
     * callback.
     */
    public final Object owner;

    /**
     * Receives each emitted value. Cases 1 and 2 throw IllegalArgumentException on null, and case
     * 0 fails its Kotlin null check.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                 {
                    BonusDiaryView bonusDiaryView = (BonusDiaryView) target;
                    BonusFragment bonusFragment = (BonusFragment) owner;
                    Integer num = (Integer) obj;
                    int i = BonusFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(bonusDiaryView, "$taskView");
                    Intrinsics.checkNotNullParameter(bonusFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(num, "shopTab");
                    int intValue = ((Number) num).intValue();
                    // Every tab item is visited with a TabSelector holding the chosen index before
                    // the list adapter is swapped.
                    FastAdapterUtilsKt.forEachItem(bonusDiaryView.tabAdapter, new TabSelector(intValue));
                    // Tabs 0, 1 and 2 each get a newly built shop adapter. Only the chosen tab's
                    // adapter field stays set, and the other two are cleared. Any other value
                    // leaves the list's adapter unchanged.
                    if (intValue != 0) {
                        if (intValue != 1) {
                            if (intValue == 2) {
                                BonusShopAdapter2 bonusShopAdapter2 = new BonusShopAdapter2(new BonusShopCallback2(bonusDiaryView));
                                bonusDiaryView.firstTabAdapter = null;
                                bonusDiaryView.secondTabAdapter = null;
                                bonusDiaryView.thirdTabAdapter = bonusShopAdapter2;
                                ((RecyclerView) bonusDiaryView.binding.recyclerView).setAdapter(bonusShopAdapter2);
                            }
                        } else {
                            BonusShopAdapter bonusShopAdapter = new BonusShopAdapter(new BonusShopCallback(bonusDiaryView));
                            bonusDiaryView.firstTabAdapter = null;
                            bonusDiaryView.secondTabAdapter = bonusShopAdapter;
                            bonusDiaryView.thirdTabAdapter = null;
                            ((RecyclerView) bonusDiaryView.binding.recyclerView).setAdapter(bonusShopAdapter);
                        }
                    } else {
                        BonusShopAdapter3 bonusShopAdapter3 = new BonusShopAdapter3(new BonusShopCallback3(bonusDiaryView));
                        bonusDiaryView.firstTabAdapter = bonusShopAdapter3;
                        bonusDiaryView.secondTabAdapter = null;
                        bonusDiaryView.thirdTabAdapter = null;
                        ((RecyclerView) bonusDiaryView.binding.recyclerView).setAdapter(bonusShopAdapter3);
                    }
                    // All three tab streams lose the observers tied to the view lifecycle owner
                    // first. Switching from tab 0 to tab 2 therefore stops tab 0's items from
                    // reaching the list before tab 2's stream is observed.
                    bonusFragment.getViewModel().firstTabItems().removeObservers(bonusFragment.getViewLifecycleOwner());
                    bonusFragment.getViewModel().secondTabItems().removeObservers(bonusFragment.getViewLifecycleOwner());
                    bonusFragment.getViewModel().thirdTabItems().removeObservers(bonusFragment.getViewLifecycleOwner());
                    // For a value outside 0 to 2 no stream is observed again, so the list stops
                    // receiving item updates.
                    if (num.intValue() == 0) {
                        bonusFragment.getViewModel().firstTabItems().observe(bonusFragment.getViewLifecycleOwner(), new BonusItemsObserver(bonusDiaryView, 0));
                        return;
                    } else if (num.intValue() == 1) {
                        bonusFragment.getViewModel().secondTabItems().observe(bonusFragment.getViewLifecycleOwner(), new BonusItemsObserver(bonusDiaryView, 1));
                        return;
                    } else if (num.intValue() == 2) {
                        bonusFragment.getViewModel().thirdTabItems().observe(bonusFragment.getViewLifecycleOwner(), new BonusItemsObserver(bonusDiaryView, 2));
                        return;
                    } else {
                        return;
                    }
                }
            case 1:
                 {
                    RecyclerView recyclerView = (RecyclerView) target;
                    Context context = (Context) owner;
                    Integer num2 = (Integer) obj;
                    Intrinsics.checkNotNullParameter(recyclerView, "$list");
                    // A null value skips all of this and throws the IllegalArgumentException at
                    // the end of the case.
                    if (num2 != null) {
                        int intValue2 = num2.intValue();
                        int itemDecorationCount = recyclerView.getItemDecorationCount();
                        // Removing index 0 count times clears every decoration, because each
                        // removal shifts the rest down; count is read once before the loop starts.
                        for (int i = 0; i < itemDecorationCount; i++) {
                            recyclerView.removeItemDecorationAt(0);
                        }
                        // Mode 1 gets zero side padding plus a divider. Mode 2 gets side padding
                        // and no divider. Any other value only clears the decorations.
                        if (intValue2 != 1) {
                            if (intValue2 == 2) {
                                Intrinsics.checkNotNullExpressionValue(context, "context");
                                // The cast truncates the pixel value; at density 2.0, 7.5dp gives
                                // 15px, and at density 1.5 it gives 11.25, stored as 11.
                                int padding = (int) AppUtilsKt.dpToPx(context, 7.5f);
                                recyclerView.setPadding(padding, recyclerView.getPaddingTop(), padding, recyclerView.getPaddingBottom());
                                return;
                            }
                            return;
                        }
                        recyclerView.setPadding(0, recyclerView.getPaddingTop(), 0, recyclerView.getPaddingBottom());
                        // Orientation 1 is DividerItemDecoration.VERTICAL, so the divider is drawn
                        // between rows.
                        DividerItemDecoration divider = new DividerItemDecoration(context, 1);
                        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_explorer_word_sentence));
                        recyclerView.addItemDecoration(divider);
                        return;
                    }
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
            case 2:
                 {
                    FragmentExplorerWordsEverydayBinding binding = (FragmentExplorerWordsEverydayBinding) target;
                    Context context = (Context) owner;
                    Outcome outcome = (Outcome) obj;
                    int i3 = ExplorerWordsEverydayFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(binding, "$binding");
                    // A success shows the entity's text and cross-fades its image in. A failure
                    // shows a short toast. Other outcome types change nothing, and a null outcome
                    // throws below.
                    if (outcome != null) {
                        if (outcome instanceof Outcome.Success) {
                            ExplorerEverydayEntity header = (ExplorerEverydayEntity) ((Outcome.Success) outcome).getResult();
                            ((TextView) binding.textContent).setText(header.content);
                            Glide.with((ImageView) binding.imageContent).load(header.imageUrl).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) binding.imageContent);
                            return;
                        } else if (outcome instanceof Outcome.Failed) {
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(context, BitmapUtils.getErrorMessage(context, ((Outcome.Failed) outcome).getException()), 0).show();
                            return;
                        } else {
                            return;
                        }
                    }
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
            case 3:
                 {
                    ItemAdapter bannerAdapter = (ItemAdapter) target;
                    Function1 onBannerClick = (Function1) owner;
                    List<?> list = (List) obj;
                    Intrinsics.checkNotNullParameter(bannerAdapter, "$bannerAdapter");
                    Intrinsics.checkNotNullParameter(onBannerClick, "$onBannerClick");
                    Intrinsics.checkNotNullExpressionValue(list, "banners");
                    // One show event is tracked for each banner's id before display. An empty list
                    // tracks nothing but still installs a banner item.
                    for (HomeBanner banner : (List<HomeBanner>) list) {
                        AnalyticsEvents.Tracker.INSTANCE.track("home_banner_show", String.valueOf(banner.id));
                    }
                    // The adapter's contents are replaced by one item that wraps the whole banner
                    // list and the click callback.
                    bannerAdapter.set(CollectionsKt.listOf(new HomeBannerAdapter((List<HomeBanner>) list, onBannerClick)));
                    return;
                }
            case 4:
                 {
                    ChangeMoodBinding binding2 = (ChangeMoodBinding) target;
                    Context context2 = (Context) owner;
                    MoodImage moodOption = (MoodImage) obj;
                    ChangeMoodFragment.Companion companion = ChangeMoodFragment.Companion;
                    Intrinsics.checkNotNullParameter(binding2, "$binding");
                    ConstraintLayout root = binding2.getRoot();
                    // The 150 ms transition must begin before the visibility and content changes
                    // below, so those changes are the ones it animates.
                    Transition transition = new AutoTransition();
                    transition.setDuration(150L);
                    TransitionManager.beginDelayedTransition(root, transition);
                    ImageView imageView2 = (ImageView) binding2.confirm;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "binding.confirm");
                    // The confirm button, selected image and name become VISIBLE (0) and the hint
                    // becomes GONE (8).
                    imageView2.setVisibility(0);
                    View textHint = binding2.textHint;
                    Intrinsics.checkNotNullExpressionValue(textHint, "binding.textHint");
                    textHint.setVisibility(8);
                    ImageView imageView3 = (ImageView) binding2.imageSelected;
                    Intrinsics.checkNotNullExpressionValue(imageView3, "binding.imageSelected");
                    imageView3.setVisibility(0);
                    Glide.with(context2).load(moodOption.getImageUrl()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) binding2.imageSelected);
                    TextView textView3 = (TextView) binding2.textName;
                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.textName");
                    textView3.setVisibility(0);
                    ((TextView) binding2.textName).setText(moodOption.getText());
                    return;
                }
            case 5:
                 {
                    ChangeMoodFragment changeMoodFragment = (ChangeMoodFragment) target;
                    FastAdapter categoryFastAdapter = (FastAdapter) owner;
                    MoodImageCategory category = (MoodImageCategory) obj;
                    ChangeMoodFragment.Companion companion = ChangeMoodFragment.Companion;
                    Intrinsics.checkNotNullParameter(changeMoodFragment, "this$0");
                    Intrinsics.checkNotNullParameter(categoryFastAdapter, "$categoryFastAdapter");
                    // The emitted category is not used; the current selection is read back from
                    // the view model's selectedCategory.
                    MoodImageCategory selected = changeMoodFragment.getViewModel().selectedCategory.getValue();
                    Long selectedId = null;
                    if (selected != null) {
                        selectedId = selected.getId();
                    }
                    // Without a selected category or id, the item states are left as they are.
                    if (selectedId == null) {
                        return;
                    }
                    long longValue = selectedId.longValue();
                    int count = categoryFastAdapter.getItemCount();
                    // Only items whose selected flag differs are updated and notified with the
                    // selection payload, allowing a partial rebind. For example, with ids 3, 5 and
                    // 8 and selection moving from 3 to 5, only items 0 and 1 are notified.
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            CategoryListItem categoryItem = (CategoryListItem) categoryFastAdapter.getItem(i);
                            // Null items are skipped; an item of another type would throw
                            // ClassCastException at the cast above.
                            if (categoryItem != null) {
                                boolean isSelected = categoryItem.entity.getId() == longValue;
                                if (categoryItem.isSelected() != isSelected) {
                                    categoryItem.setSelected(isSelected);
                                    categoryFastAdapter.notifyItemChanged(i, "selection");
                                }
                            }
                        }
                        return;
                    }
                    return;
                }
            case 6:
                 {
                    PagedModelAdapter binding3 = (PagedModelAdapter) target;
                    ChangeMoodFragment changeMoodFragment = (ChangeMoodFragment) owner;
                    PagedList timerStyleState = (PagedList) obj;
                    ChangeMoodFragment.Companion companion = ChangeMoodFragment.Companion;
                    Intrinsics.checkNotNullParameter(binding3, "$categoryItemAdapter");
                    Intrinsics.checkNotNullParameter(changeMoodFragment, "this$0");
                    DispatchRunnable2 commitCallback = new DispatchRunnable2(timerStyleState, changeMoodFragment);
                    // The paged list is submitted with a callback built from the same list and the
                    // fragment, passed as the adapter's commit callback.
                    binding3.submitList(timerStyleState, commitCallback);
                    return;
                }
            case 7:
                 {
                    MoodListBinding binding4 = (MoodListBinding) target;
                    MoodListFragment.BackPressedCallback onBackPressedCallback = (MoodListFragment.BackPressedCallback) owner;
                    List<?> list3 = (List) obj;
                    int i8 = MoodListFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(binding4, "$binding");
                    Intrinsics.checkNotNullParameter(onBackPressedCallback, "$onBackPressedCallback");
                    // An empty list hides save, shows the calendar button and disables the back
                    // callback. A non-empty list does the reverse, so the callback takes back
                    // presses only while entries are present.
                    if (list3.isEmpty()) {
                        ImageView imageView4 = (ImageView) binding4.btnSave;
                        Intrinsics.checkNotNullExpressionValue(imageView4, "binding.btnSave");
                        imageView4.setVisibility(8);
                        View btnCalendar = binding4.btnCalendar;
                        Intrinsics.checkNotNullExpressionValue(btnCalendar, "binding.btnCalendar");
                        btnCalendar.setVisibility(0);
                        onBackPressedCallback.setEnabled(false);
                    } else {
                        ImageView imageView6 = (ImageView) binding4.btnSave;
                        Intrinsics.checkNotNullExpressionValue(imageView6, "binding.btnSave");
                        imageView6.setVisibility(0);
                        View btnCalendar = binding4.btnCalendar;
                        Intrinsics.checkNotNullExpressionValue(btnCalendar, "binding.btnCalendar");
                        btnCalendar.setVisibility(8);
                        onBackPressedCallback.setEnabled(true);
                    }
                    return;
                }
            case 8:
                 {
                    NoteActivity noteActivity = (NoteActivity) target;
                    kotlin.jvm.internal.Ref.ObjectRef pageObserver = (kotlin.jvm.internal.Ref.ObjectRef) owner;
                    NoteBackground notePage = (NoteBackground) obj;
                    int i9 = NoteActivity.ZERO;
                    Intrinsics.checkNotNullParameter(noteActivity, "this$0");
                    Intrinsics.checkNotNullParameter(pageObserver, "$backgroundPageObserver");
                    ImageSource noteBackground = notePage.image;
                    // When the page has an image, it is loaded as a bitmap keyed with its
                    // last-modified value and delivered to a NoteImageTarget that also receives
                    // the page and the observer reference.
                    if (noteBackground != null) {
                        RequestBuilder<Bitmap> request = Glide.with(noteActivity).asBitmap().load(noteBackground.getModel());
                        Intrinsics.checkNotNullExpressionValue(request, "with(this)\n             \u2026ontent.getDataForGlide())");
                        RequestBuilder keyedRequest = ViewUtils2.withKey(request, noteBackground.getLastModified());
                        ActivityNoteBinding noteBinding = noteActivity.binding;
                        ImageView imageView = noteBinding.imageWorkBackgroundTop;
                        keyedRequest.into(new NoteImageTarget(pageObserver, noteActivity, notePage, imageView));
                        return;
                    }
                    ActivityNoteBinding noteBinding = noteActivity.binding;
                    ImageView imageView8 = noteBinding.imageWorkBackgroundTop;
                    Intrinsics.checkNotNullExpressionValue(imageView8, "binding.imageWorkBackgroundTop");
                    // Without an image, the task runs once just before the view's next draw, when
                    // its size is laid out; the listener then removes itself.
                    androidx.core.view.OneShotPreDrawListener.add(imageView8, new BackgroundLayoutTask(imageView8, noteActivity, pageObserver, notePage));
                    return;
                }
            case 9:
                 {
                    FastAdapter categoryFastAdapter = (FastAdapter) target;
                    NoteStickerShopActivity noteStickerShopActivity = (NoteStickerShopActivity) owner;
                    NoteStickerShopCategory shopCategory = (NoteStickerShopCategory) obj;
                    int i10 = NoteStickerShopActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(categoryFastAdapter, "$categoryFastAdapter");
                    Intrinsics.checkNotNullParameter(noteStickerShopActivity, "this$0");
                    long categoryId = shopCategory.id;
                    // Every category item is visited with a handler given the chosen id, then the
                    // sticker list scrolls back to its first position.
                    FastAdapterUtilsKt.forEachItem(categoryFastAdapter, new StickerSelectionHandler(categoryId, categoryFastAdapter, noteStickerShopActivity));
                    StickerShopBinding shopBinding = noteStickerShopActivity.binding;
                    shopBinding.list.scrollToPosition(0);
                    return;
                }
            case 10:
                 {
                    FastAdapter fastAdapter = (FastAdapter) target;
                    RecyclerView recyclerView2 = (RecyclerView) owner;
                    Integer num3 = (Integer) obj;
                    Intrinsics.checkNotNullParameter(fastAdapter, "$fastAdapter");
                    Intrinsics.checkNotNullParameter(recyclerView2, "$this_run");
                    // Every item is visited with a SelectionScroller holding the emitted value,
                    // which may be null, and the list view.
                    FastAdapterUtilsKt.forEachItem(fastAdapter, new SelectionScroller(num3, recyclerView2));
                    return;
                }
            default:
                 {
                    FastAdapter categoryFastAdapter = (FastAdapter) target;
                    WorkStickerShopActivity workStickerShopActivity = (WorkStickerShopActivity) owner;
                    WorkStickerShopCategory shopCategory = (WorkStickerShopCategory) obj;
                    int i11 = WorkStickerShopActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(categoryFastAdapter, "$categoryFastAdapter");
                    Intrinsics.checkNotNullParameter(workStickerShopActivity, "this$0");
                    long categoryId = shopCategory.id;
                    // Same steps as the note sticker shop case: each category item is visited with
                    // the chosen id, then the list returns to its top.
                    FastAdapterUtilsKt.forEachItem(categoryFastAdapter, new WorkCategorySelection(categoryId, categoryFastAdapter, workStickerShopActivity));
                    StickerShopBinding shopBinding = workStickerShopActivity.binding;
                    shopBinding.list.scrollToPosition(0);
                    return;
                }
        }
    }

    /**
     * Each constructor fixes the kind for its parameter types. Three overloads take a FastAdapter
     * first, so the static type of the second argument decides between kinds 9, 10 and 11.
     */
    public ViewObserver(RecyclerView recyclerView, Context context) {
        kind = 1;
        this.target = recyclerView;
        this.owner = context;
    }

    public ViewObserver(NoteActivity noteActivity, Ref.ObjectRef pageObserver) {
        kind = 8;
        this.target = noteActivity;
        this.owner = pageObserver;
    }

    public ViewObserver(ChangeMoodFragment changeMoodFragment, FastAdapter categoryFastAdapter) {
        kind = 5;
        this.target = changeMoodFragment;
        this.owner = categoryFastAdapter;
    }

    public ViewObserver(PagedModelAdapter timerStyleBinding, ChangeMoodFragment changeMoodFragment) {
        kind = 6;
        this.target = timerStyleBinding;
        this.owner = changeMoodFragment;
    }

    public ViewObserver(BonusDiaryView bonusDiaryView, BonusFragment bonusFragment) {
        kind = 0;
        this.target = bonusDiaryView;
        this.owner = bonusFragment;
    }

    public ViewObserver(FastAdapter fastAdapter, RecyclerView recyclerView) {
        kind = 10;
        this.target = fastAdapter;
        this.owner = recyclerView;
    }

    public ViewObserver(FastAdapter categoryFastAdapter, NoteStickerShopActivity noteStickerShopActivity) {
        kind = 9;
        this.target = categoryFastAdapter;
        this.owner = noteStickerShopActivity;
    }

    public ViewObserver(FastAdapter categoryFastAdapter, WorkStickerShopActivity workStickerShopActivity) {
        kind = 11;
        this.target = categoryFastAdapter;
        this.owner = workStickerShopActivity;
    }

    public ViewObserver(ItemAdapter bannerAdapter, Function1 onBannerClick) {
        kind = 3;
        this.target = bannerAdapter;
        this.owner = onBannerClick;
    }

    public ViewObserver(ChangeMoodBinding changeMoodBinding, Context context) {
        kind = 4;
        this.target = changeMoodBinding;
        this.owner = context;
    }

    public ViewObserver(MoodListBinding moodListBinding, MoodListFragment.BackPressedCallback onBackPressedCallback) {
        kind = 7;
        this.target = moodListBinding;
        this.owner = onBackPressedCallback;
    }

    public ViewObserver(FragmentExplorerWordsEverydayBinding profileHeaderBinding, Context context) {
        kind = 2;
        this.target = profileHeaderBinding;
        this.owner = context;
    }
}
