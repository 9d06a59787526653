package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.base.ui.MoveImageView;
import com.dornenex.toxx.app.explorer.words.ExplorerWordsSubmitFragment;
import com.dornenex.toxx.app.list.HomeFragment;
import com.dornenex.toxx.app.list.category.EditCategoryFragment;
import com.dornenex.toxx.app.list.mood.MoodListFragment;
import com.dornenex.toxx.app.settings.ProActivity;
import com.dornenex.toxx.app.settings.ProfileFragment;
import com.dornenex.toxx.app.settings.UserFragment;
import com.dornenex.toxx.app.timer.list.TimerListFragment;
import com.xiaopo.flying.sticker.StickerParentView;

import java.time.OffsetDateTime;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

/**
 * One click listener shared by many screens. Each constructor fixes kind and what the three Object
 * slots hold, and onClick casts the slots back by kind, so a slot holding the wrong type throws
 * ClassCastException on the click, not at construction.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors, to 0 through 12. Any value with no case of its own, 12
     * included, runs the timer-list branch.
     */
    public final int kind;
    public final Object owner;
    public final Object secondArg;
    public final Object thirdArg;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Terms dialog: disagree button, asks once before exiting
            case 0: {
                TosDialogFragment tosDialogFragment = (TosDialogFragment) owner;
                DialogTosBinding binding = (DialogTosBinding) secondArg;
                BooleanFlag disagreed = (BooleanFlag) thirdArg;

                Intrinsics.checkNotNullParameter(tosDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(disagreed, "$disagreed");
                // On the "googleplay" store the disagree button just clicks the agree button.
                // Elsewhere the first tap only arms the flag and changes the texts, and only a
                // second tap finishes the activity.
                if (Intrinsics.areEqual(tosDialogFragment.getViewModel().getStore(), "googleplay")) {
                    ((Button) binding.buttonAgree).performClick();
                } else if (!disagreed.value) {
                    // The flag is shared with the caller, so the warning state lasts as long as
                    // that object, not this listener.
                    disagreed.value = true;
                    ((TextView) binding.textMessage).setText(R.string.settings_pp_tos_exit_threat);
                    ((Button) binding.buttonDisagree).setText(R.string.settings_pp_tos_exit);
                } else {
                    tosDialogFragment.requireActivity().finish();
                }
                break;
            }
            // Popup message: close button
            case 1: {
                PopupEntity entity = (PopupEntity) owner;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) secondArg;
                Function0 onFinish = (Function0) thirdArg;

                Intrinsics.checkNotNullParameter(entity, "$entity");
                Intrinsics.checkNotNullParameter(onFinish, "$onFinish");
                Analytics.Holder.tracker.track("popupmsg_close", String.valueOf(entity.id));
                dialog.dismiss();
                onFinish.invoke();
                break;
            }
            // Confirmation dialog: confirm only once
            case 2: {
                BooleanFlag confirmed = (BooleanFlag) thirdArg;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) owner;
                Function0 onConfirm = (Function0) secondArg;

                Intrinsics.checkNotNullParameter(confirmed, "$confirmed");
                Intrinsics.checkNotNullParameter(onConfirm, "$onConfirm");
                // The flag lets onConfirm run at most once even if the button is tapped again
                // before the dismiss takes effect.
                if (!confirmed.value) {
                    confirmed.value = true;
                    dialog.dismiss();
                    onConfirm.invoke();
                }
                break;
            }
            // Words submission: hide keyboard, check length, submit
            case 3: {
                Context context = (Context) owner;
                ExplorerWordsSubmitBinding binding = (ExplorerWordsSubmitBinding) secondArg;
                ExplorerWordsSubmitFragment submitFragment = (ExplorerWordsSubmitFragment) thirdArg;

                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(submitFragment, "this$0");
                InputMethodManager inputMethodManager = ServiceLocator.getService(context, InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(((EditText) binding.editWords).getWindowToken(), 0);
                }

                String content = ((EditText) binding.editWords).getText().toString();
                // Up to 200 UTF-16 units are accepted, counted by String.length(). At 201 only the
                // snackbar is shown and nothing is sent.
                if (content.length() > 200) {
                    ScrollView root = (ScrollView) binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    SnackbarUtils.showToastFromResource(root, R.string.explorer_submit_too_long);
                } else {
                    ExplorerWordsSubmitViewModel viewModel = (ExplorerWordsSubmitViewModel) submitFragment.viewModelLazy.getValue();
                    // Runs the submission in the view model's coroutine scope
                    BuildersKt.launch\$default(ViewModelKt.getViewModelScope(viewModel), null, 0, new SubmitWordsTask(viewModel, content, null), 3, null);
                    ((Button) binding.buttonSubmit).setEnabled(false);
                }
                break;
            }
            // Home: create a new note
            case 4: {
                HomeFragment fragment = (HomeFragment) owner;
                Context context = (Context) secondArg;
                FragmentBinding binding = (FragmentBinding) thirdArg;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                fragment.logNoteClick();
                Analytics.Holder.tracker.track("function_click", "newnote");

                // The note screen is started from the activity with request code 200, so the
                // result arrives in the activity, not in this fragment.
                fragment.requireActivity().startActivityForResult(
                        ActivityIntents.IntentFactory.buildNoteIntent(fragment.getNavigator(), context, null, 0L, 0, 0, 30, null),
                        200
                );
                ViewUtils.clearFocus(binding.getRoot(), null);
                Group group = (Group) binding.groupCreate;
                Intrinsics.checkNotNullExpressionValue(group, "binding.groupCreate");
                // 8 is View.GONE, which hides the create group.
                group.setVisibility(8);
                break;
            }
            // Edit category: back navigation depending on the current page
            case 5: {
                EditCategoryFragment fragment = (EditCategoryFragment) owner;
                Context context = (Context) secondArg;
                FragmentBinding binding = (FragmentBinding) thirdArg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Integer page = fragment.getCategoryViewModel().pageIndex.getValue();

                // Page 0 asks for confirmation if any of the three cover flags is set, and
                // otherwise leaves the screen. Only pages 0, 1 and 2 are handled; a null or other
                // page index does nothing.
                if (page != null && page.intValue() == 0) {
                    if (fragment.getCategoryViewModel().isCoverApplied || fragment.getCategoryViewModel().isCoverLoading || fragment.getCategoryViewModel().isCoverChanged) {
                        ConfirmDialogBuilder.show(new ConfirmDialogBuilder(context, 1), R.string.category_back_title, null, R.string.category_back_desp, 0, 0, null, new BackPressCallback(fragment), 58);
                        return;
                    } else {
                        NavHostFragment.findNavController(fragment).navigateUp();
                        return;
                    }
                }
                if (page != null && page.intValue() == 1) {
                    // The current state is rebuilt from the image view's live translation and X
                    // scale. If there is no current event or content, it stays null, so any
                    // non-null last state counts as changed and brings up the confirmation.
                    CoverState.CurrentCoverState lastCoverState = fragment.getCategoryViewModel().lastCoverState;
                    CoverState.CurrentCoverState currentCoverState = null;
                    Event<CoverState.CurrentCoverState> currentState = fragment.getCategoryViewModel().coverStateLiveData.getValue();
                    if (currentState != null) {
                        CoverState.CurrentCoverState current = currentState.content;
                        if (current != null) {
                            float translateX = ((MoveImageView) binding.imageCategoryCover).getTranslationX();
                            float translateY = ((MoveImageView) binding.imageCategoryCover).getTranslationY();
                            float scale = ((MoveImageView) binding.imageCategoryCover).getScaleX();
                            currentCoverState = new CoverState.CurrentCoverState(current.cover, translateX, translateY, scale);
                        }
                    }
                    if (!Intrinsics.areEqual(lastCoverState, currentCoverState)) {
                        ConfirmDialogBuilder.show(new ConfirmDialogBuilder(context, 1), R.string.category_back_title, null, R.string.category_back_desp, 0, 0, null, new ExitConfirmCallback(fragment, binding), 58);
                    } else {
                        fragment.getCategoryViewModel().pageIndex.setValue(0);
                    }
                    return;
                }
                if (page != null && page.intValue() == 2) {
                    StickerParentView stickerParentView = (StickerParentView) binding.viewEditCategorySticker;
                    Intrinsics.checkNotNullExpressionValue(stickerParentView, "binding.viewEditCategorySticker");
                    boolean newlyAdded = false;

                    // Stops at the first sticker whose newly-added tag equals Boolean true. A
                    // missing tag or any other value does not count.
                    Iterator iterator = ((StickerViewUtils.StickerViewIterable) StickerViewUtils.children(stickerParentView)).iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            if (Intrinsics.areEqual(((View) iterator.next()).getTag(R.id.category_sticker_newly_added), true)) {
                                newlyAdded = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }

                    if (newlyAdded) {
                        ConfirmDialogBuilder.show(new ConfirmDialogBuilder(context, 1), R.string.category_back_title, null, R.string.category_back_desp, 0, 0, null, new DiscardChangesCallback(fragment, binding), 58);
                    } else {
                        fragment.getCategoryViewModel().pageIndex.setValue(0);
                    }
                }
                break;
            }
            // Text input sheet: pass the entered text on
            case 6: {
                Function1 f = (Function1) owner;
                BottomSheetBinding binding = (BottomSheetBinding) secondArg;
                BottomSheetDialog dialog = (BottomSheetDialog) thirdArg;

                Intrinsics.checkNotNullParameter(f, "$f");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                // The text is passed exactly as typed, possibly empty, before the sheet is
                // dismissed.
                f.invoke(((EditText) binding.editText).getText().toString());
                dialog.dismiss();
                break;
            }
            // Mood list: back button
            case 7: {
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) owner;
                FragmentBinding binding = (FragmentBinding) secondArg;
                MoodListFragment fragment = (MoodListFragment) thirdArg;

                Intrinsics.checkNotNullParameter(onBackPressedDispatcher, "$onBackPressedDispatcher");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The list is rebound before the back press is dispatched, so the rebinding
                // happens even if the back press removes this fragment.
                MoodListFragment.bindMoodList(binding, fragment);
                onBackPressedDispatcher.onBackPressed();
                break;
            }
            // Pro page: purchase button
            case 8: {
                new GoProClickListener((ProActivity) owner, (FastItemAdapter) secondArg, (String) thirdArg).onClick(view);
                break;
            }
            // Profile: show the change-avatar sheet
            case 9: {
                new ChangeAvatarClickListener((MutableState) owner, (Context) secondArg, (ProfileFragment) thirdArg).onClick(view);
                break;
            }
            // User page: menu ad entry, handled by its type
            case 10: {
                UserFragment fragment = (UserFragment) owner;
                AdEntity ad = (AdEntity) secondArg;
                Context context = (Context) thirdArg;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(ad, "$ad");

                fragment.trackHomepageClick();
                Analytics.Holder.tracker.track("click_homemenu", String.valueOf(ad.id));
                // The click is tracked before the type is checked, so types other than 1 to 4 are
                // tracked but do nothing else.
                switch (ad.type) {
                    case 4:
                        // The entry screen is started from the activity with request code 301.
                        fragment.requireActivity().startActivityForResult(ActivityIntents.IntentFactory.buildEntryIntent(fragment.getAnalytics(), context, "ad", false, 4, null), 301);
                        return;
                    case 3:
                        DownloadUtils.openUrl(context, ad.url, false);
                        return;
                    case 2:
                        DownloadUtils.openUrl(context, ad.url, true);
                        return;
                    case 1:
                        Context applicationContext = context.getApplicationContext();
                        // Type 1 downloads only if the application object implements ApkUpdater.
                        // Otherwise the click does nothing after tracking.
                        ApkUpdater apkUpdater = applicationContext instanceof ApkUpdater ? (ApkUpdater) applicationContext : null;
                        if (apkUpdater != null) {
                            apkUpdater.downloadApk(ad.url);
                        }
                        return;
                    default:
                        break;
                }
                break;
            }
            // Date picker sheet: pass the picked date at local midnight
            case 11: {
                BottomSheetBinding binding = (BottomSheetBinding) owner;
                Function1 f = (Function1) secondArg;
                BottomSheetDialog dialog = (BottomSheetDialog) thirdArg;

                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(f, "$f");
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                GregorianLunarCalendarView.a calendarData = ((GregorianLunarCalendarView) binding.calendarView).getCalendarData();
                // 1 is added to the month value because OffsetDateTime takes months 1 to 12, so a
                // value of 0 becomes month 1. The time is set to 00:00:00.0.
                OffsetDateTime of = OffsetDateTime.of(
                        calendarData.e.get(1),
                        calendarData.e.get(2) + 1,
                        calendarData.e.get(5),
                        0, 0, 0, 0,
                        OffsetDateTime.now().getOffset()
                );
                Intrinsics.checkNotNullExpressionValue(of, "of(\n                    …                        )");
                f.invoke(of);
                dialog.dismiss();
                break;
            }
            // Timer list: ask before deleting a countdown
            default: {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) owner;
                TimerListFragment timerListFragment = (TimerListFragment) secondArg;
                Context context = (Context) thirdArg;

                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(timerListFragment, "this$0");
                View itemView = viewHolder.itemView;
                // Each step can yield null: no item view, no adapter tag, a position of -1, or an
                // item of another type. Any of these makes the click do nothing.
                Object tag = itemView == null ? null : itemView.getTag(R.id.fastadapter_item_adapter);
                FastItemAdapter fastAdapter = tag instanceof FastItemAdapter ? (FastItemAdapter) tag : null;
                Integer pos = fastAdapter != null ? viewHolder.f() : null;
                Integer num = (pos != null && pos.intValue() != -1) ? pos : null;
                IItem item = fastAdapter != null && num != null ? fastAdapter.getItem(num) : null;
                CountdownTimerItem timerItem = item instanceof CountdownTimerItem ? (CountdownTimerItem) item : null;
                if (timerItem != null) {
                    Analytics.Holder.tracker.track("function_click", "countdown");
                    // The dialog uses the clicked view's context, while the context from the
                    // constructor goes to the delete action.
                    Context context2 = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "it.context");
                    ConfirmDialogBuilder.show(new ConfirmDialogBuilder(context2, 1), R.string.timer_delete_confirm_title, null, R.string.timer_delete_confirm_desp, 0, 0, null, new CountdownDeleteAction(timerItem, timerListFragment, context), 58);
                }
            }
        }
    }

    public DispatchingClickListener(Context context, ExplorerWordsSubmitBinding explorerWordsSubmitBinding, ExplorerWordsSubmitFragment explorerWordsSubmitFragment) {
        kind = 3;
        owner = context;
        secondArg = explorerWordsSubmitBinding;
        thirdArg = explorerWordsSubmitFragment;
    }

    public DispatchingClickListener(OnBackPressedDispatcher onBackPressedDispatcher, FragmentBinding fragmentBinding, MoodListFragment moodListFragment) {
        kind = 7;
        owner = onBackPressedDispatcher;
        secondArg = fragmentBinding;
        thirdArg = moodListFragment;
    }

    /**
     * Kind 12 has no case label of its own and is handled by the default branch.
     */
    public DispatchingClickListener(RecyclerView.ViewHolder viewHolder, TimerListFragment timerListFragment, Context context) {
        kind = 12;
        owner = viewHolder;
        secondArg = timerListFragment;
        thirdArg = context;
    }

    public DispatchingClickListener(HomeFragment homeFragment, Context context, FragmentBinding fragmentBinding) {
        kind = 4;
        owner = homeFragment;
        secondArg = context;
        thirdArg = fragmentBinding;
    }

    public DispatchingClickListener(EditCategoryFragment editCategoryFragment, Context context, FragmentBinding fragmentBinding) {
        kind = 5;
        owner = editCategoryFragment;
        secondArg = context;
        thirdArg = fragmentBinding;
    }

    public DispatchingClickListener(ProActivity proActivity, FastItemAdapter fastItemAdapter, String str) {
        kind = 8;
        owner = proActivity;
        secondArg = fastItemAdapter;
        thirdArg = str;
    }

    public DispatchingClickListener(UserFragment userFragment, AdEntity adEntity, Context context) {
        kind = 10;
        owner = userFragment;
        secondArg = adEntity;
        thirdArg = context;
    }

    public DispatchingClickListener(PopupEntity popupEntity, androidx.appcompat.app.AlertDialog dialog, Function0 function0) {
        kind = 1;
        owner = popupEntity;
        secondArg = dialog;
        thirdArg = function0;
    }

    /**
     * The slots are filled out of parameter order here: the dialog goes to owner, the callback to
     * secondArg and the flag to thirdArg. Case 2 reads them in that same order.
     */
    public DispatchingClickListener(BooleanFlag booleanFlag, androidx.appcompat.app.AlertDialog dialog, Function0 function0) {
        kind = 2;
        thirdArg = booleanFlag;
        owner = dialog;
        secondArg = function0;
    }

    public DispatchingClickListener(TosDialogFragment tosDialogFragment, DialogTosBinding dialogTosBinding, BooleanFlag booleanFlag) {
        kind = 0;
        owner = tosDialogFragment;
        secondArg = dialogTosBinding;
        thirdArg = booleanFlag;
    }

    public DispatchingClickListener(MutableState changeAvatarDialog, Context context, ProfileFragment profileFragment) {
        kind = 9;
        owner = changeAvatarDialog;
        secondArg = context;
        thirdArg = profileFragment;
    }

    /**
     * This and the next constructor take the same types in a different order. Here the binding
     * comes first and gives kind 11, the date picker. With the function first it gives kind 6, the
     * text sheet. Swapping the arguments silently switches the behaviour.
     */
    public DispatchingClickListener(BottomSheetBinding bottomSheetBinding, Function1 function1, BottomSheetDialog dialog) {
        kind = 11;
        owner = bottomSheetBinding;
        secondArg = function1;
        thirdArg = dialog;
    }

    public DispatchingClickListener(Function1 function1, BottomSheetBinding bottomSheetBinding, BottomSheetDialog dialog) {
        kind = 6;
        owner = function1;
        secondArg = bottomSheetBinding;
        thirdArg = dialog;
    }
}
