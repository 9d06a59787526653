/*
 * Routes a view click to one of eight handlers chosen by the type field, which each constructor
 * fixes. Each constructor stores four captured values in firstArg through fourthArg, and onClick
 * casts them back to the types its branch expects, so a constructor's argument order and its
 * branch's casts must agree. The handlers request a rewarded ad on the bonus screen, save an
 * edited category cover with analytics, apply a picked year and month, select a day on a mood
 * calendar, dismiss a mood-created popup, and run profile flows for a nickname sheet, nickname
 * confirmation and a two-tap account deletion. Branch 5 builds a branch 6 listener for its confirm
 * button, so those two work as a pair.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.kizitonwose.calendarview.CalendarView;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.base.ui.MoveImageView;
import com.dornenex.toxx.app.bonus.BonusFragment;
import com.dornenex.toxx.app.bonus.ClearStateOnInputLambda;
import com.dornenex.toxx.app.bonus.DismissAndAddItemLambda;
import com.dornenex.toxx.app.list.category.EditCategoryFragment;
import com.dornenex.toxx.app.settings.ProfileFragment;
import com.xiaopo.flying.sticker.StickerParentView;

import java.time.LocalDate;
import java.time.YearMonth;

import java.util.Objects;

import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.dornenex.toxx.app.list.databinding.ListItemMoodCalendarBinding;
import com.dornenex.toxx.app.list.databinding.LayoutEditCategoryInfoBinding;
import com.dornenex.toxx.app.list.databinding.ViewMoodCreatedMessageBinding;

public final class ClickActionListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick; the constructors set 0 through 7, and 7 has no case of its
    * own, so it reaches the default branch.
    */
   public final int type;
   /**
    * The four args are untyped; if they do not match what the branch for type expects, the cast in
    * onClick throws ClassCastException at click time, not at construction.
    */
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;
   public final Object fourthArg;

   @Override
   public final void onClick(View view) {
      int type = this.type;
      // Used only as the nonzero result of the cover-id test in branch 1.
      int flag = 1;
      // Stays null unless branch 1 finds a cover id other than Long.MIN_VALUE; while it is null,
      // no cover event is sent.
      Number trackedCoverId = null;
      switch(type){
         case 0: {
            BonusFragment this$0 = (BonusFragment)this.secondArg;
            BonusDailyStateEntity $state = (BonusDailyStateEntity)this.thirdArg;
            androidx.appcompat.app.AlertDialog $dialog = (androidx.appcompat.app.AlertDialog)this.fourthArg;
            LoadingAdsState $loadingAds = (LoadingAdsState)this.firstArg;
            // These checks throw before any work is done if a captured value is null; $dialog is
            // not checked here.
            Intrinsics.checkNotNullParameter($loadingAds, "$loadingAds");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($state, "$state");
            // The flag is set before the request, so further taps while it is true do nothing; the
            // same state object is given to both callbacks passed to requestRewardedAd.
            if(!$loadingAds.isLoading) {
               $loadingAds.isLoading = true;
               this$0.getAdapter().requestRewardedAd(this$0.requireActivity(), false, 1, new ClearStateOnInputLambda($loadingAds), new DismissAndAddItemLambda($loadingAds, this$0, $state, $dialog));
            }
            return;
         }
         case 1: {
            EditCategoryFragment this$0 = (EditCategoryFragment)this.firstArg;
            FragmentEditCategoryBinding $binding = (FragmentEditCategoryBinding)this.secondArg;
            LayoutEditCategoryInfoBinding $content = (LayoutEditCategoryInfoBinding)this.thirdArg;
            Context $context = (Context)this.fourthArg;
            EditCategoryFragment.Companion companion = EditCategoryFragment.COMPANION;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($binding, "$binding");
            Intrinsics.checkNotNullParameter($content, "$content");
            // Three outcomes in order: a null or blank cover name opens the name dialog, a cover
            // image view with no drawable shows a toast, and only when both are present is the
            // cover saved.
            CharSequence name = this$0.getCategoryViewModel().coverName.getValue();
            if(name == null || StringsKt.isBlank(name)) {
               EditCategoryFragment.showEditNameDialog($context, this$0, new OnNameEditedCallback($content));
            } else if(((MoveImageView)$binding.imageEditCategoryContent).getDrawable() == null) {
               String message = this$0.getString(R.string.category_cover_empty);
               Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.category_cover_empty)");
               // Duration 0 is Toast.LENGTH_SHORT; the message is passed through centerAlignText
               // before display.
               Toast.makeText(this$0.requireContext(), BitmapUtils.centerAlignText(message), 0).show();
            } else {
               EditCategoryViewModel viewModel = this$0.getCategoryViewModel();
               MaterialCardView content = (MaterialCardView)$binding.cardEditCategoryCover;
               Intrinsics.checkNotNullExpressionValue(content, "binding.layoutEditCategoryContent");
               // Snapshots the cover card's current drawing into a new ARGB_8888 bitmap, which
               // goes into the save parameters.
               Bitmap bitmap = androidx.core.view.ViewKt.drawToBitmap(content, Bitmap.Config.ARGB_8888);
               // Only whether any sticker child view exists is passed on, as a boolean.
               boolean hasStickers = ((StickerParentView)$binding.viewEditCategorySticker).getChildCount() > 0;
               Objects.requireNonNull(viewModel);
               MutableLiveData<SaveCategoryUseCase.Params> saveAction = viewModel.saveAction;
               Number time = (Long)viewModel.timestamp.getValue();
               // When the view model holds no timestamp, the current time in milliseconds is used
               // instead.
               long timeMillis = (time == null ? Long.valueOf(System.currentTimeMillis()) : time).longValue();
               int index = viewModel.categoryIndex;
               Object textValue = viewModel.text.getValue();
               // checkNotNull throws if text or lastCoverState is null, so both must be set in the
               // view model before this save path can run.
               Intrinsics.checkNotNull(textValue);
               String text = (String)textValue;
               EditCategoryViewModel.CurrentCoverState coverState = viewModel.lastCoverState;
               Intrinsics.checkNotNull(coverState);
               CategoryCoverEntity cover = coverState.cover;
               // Setting saveAction's value is what starts the save; observers of that LiveData
               // receive these Params.
               saveAction.setValue(new SaveCategoryUseCase.Params(timeMillis, index, text, bitmap, cover, 1, hasStickers));
               // Cover analytics read lastCoverState again, so no cover event is sent when it or
               // its cover is null.
               EditCategoryViewModel.CurrentCoverState lastCoverState = this$0.getCategoryViewModel().lastCoverState;
               if(lastCoverState != null) {
                  CategoryCoverEntity lastCover = lastCoverState.cover;
                  if(lastCover != null) {
                     Number coverId = lastCover.coverId;
                     // Long.MIN_VALUE is not tracked as a cover id
                     if((coverId.longValue() == Long.MIN_VALUE ? 0 : flag) != 0) {
                        trackedCoverId = coverId;
                     }

                     if(trackedCoverId != null) {
                        long id = trackedCoverId.longValue();
                        int trackerState = AnalyticsEvents.INITIAL_VALUE;
                        // The cover id is sent as a decimal string under the save_diarycover
                        // event.
                        AnalyticsEvents.Tracker.INSTANCE.track("save_diarycover", String.valueOf(id));
                     }
                  }
               }

               StickerParentView stickerView = (StickerParentView)$binding.viewEditCategorySticker;
               Intrinsics.checkNotNullExpressionValue(stickerView, "binding.viewEditCategorySticker");
               // Each sticker child view goes through two mappings and a transform, then a filter;
               // every id that survives is sent as its own save_diarysticker event, so three
               // surviving stickers give three events.
               Sequence stickerValues = SequencesKt.map(SequencesKt.map(ViewGroupKt.getChildren(stickerView), StickerChildMapping.INSTANCE), StickerIdMapping.INSTANCE);
               StickerTransform transform = StickerTransform.INSTANCE;
               Sequence stickerIds = SequencesKt.filter(SequencesKt.map(stickerValues, transform), StickerFilter.INSTANCE);
               java.util.Iterator iterator = stickerIds.iterator();

               while(iterator.hasNext()) {
                  long stickerId = ((Number)iterator.next()).longValue();
                  int trackerState = AnalyticsEvents.INITIAL_VALUE;
                  AnalyticsEvents.Tracker.INSTANCE.track("save_diarysticker", String.valueOf(stickerId));
               }
            }
            return;
         }
         case 2: {
            Function1 $onChange = (Function1)this.firstArg;
            MoodChangeYearMonthViewBinding $selectorBinding = (MoodChangeYearMonthViewBinding)this.secondArg;
            Ref.ObjectRef $onBackPressedCallbacks = (Ref.ObjectRef)this.thirdArg;
            ViewGroup $rootView = (ViewGroup)this.fourthArg;
            Intrinsics.checkNotNullParameter($onChange, "$onChange");
            Intrinsics.checkNotNullParameter($selectorBinding, "$selectorBinding");
            Intrinsics.checkNotNullParameter($onBackPressedCallbacks, "$onBackPressedCallbacks");
            Intrinsics.checkNotNullParameter($rootView, "$rootView");
            // viewYear supplies the year and viewMonth the month. YearMonth.of throws
            // DateTimeException if the month is outside 1 to 12.
            YearMonth month = YearMonth.of(((NumberPickerView)$selectorBinding.viewYear).getValue(), ((NumberPickerView)$selectorBinding.viewMonth).getValue());
            Intrinsics.checkNotNullExpressionValue(month, "of(\n                    \u2026.value,\n                )");
            // The callback receives the chosen month before the selector closes.
            $onChange.invoke(month);
            // Closing uses the same callback holder, root view and selector binding that were
            // captured at construction.
            MonthSelector.close($onBackPressedCallbacks, $rootView, $selectorBinding);
            return;
         }
         case 3: {
            CalendarState.CalendarItemViewHolder $container = (CalendarState.CalendarItemViewHolder)this.firstArg;
            CalendarState this$0 = (CalendarState)this.secondArg;
            LocalDate $date = (LocalDate)this.thirdArg;
            ListItemMoodCalendarBinding $binding = (ListItemMoodCalendarBinding)this.fourthArg;
            Intrinsics.checkNotNullParameter($container, "$container");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($binding, "$binding");
            // The day comes from the view holder, so the date is whichever day that holder is
            // currently bound to.
            CalendarDay day = $container.selectedRange;
            LocalDate clickedDate = (day == null ? null : day).date;
            MoodEntity mood = $container.mood;
            // A day that already has a mood hands that mood to onMoodChanged and leaves the
            // selection unchanged.
            if(mood != null) {
               this$0.onMoodChanged.invoke(mood);
            } else if(clickedDate.isAfter($date)) {
               Context context = $container.binding.getRoot().getContext();
               Intrinsics.checkNotNullExpressionValue(context, "container.binding.root.context");
               Toast toast = Toast.makeText(context, R.string.mood_future_date_clicked, 0);
               // The toast uses a custom inflated layout whose root is cast to TextView, so the
               // layout's root must be a TextView.
               View toastRoot = LayoutInflater.from(context).inflate(R.layout.view_mood_future_date_clicked_toast, null, false);
               Objects.requireNonNull(toastRoot, "rootView");
               TextView toastText = (TextView)toastRoot;
               toastText.setText(R.string.mood_future_date_clicked);
               toast.setView(toastText);
               toast.show();
            } else {
               // The old selection is kept so its cell can be redrawn. Example: with day 5
               // selected, clicking day 7 sets selectedDate to 7, calls onDateSelect(7), and
               // notifies cells 5 and 7 so both repaint; clicking day 7 again then calls
               // onDateClick(7) with no repaint.
               LocalDate previousDate = this$0.selectedDate;
               this$0.selectedDate = clickedDate;
               this$0.onDateSelect.invoke(clickedDate);
               if(Intrinsics.areEqual(previousDate, clickedDate)) {
                  this$0.onDateClick.invoke(this$0.selectedDate);
               } else {
                  CalendarView calendar = $binding.calendar;
                  Intrinsics.checkNotNullExpressionValue(calendar, "binding.calendar");
                  calendar.notifyDateChanged(previousDate);
                  CalendarView calendarView = $binding.calendar;
                  Intrinsics.checkNotNullExpressionValue(calendarView, "binding.calendar");
                  calendarView.notifyDateChanged(clickedDate);
               }
            }
            return;
         }
         case 4: {
            com.dornenex.toxx.app.list.databinding.ViewMoodCreatedMessageBinding $binding = (com.dornenex.toxx.app.list.databinding.ViewMoodCreatedMessageBinding)this.firstArg;
            Ref.ObjectRef $onBackPressedCallbacks = (Ref.ObjectRef)this.secondArg;
            ViewGroup $rootView = (ViewGroup)this.thirdArg;
            Function0 $onDismiss = (Function0)this.fourthArg;
            Intrinsics.checkNotNullParameter($binding, "$binding");
            Intrinsics.checkNotNullParameter($onBackPressedCallbacks, "$onBackPressedCallbacks");
            Intrinsics.checkNotNullParameter($rootView, "$rootView");
            Intrinsics.checkNotNullParameter($onDismiss, "$onDismiss");
            // Dismissal is delegated with the binding, callback holder, root view and onDismiss
            // callback captured at construction.
            CardPopup.dismiss($binding, $onBackPressedCallbacks, $rootView, $onDismiss);
            return;
         }
         case 5: {
            MutableState $changeNicknameDialog = (MutableState)this.firstArg;
            Context $context = (Context)this.secondArg;
            ProfileFragment this$0 = (ProfileFragment)this.thirdArg;
            ProfileBinding $binding = (ProfileBinding)this.fourthArg;
            int profileState = ProfileFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter($changeNicknameDialog, "$changeNicknameDialog");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($binding, "$binding");
            // A new bottom sheet is built on every click; it is stored in $changeNicknameDialog
            // only once all five views are found.
            BottomSheetDialog nicknameDialog = new BottomSheetDialog($context);
            View dialogRoot = this$0.getLayoutInflater().inflate(R.layout.dialog_change_nickname, null, false);
            // missingId is set before each lookup, so the exception names the first view that is
            // absent; for example, a layout without the confirm button throws NullPointerException
            // naming btnChangeNicknameConfirm.
            int missingId = R.id.btnChangeNicknameCancel;
            Button cancelButton = (Button)ViewBindings.findChildViewById(dialogRoot, R.id.btnChangeNicknameCancel);
            if(cancelButton != null) {
               missingId = R.id.btnChangeNicknameConfirm;
               Button confirmButton = (Button)ViewBindings.findChildViewById(dialogRoot, R.id.btnChangeNicknameConfirm);
               if(confirmButton != null) {
                  missingId = R.id.editChangeNickname;
                  EditText nicknameEdit = (EditText)ViewBindings.findChildViewById(dialogRoot, R.id.editChangeNickname);
                  if(nicknameEdit != null) {
                     missingId = R.id.textChangeNickname;
                     TextView nicknameTitle = (TextView)ViewBindings.findChildViewById(dialogRoot, R.id.textChangeNickname);
                     if(nicknameTitle != null) {
                        missingId = R.id.textChangeNicknameCounter;
                        TextView nicknameCounter = (TextView)ViewBindings.findChildViewById(dialogRoot, R.id.textChangeNicknameCounter);
                        if(nicknameCounter != null) {
                           ConstraintLayout layout = (ConstraintLayout)dialogRoot;
                           ChangeNicknameBinding $dialogBinding = new ChangeNicknameBinding(layout, cancelButton, confirmButton, nicknameEdit, nicknameTitle, nicknameCounter);
                           nicknameDialog.setContentView($dialogBinding.getRoot());
                           cancelButton.setOnClickListener(new DialogDismissListener(nicknameDialog, 1));
                           // The confirm button gets kind 6 of this class, bound to this dialog and
                           // binding.
                           confirmButton.setOnClickListener(new ClickActionListener($dialogBinding, $binding, this$0, nicknameDialog));
                           // The watcher is attached before the current nickname is copied in
                           // below, so setText also reaches it for the initial text.
                           nicknameEdit.addTextChangedListener(new NicknameCounterWatcher($dialogBinding, $context));
                           // The dismiss listener receives the same holder that is given the sheet
                           // below.
                           nicknameDialog.setOnDismissListener(new ChangeAvatarDismissListener($changeNicknameDialog, 0));
                           nicknameEdit.setText($binding.textProfileNickname.getText());
                           // The holder keeps the sheet so it can be reached after this click
                           // returns.
                           $changeNicknameDialog.value = nicknameDialog;
                           nicknameDialog.show();
                           return;
                        }
                     }
                  }
               }
            }

            String message = "Missing required view with ID: ".concat(dialogRoot.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
         }
         case 6: {
            ChangeNicknameBinding $dialogBinding = (ChangeNicknameBinding)this.firstArg;
            ProfileBinding $binding = (ProfileBinding)this.secondArg;
            ProfileFragment this$0 = (ProfileFragment)this.thirdArg;
            BottomSheetDialog $this_apply = (BottomSheetDialog)this.fourthArg;
            int profileState = ProfileFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter($dialogBinding, "$dialogBinding");
            Intrinsics.checkNotNullParameter($binding, "$binding");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
            // Only a changed nickname is posted to nicknameInput, and in that case the sheet stays
            // open; confirming the text already shown just closes the sheet.
            String newNickname = ((EditText)$dialogBinding.editChangeNickname).getText().toString();
            if(!Intrinsics.areEqual($binding.textProfileNickname.getText(), newNickname)) {
               UserProfileViewModel viewModel = this$0.getViewModel();
               Objects.requireNonNull(viewModel);
               Intrinsics.checkNotNullParameter(newNickname, "newNickname");
               viewModel.nicknameInput.setValue(newNickname);
            } else {
               $this_apply.dismiss();
            }
            return;
         }
         default: {
            Ref.BooleanRef $clicked = (Ref.BooleanRef)this.firstArg;
            ProfileFragment this$0 = (ProfileFragment)this.secondArg;
            BottomSheetDialog $this_apply = (BottomSheetDialog)this.thirdArg;
            DeleteAccountBinding $dialogBinding = (DeleteAccountBinding)this.fourthArg;
            int profileState = ProfileFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter($clicked, "$clicked");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
            Intrinsics.checkNotNullParameter($dialogBinding, "$dialogBinding");
            // The first tap only sets $clicked and swaps in the second-alert title and
            // description; the second tap posts Unit to deleteAccountTrigger and dismisses, so
            // with a flag that starts false deletion takes two taps on the same dialog.
            if($clicked.element) {
               this$0.getViewModel().deleteAccountTrigger.setValue(Unit.INSTANCE);
               $this_apply.dismiss();
            } else {
               $clicked.element = true;
               ((TextView)$dialogBinding.textTitle).setText(R.string.settings_delete_account_alert2_title);
               ((TextView)$dialogBinding.textDescription).setText(R.string.settings_delete_account_alert2_desp);
            }
            return;
         }
      }
   }

   /**
    * Type 1: the fragment, its binding, the info binding and a Context, in the order branch 1
    * reads them back.
    */
   public ClickActionListener(EditCategoryFragment fragment, FragmentEditCategoryBinding binding, LayoutEditCategoryInfoBinding content, Context context) {
      this.type = 1;
      this.firstArg = fragment;
      this.secondArg = binding;
      this.thirdArg = content;
      this.fourthArg = context;
   }

   /**
    * Type 3: the view holder, the calendar state, the date that later days are compared against,
    * and the item binding.
    */
   public ClickActionListener(CalendarState.CalendarItemViewHolder container, CalendarState state, LocalDate date, ListItemMoodCalendarBinding binding) {
      this.type = 3;
      this.firstArg = container;
      this.secondArg = state;
      this.thirdArg = date;
      this.fourthArg = binding;
   }

   /**
    * The loading flag is stored first, matching branch 0, which reads it from firstArg.
    */
   public ClickActionListener(LoadingAdsState loadingAds, BonusFragment fragment, BonusDailyStateEntity state, androidx.appcompat.app.AlertDialog dialog) {
      this.type = 0;
      this.firstArg = loadingAds;
      this.secondArg = fragment;
      this.thirdArg = state;
      this.fourthArg = dialog;
   }

   /**
    * Type 7 has no case in onClick and is handled by the default branch.
    */
   public ClickActionListener(Ref.BooleanRef clicked, ProfileFragment fragment, BottomSheetDialog dialog, DeleteAccountBinding dialogBinding) {
      this.type = 7;
      this.firstArg = clicked;
      this.secondArg = fragment;
      this.thirdArg = dialog;
      this.fourthArg = dialogBinding;
   }

   /**
    * Type 5: the branch it selects creates a type 6 listener for the nickname sheet it builds.
    */
   public ClickActionListener(MutableState changeNicknameDialog, Context context, ProfileFragment fragment, ProfileBinding binding) {
      this.type = 5;
      this.firstArg = changeNicknameDialog;
      this.secondArg = context;
      this.thirdArg = fragment;
      this.fourthArg = binding;
   }

   /**
    * Created by branch 5; fourthArg is the sheet that branch 6 may dismiss.
    */
   public ClickActionListener(ChangeNicknameBinding dialogBinding, ProfileBinding binding, ProfileFragment fragment, BottomSheetDialog dialog) {
      this.type = 6;
      this.firstArg = dialogBinding;
      this.secondArg = binding;
      this.thirdArg = fragment;
      this.fourthArg = dialog;
   }

   /**
    * Type 2: the callback, the year and month picker binding, and the holder and root view used to
    * close the selector.
    */
   public ClickActionListener(Function1 onChange, MoodChangeYearMonthViewBinding selectorBinding, Ref.ObjectRef onBackPressedCallbacks, ViewGroup rootView) {
      this.type = 2;
      this.firstArg = onChange;
      this.secondArg = selectorBinding;
      this.thirdArg = onBackPressedCallbacks;
      this.fourthArg = rootView;
   }

   /**
    * Type 4: every captured value is passed unchanged to CardPopup.dismiss.
    */
   public ClickActionListener(ViewMoodCreatedMessageBinding binding, Ref.ObjectRef onBackPressedCallbacks, ViewGroup rootView, Function0 onDismiss) {
      this.type = 4;
      this.firstArg = binding;
      this.secondArg = onBackPressedCallbacks;
      this.thirdArg = rootView;
      this.fourthArg = onDismiss;
   }
}
