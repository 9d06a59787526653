/*
 * Serves many screens with one click listener. Each constructor stores a fixed kind code and three
 * objects, and onClick switches on that code, casts the three objects back to the types that
 * constructor took, and runs that screen's action. The actions are dialog and sheet buttons, a
 * text submission launched in a view model coroutine, activities started for a result, page-aware
 * back navigation, and confirmation dialogs whose callbacks are separate listener objects. An
 * instance's own four fields are final. State that changes between clicks lives in the passed-in
 * Ref.BooleanRef and MutableState holders, so repeated taps on the same listener can see earlier
 * taps.
 */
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
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.select.SelectExtensionKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Ref;
import androidx.core.view.ViewGroupKt;
import com.dornenex.toxx.app.timer.edit.databinding.FragmentTimerDatePickerBinding;
import androidx.core.content.ContextCompat;
import com.dornenex.toxx.app.base.ui.PpTosDialog;
import com.dornenex.toxx.app.base.databinding.DialogPpTosBinding;
import com.dornenex.toxx.app.list.databinding.FragmentHomeBinding;
import com.dornenex.toxx.presentation.explorer.ExplorerWordsViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * One instance is bound to one screen action, fixed at construction; the object can be reused
 * across clicks but never switches action.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Constructors set 0 to 11 to match the cases; the view holder
     * constructor sets 12, which no case names, so it goes to the default branch.
     */
    public final int kind;
    /**
     * The type held here depends on kind and must match the cast in that kind's case, or onClick
     * throws ClassCastException on the first click.
     */
    public final Object owner;
    public final Object secondArg;
    /**
     * The confirmation constructor stores its flag here and its dialog in owner, unlike the popup
     * constructor with the same argument shape.
     */
    public final Object thirdArg;

    /**
     * Uses only the stored fields, except the default branch, which also reads the clicked view to
     * get a context for its dialog.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Terms dialog: disagree button, asks once before exiting
            case 0: {
                PpTosDialog tosDialogFragment = (PpTosDialog) owner;
                DialogPpTosBinding binding = (DialogPpTosBinding) secondArg;
                Ref.BooleanRef disagreed = (Ref.BooleanRef) thirdArg;

                // These checks throw NullPointerException naming the captured value if a
                // constructor got null, and they run before any side effect, so the dialog is left
                // unchanged.
                Intrinsics.checkNotNullParameter(tosDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(disagreed, "$disagreed");
                // When the stored channel preference (read with "unknown" as default) equals the
                // literal here, reject behaves as accept by clicking that button. Otherwise the
                // two-tap exit path below runs.
                if (Intrinsics.areEqual(PreferenceUtils.getString(PreferenceUtils.prefs(tosDialogFragment.requireContext()), "channel", "unknown"), "googleplay")) {
                    ((Button) binding.accept).performClick();
                } else if (!disagreed.element) {
                    // First reject tap sets the shared flag and swaps in the exit warning texts;
                    // the flag sits in a Ref so the next tap on this same listener reaches the
                    // else branch.
                    disagreed.element = true;
                    ((TextView) binding.content).setText(R.string.settings_pp_tos_exit_threat);
                    ((Button) binding.reject).setText(R.string.settings_pp_tos_exit);
                } else {
                    // Second reject tap finishes the whole host activity, not just the dialog.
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
                // The popup id is sent in string form with the close event, before the dialog is
                // dismissed.
                AnalyticsEvents.Tracker.INSTANCE.track("popupmsg_close", String.valueOf(entity.popupMsgId));
                dialog.dismiss();
                // Runs after dismiss, so the callback sees the popup already closing.
                onFinish.invoke();
                break;
            }
            // Confirmation dialog: confirm only once
            case 2: {
                Ref.BooleanRef confirmed = (Ref.BooleanRef) thirdArg;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) owner;
                Function0 onConfirm = (Function0) secondArg;

                Intrinsics.checkNotNullParameter(confirmed, "$confirmed");
                Intrinsics.checkNotNullParameter(onConfirm, "$onConfirm");
                // Guards against a second tap arriving before the dialog disappears: only the
                // first tap dismisses and calls onConfirm. The flag is never reset here, so later
                // taps do nothing.
                if (!confirmed.element) {
                    confirmed.element = true;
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
                // The keyboard is hidden whether or not the text is then accepted; a null manager
                // just skips that step.
                InputMethodManager inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(((EditText) binding.edit).getWindowToken(), 0);
                }

                String content = ((EditText) binding.edit).getText().toString();
                // The limit counts UTF-16 chars as returned by length(): 200 chars are submitted,
                // 201 show the too-long message and nothing is sent.
                if (content.length() > 200) {
                    ScrollView root = (ScrollView) binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    SnackbarUtils.showToastFromResource(root, R.string.explorer_submit_too_long);
                } else {
                    // The launch returns at once while submitWords runs later in the view model
                    // scope, so the send button is disabled straight away to stop a repeat
                    // submission; nothing in this listener enables it again.
                    ExplorerWordsViewModel viewModel = (ExplorerWordsViewModel) submitFragment.viewModel.getValue();
                    // Runs the submission in the view model's coroutine scope
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SubmitWordsCoroutineKt.submitWords(viewModel, content, continuation));
                    ((Button) binding.btnSend).setEnabled(false);
                }
                break;
            }
            // Home: create a new note
            case 4: {
                HomeFragment fragment = (HomeFragment) owner;
                Context context = (Context) secondArg;
                FragmentHomeBinding binding = (FragmentHomeBinding) thirdArg;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                fragment.logNoteClick();
                AnalyticsEvents.Tracker.INSTANCE.track("function_click", "newnote");

                // Builds the work intent with null and zero arguments and starts it from the
                // activity with request code 200, so the result is delivered to the activity, not
                // to the fragment.
                fragment.requireActivity().startActivityForResult(
                        fragment.getNavigator().createWorkIntent(context, null, 0L, 0, 0),
                        200
                );
                // After launching, focus is cleared and the create group is set to GONE (8), so
                // the group is hidden when the user returns.
                binding.getRoot().clearFocus();
                Group group = (Group) binding.groupCreate;
                Intrinsics.checkNotNullExpressionValue(group, "binding.groupCreate");
                group.setVisibility(8);
                break;
            }
            // Edit category: back navigation depending on the current page
            case 5: {
                EditCategoryFragment fragment = (EditCategoryFragment) owner;
                Context context = (Context) secondArg;
                FragmentEditCategoryBinding binding = (FragmentEditCategoryBinding) thirdArg;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // A null page value matches none of the three branches below, so the click then
                // does nothing.
                Integer page = fragment.getCategoryViewModel().pageIndex.getValue();

                if (page != null && page.intValue() == 0) {
                    // On page 0 any pending cover work, applied, loading or changed, asks for
                    // confirmation first and leaves the rest to the callback; with none pending it
                    // navigates straight up.
                    if (fragment.getCategoryViewModel().isCoverApplied || fragment.getCategoryViewModel().isCoverLoading || fragment.getCategoryViewModel().isCoverChanged) {
                        new ConfirmDialog(context, 1).show(R.string.category_back_title, null, R.string.category_back_desp, 0, 0, null, new BackPressCallback(fragment));
                        return;
                    } else {
                        NavHostFragment.findNavController(fragment).navigateUp();
                        return;
                    }
                }
                if (page != null && page.intValue() == 1) {
                    EditCategoryViewModel.CurrentCoverState lastCoverState = fragment.getCategoryViewModel().lastCoverState;
                    EditCategoryViewModel.CurrentCoverState currentCoverState = null;
                    // The current state is built from the latest event's cover plus the image
                    // view's live translation and X scale, so moving or zooming the image alone
                    // makes it differ from lastCoverState.
                    Event<EditCategoryViewModel.CurrentCoverState> currentState = fragment.getCategoryViewModel().coverStateLiveData.getValue();
                    if (currentState != null) {
                        EditCategoryViewModel.CurrentCoverState current = currentState.content;
                        if (current != null) {
                            float translateX = ((MoveImageView) binding.imageEditCategoryContent).getTranslationX();
                            float translateY = ((MoveImageView) binding.imageEditCategoryContent).getTranslationY();
                            float scale = ((MoveImageView) binding.imageEditCategoryContent).getScaleX();
                            currentCoverState = new EditCategoryViewModel.CurrentCoverState(current.cover, translateX, translateY, scale);
                        }
                    }
                    // areEqual is null-safe. With no event or no content, currentCoverState stays
                    // null; if lastCoverState is also null they match and the page returns to 0
                    // with no dialog.
                    if (!Intrinsics.areEqual(lastCoverState, currentCoverState)) {
                        new ConfirmDialog(context, 1).show(R.string.category_back_title, null, R.string.category_back_desp, 0, 0, null, new ExitConfirmCallback(fragment, binding));
                    } else {
                        // Returning to the first page only resets pageIndex; no cover state is
                        // saved or cleared here.
                        fragment.getCategoryViewModel().pageIndex.setValue(0);
                    }
                    return;
                }
                if (page != null && page.intValue() == 2) {
                    StickerParentView stickerParentView = (StickerParentView) binding.viewEditCategorySticker;
                    Intrinsics.checkNotNullExpressionValue(stickerParentView, "binding.viewEditCategorySticker");
                    boolean newlyAdded = false;

                    // Stops at the first child whose newly-added tag equals Boolean true; a
                    // missing tag or false counts as not new.
                    Iterator iterator = ViewGroupKt.getChildren(stickerParentView).iterator();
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

                    // With no newly added stickers the page returns to 0 at once; otherwise the
                    // discard callback decides after confirmation.
                    if (newlyAdded) {
                        new ConfirmDialog(context, 1).show(R.string.category_back_title, null, R.string.category_back_desp, 0, 0, null, new DiscardChangesCallback(fragment, binding));
                    } else {
                        fragment.getCategoryViewModel().pageIndex.setValue(0);
                    }
                }
                break;
            }
            // Text input sheet: pass the entered text on
            case 6: {
                Function1 f = (Function1) owner;
                DialogEditCategoryNameBinding binding = (DialogEditCategoryNameBinding) secondArg;
                BottomSheetDialog dialog = (BottomSheetDialog) thirdArg;

                Intrinsics.checkNotNullParameter(f, "$f");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                // The text is passed exactly as typed, with no trimming or length check, and only
                // then is the sheet dismissed.
                f.invoke(((EditText) binding.editEditCategoryName).getText().toString());
                dialog.dismiss();
                break;
            }
            // Mood list: back button
            case 7: {
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) owner;
                MoodListBinding binding = (MoodListBinding) secondArg;
                MoodListFragment fragment = (MoodListFragment) thirdArg;

                Intrinsics.checkNotNullParameter(onBackPressedDispatcher, "$onBackPressedDispatcher");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Updates the mood list from the binding before dispatching back, while the
                // fragment is still in place.
                MoodListFragment.bindMoodList(binding, fragment);
                onBackPressedDispatcher.onBackPressed();
                break;
            }
            // Pro page: purchase button
            case 8: {
                ProActivity proActivity = (ProActivity) owner;
                FastAdapter fastItemAdapter = (FastAdapter) secondArg;
                String str = (String) thirdArg;

                Intrinsics.checkNotNullParameter(proActivity, "this$0");
                Intrinsics.checkNotNullParameter(fastItemAdapter, "$fastAdapter");
                // Without a user, the sign-in flow is started with code 302 instead of buying the selected
                // product. autoPurchase is set only on that path.
                if (proActivity.getViewModel().user.getValue() == null) {
                    proActivity.startActivityForResult(proActivity.getAppStore().createAuthIntent(proActivity), 302);
                    proActivity.autoPurchase = true;
                } else {
                    // Get selected App from fastAdapter
                    Object first = null;
                    // Only the first selected item is used. A List is indexed directly and any
                    // other set is iterated; an empty selection leaves first null and the click
                    // does nothing.
                    Set selectedItems = SelectExtensionKt.getSelectExtension(fastItemAdapter).getSelectedItems();
                    if (selectedItems instanceof List) {
                        List list = (List) selectedItems;
                        if (!list.isEmpty()) {
                            first = list.get(0);
                        }
                    } else {
                        Iterator iterator = selectedItems.iterator();
                        if (iterator.hasNext()) {
                            first = iterator.next();
                        }
                    }
                    ProVersionItem selectedApp = (ProVersionItem) first;
                    if (selectedApp != null) {
                        Product.ProEntity proEntity = selectedApp.entity;
                        // The purchase intent carries the entity's full name and id plus the
                        // string given at construction, and is started with request code 3011.
                        proActivity.startActivityForResult(proActivity.getAppStore().createMoneyIntent(proActivity, proEntity.getFullName(), proEntity.getId(), str), 3011);
                    }
                }
                break;
            }
            // Profile: show the change-avatar sheet
            case 9: {
                MutableState<BottomSheetDialog> changeAvatarDialog = (MutableState<BottomSheetDialog>) owner;
                Context context = (Context) secondArg;
                ProfileFragment fragment = (ProfileFragment) thirdArg;

                Intrinsics.checkNotNullParameter(changeAvatarDialog, "$changeAvatarDialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A new sheet and layout are built on every click; the previous one is not reused.
                BottomSheetDialog dialog = new BottomSheetDialog(context);
                View inflate = dialog.getLayoutInflater().inflate(R.layout.dialog_change_avatar, null, false);
                // i follows the id being looked up, so the exception below names the first missing
                // view; for example if the gallery text is absent, i holds
                // textChangeAvatarGallery.
                int i = R.id.textChangeAvatarCancel;
                TextView textChangeAvatarCancel = (TextView) ViewBindings.findChildViewById(inflate, R.id.textChangeAvatarCancel);
                if (textChangeAvatarCancel != null) {
                    i = R.id.textChangeAvatarDefault;
                    TextView textChangeAvatarDefault = (TextView) ViewBindings.findChildViewById(inflate, R.id.textChangeAvatarDefault);
                    if (textChangeAvatarDefault != null) {
                        i = R.id.textChangeAvatarGallery;
                        TextView textChangeAvatarGallery = (TextView) ViewBindings.findChildViewById(inflate, R.id.textChangeAvatarGallery);
                        if (textChangeAvatarGallery != null) {
                            i = R.id.viewChangeAvatarCancelClickArea;
                            View viewChangeAvatarCancelClickArea = ViewBindings.findChildViewById(inflate, R.id.viewChangeAvatarCancelClickArea);
                            if (viewChangeAvatarCancelClickArea != null) {
                                i = R.id.viewChangeAvatarDefaultClickArea;
                                View viewChangeAvatarDefaultClickArea = ViewBindings.findChildViewById(inflate, R.id.viewChangeAvatarDefaultClickArea);
                                if (viewChangeAvatarDefaultClickArea != null) {
                                    i = R.id.viewChangeAvatarGalleryClickArea;
                                    View viewChangeAvatarGalleryClickArea = ViewBindings.findChildViewById(inflate, R.id.viewChangeAvatarGalleryClickArea);
                                    if (viewChangeAvatarGalleryClickArea != null) {
                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                        dialog.setContentView(root);
                                        // Each click area gets its own listener, the fragment
                                        // handles default and gallery, and the dismiss listener
                                        // gets the shared holder.
                                        viewChangeAvatarCancelClickArea.setOnClickListener(new DialogDismissListener(dialog, 3));
                                        viewChangeAvatarDefaultClickArea.setOnClickListener(new ChangeAvatarDefaultListener(fragment, 1));
                                        viewChangeAvatarGalleryClickArea.setOnClickListener(new ChangeAvatarGalleryListener(fragment, context, 2));
                                        dialog.setOnDismissListener(new ChangeAvatarDismissListener(changeAvatarDialog, 1));
                                        // The holder receives the dialog before show, so the
                                        // profile screen can reach the open sheet.
                                        changeAvatarDialog.value = dialog;
                                        dialog.show();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child is missing from the inflated layout; the
                // message gives that view's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
            // User page: menu ad entry, handled by its type
            case 10: {
                UserFragment fragment = (UserFragment) owner;
                UserAd ad = (UserAd) secondArg;
                Context context = (Context) thirdArg;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(ad, "$ad");

                fragment.trackHomepageClick();
                AnalyticsEvents.Tracker.INSTANCE.track("click_homemenu", String.valueOf(ad.id));
                // jumpType 4 starts the pro page with request code 301; 3 and 2 open jumpContent
                // with the flag false or true; 1 downloads jumpContent; any other value only logs
                // the click.
                switch (ad.jumpType) {
                    case 4:
                        fragment.requireActivity().startActivityForResult(fragment.activityIntents.createProIntent(context, "ad", false), 301);
                        return;
                    case 3:
                        DownloadUtils.openUrl(context, ad.jumpContent, false);
                        return;
                    case 2:
                        DownloadUtils.openUrl(context, ad.jumpContent, true);
                        return;
                    case 1:
                        Context applicationContext = context.getApplicationContext();
                        // If the application object does not implement ApkUpdater, the download is
                        // skipped with no message.
                        ApkUpdater apkUpdater = applicationContext instanceof ApkUpdater ? (ApkUpdater) applicationContext : null;
                        if (apkUpdater != null) {
                            apkUpdater.downloadApk(ad.jumpContent);
                        }
                        return;
                    default:
                        break;
                }
                break;
            }
            // Date picker sheet: pass the picked date at local midnight
            case 11: {
                FragmentTimerDatePickerBinding binding = (FragmentTimerDatePickerBinding) owner;
                Function1 f = (Function1) secondArg;
                BottomSheetDialog dialog = (BottomSheetDialog) thirdArg;

                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(f, "$f");
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                GregorianLunarCalendarView.CalendarData calendarData = ((GregorianLunarCalendarView) binding.calendarView).getCalendarData();
                // Uses the picked year, month and day at 00:00:00.0. The month field is raised by
                // one because OffsetDateTime takes months 1 to 12, and the offset comes from the
                // current instant, not from the picked day.
                OffsetDateTime of = OffsetDateTime.of(
                        calendarData.chineseCalendar.get(1),
                        calendarData.chineseCalendar.get(2) + 1,
                        calendarData.chineseCalendar.get(5),
                        0, 0, 0, 0,
                        OffsetDateTime.now().getOffset()
                );
                Intrinsics.checkNotNullExpressionValue(of, "of(\n                    …                        )");
                // The date is passed on before the sheet is dismissed.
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
                // The item is found through the adapter tagged on the item view. A missing view, a
                // tag that is not a FastAdapter, an unbound position of -1 or an item that is not
                // a countdown timer leaves timerItem null, and the click does nothing.
                Object tag = itemView == null ? null : itemView.getTag(R.id.fastadapter_item_adapter);
                FastAdapter fastAdapter = tag instanceof FastAdapter ? (FastAdapter) tag : null;
                Integer pos = fastAdapter != null ? viewHolder.getBindingAdapterPosition() : null;
                Integer num = (pos != null && pos.intValue() != -1) ? pos : null;
                IItem item = fastAdapter != null && num != null ? fastAdapter.getItem(num) : null;
                CountdownTimerItem timerItem = item instanceof CountdownTimerItem ? (CountdownTimerItem) item : null;
                if (timerItem != null) {
                    AnalyticsEvents.Tracker.INSTANCE.track("function_click", "countdown");
                    // The dialog uses the clicked view's context, while the stored context goes to
                    // the delete action.
                    Context context2 = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "it.context");
                    new ConfirmDialog(context2, 1).show(R.string.timer_delete_confirm_title, null, R.string.timer_delete_confirm_desp, 0, 0, null, new TimerDeleteAction(timerItem, timerListFragment, context));
                }
            }
        }
    }

    /**
     * Kind 3: context, binding and fragment, in the order case 3 casts them.
     */
    public DispatchingClickListener(Context context, ExplorerWordsSubmitBinding explorerWordsSubmitBinding, ExplorerWordsSubmitFragment explorerWordsSubmitFragment) {
        kind = 3;
        owner = context;
        secondArg = explorerWordsSubmitBinding;
        thirdArg = explorerWordsSubmitFragment;
    }

    public DispatchingClickListener(OnBackPressedDispatcher onBackPressedDispatcher, MoodListBinding fragmentBinding, MoodListFragment moodListFragment) {
        kind = 7;
        owner = onBackPressedDispatcher;
        secondArg = fragmentBinding;
        thirdArg = moodListFragment;
    }

    /**
     * Sets kind 12, which onClick handles in its default branch.
     */
    public DispatchingClickListener(RecyclerView.ViewHolder viewHolder, TimerListFragment timerListFragment, Context context) {
        kind = 12;
        owner = viewHolder;
        secondArg = timerListFragment;
        thirdArg = context;
    }

    public DispatchingClickListener(HomeFragment homeFragment, Context context, FragmentHomeBinding fragmentBinding) {
        kind = 4;
        owner = homeFragment;
        secondArg = context;
        thirdArg = fragmentBinding;
    }

    public DispatchingClickListener(EditCategoryFragment editCategoryFragment, Context context, FragmentEditCategoryBinding fragmentBinding) {
        kind = 5;
        owner = editCategoryFragment;
        secondArg = context;
        thirdArg = fragmentBinding;
    }

    /**
     * str is passed unchanged as the last argument of the purchase intent in case 8.
     */
    public DispatchingClickListener(ProActivity proActivity, FastAdapter fastItemAdapter, String str) {
        kind = 8;
        owner = proActivity;
        secondArg = fastItemAdapter;
        thirdArg = str;
    }

    public DispatchingClickListener(UserFragment userFragment, UserAd adEntity, Context context) {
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
     * Same argument shape as the popup constructor, but stores the flag in thirdArg, the dialog in
     * owner and the callback in secondArg, matching case 2.
     */
    public DispatchingClickListener(Ref.BooleanRef booleanFlag, androidx.appcompat.app.AlertDialog dialog, Function0 function0) {
        kind = 2;
        thirdArg = booleanFlag;
        owner = dialog;
        secondArg = function0;
    }

    public DispatchingClickListener(PpTosDialog tosDialogFragment, DialogPpTosBinding dialogTosBinding, Ref.BooleanRef booleanFlag) {
        kind = 0;
        owner = tosDialogFragment;
        secondArg = dialogTosBinding;
        thirdArg = booleanFlag;
    }

    /**
     * The holder is written on each click in case 9 and passed to that sheet's dismiss listener.
     */
    public DispatchingClickListener(MutableState changeAvatarDialog, Context context, ProfileFragment profileFragment) {
        kind = 9;
        owner = changeAvatarDialog;
        secondArg = context;
        thirdArg = profileFragment;
    }

    public DispatchingClickListener(FragmentTimerDatePickerBinding bottomSheetBinding, Function1 function1, BottomSheetDialog dialog) {
        kind = 11;
        owner = bottomSheetBinding;
        secondArg = function1;
        thirdArg = dialog;
    }

    /**
     * Kind 6 stores the callback first, while kind 11 stores the binding first; the two must not
     * be swapped.
     */
    public DispatchingClickListener(Function1 function1, DialogEditCategoryNameBinding bottomSheetBinding, BottomSheetDialog dialog) {
        kind = 6;
        owner = function1;
        secondArg = bottomSheetBinding;
        thirdArg = dialog;
    }
}
