/*
 * Shows one day's mood entry in a bottom sheet that opens fully expanded and cannot be dragged,
 * under a row of share buttons taken from a configurable layout. onViewCreated does all the work.
 * It looks up every required view and fails with a NullPointerException naming the first one
 * missing, then styles the dialog, reads the MoodDay argument and fills in the date, image, label
 * and text. Each share button is shown only when ShareOptionsProvider reports its option
 * available, and all of them share one lazily built value. shareConfig must be set before the view
 * is created.
 */
package com.dornenex.toxx.app.list.mood;

import kotlin.Lazy;
import unnamed.BitmapUtils;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.base.di.BaseInjectableBottomSheetDialogFragment;
import com.dornenex.toxx.app.list.databinding.FragmentShareMoodBinding;

import java.io.File;
import java.time.DayOfWeek;

import unnamed.ActionFunction;
import unnamed.DelayedAction;
import unnamed.FragmentClickListener;
import unnamed.MoodDay;
import unnamed.PermissionHelper;
import unnamed.ShareConfig;
import unnamed.ShareOptionClickListener;
import unnamed.ShareOptionsProvider;
import unnamed.ViewUtils;

public final class ShareMoodFragment extends BaseInjectableBottomSheetDialogFragment {

  public static final int DEFAULT_INDEX = 0;

  /**
   * Supplies layoutRes, the layout inflated into the share container; onViewCreated reads it
   * directly, so it must be assigned before that method runs.
   */
  public ShareConfig shareConfig;

  /**
   * The framework recreates fragments through this public no-argument constructor, so input
   * arrives through the arguments bundle and fields, not constructor parameters.
   */
  public ShareMoodFragment() {
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    // A BottomSheetDialog is returned so that onViewCreated can reach its BottomSheetBehavior; the
    // second argument is the theme resource.
    return new BottomSheetDialog(requireContext(), 2131952299);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself; passing the container still lets the root's layout params resolve.
    return inflater.inflate(2131493112, container, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Context context = view.getContext();
    // id always holds the resource ID of the view about to be looked up, so when a lookup returns
    // null the final throw names exactly that view; lookups run in a fixed order and stop at the
    // first miss.
    int id = 2131296671;
    TextView closeButton = (TextView) ViewBindings.findChildViewById(view, 2131296671);
    if (closeButton != null) {
      id = 2131296918;
      TextView contentText = (TextView) ViewBindings.findChildViewById(view, 2131296918);
      if (contentText != null) {
        id = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (imageView != null) {
          id = 2131297037;
          // This view must exist but is only checked for presence; no reference to it is kept or
          // passed to the binding.
          if (ViewBindings.findChildViewById(view, 2131297037) != null) {
            id = 2131297809;
            ConstraintLayout contentLayout =
                (ConstraintLayout) ViewBindings.findChildViewById(view, 2131297809);
            if (contentLayout != null) {
              id = 2131297810;
              FrameLayout shareContainer =
                  (FrameLayout) ViewBindings.findChildViewById(view, 2131297810);
              if (shareContainer != null) {
                id = 2131298198;
                TextView dayOfMonthText = (TextView) ViewBindings.findChildViewById(view, 2131298198);
                if (dayOfMonthText != null) {
                  id = 2131298237;
                  TextView moodLabelText = (TextView) ViewBindings.findChildViewById(view, 2131298237);
                  if (moodLabelText != null) {
                    id = 2131298323;
                    TextView dayOfWeekText = (TextView) ViewBindings.findChildViewById(view, 2131298323);
                    if (dayOfWeekText != null) {
                      id = 2131298438;
                      // Like the earlier presence-only check, these two views must exist but are
                      // not passed to the binding.
                      if (ViewBindings.findChildViewById(view, 2131298438) != null) {
                        id = 2131298494;
                        if (ViewBindings.findChildViewById(view, 2131298494) != null) {
                          // Reached only when all eleven lookups above succeed; the root is cast
                          // to RelativeLayout, so a layout with another root type would fail here
                          // with ClassCastException.
                          FragmentShareMoodBinding binding = new FragmentShareMoodBinding(
                              (RelativeLayout) view, closeButton, contentText, imageView,
                              contentLayout, shareContainer, dayOfMonthText, moodLabelText,
                              dayOfWeekText);
                          Dialog dialog = getDialog();
                          if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                              // Makes the dialog window itself transparent, so only the inflated
                              // layout's own background is drawn around the content.
                              window.setBackgroundDrawableResource(android.R.color.transparent);
                            }
                          }

                          Dialog dialog2 = getDialog();
                          // The dialog is fetched again and type-checked; if it is not a
                          // BottomSheetDialog the behavior settings are skipped rather than
                          // failing.
                          BottomSheetDialog bottomSheetDialog = dialog2 instanceof BottomSheetDialog
                              ? (BottomSheetDialog) dialog2 : null;
                          if (bottomSheetDialog != null) {
                            BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
                            if (behavior != null) {
                              // With dragging off and the state forced to STATE_EXPANDED, the
                              // sheet opens at full height and cannot be swiped down or collapsed
                              // by touch.
                              behavior.setDraggable(false);
                              behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            }
                          }

                          // requireArguments throws IllegalStateException when the fragment has no
                          // arguments; a missing "mood" entry then fails at checkNotNull with a
                          // NullPointerException before any view is filled.
                          MoodDay moodDay = requireArguments().getParcelable("mood");
                          Intrinsics.checkNotNull(moodDay);

                          closeButton.setOnClickListener(new FragmentClickListener(this, 8));

                          // Inflating with a null parent drops the root's layout params, so
                          // explicit MATCH_PARENT width and WRAP_CONTENT height are supplied when
                          // adding it to the container.
                          View shareView = getLayoutInflater().inflate(shareConfig.layoutRes, null);
                          shareContainer.addView(shareView,
                              new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                  ViewGroup.LayoutParams.WRAP_CONTENT));
                          FragmentActivity activity = requireActivity();
                          // shareAction holds the binding and context; it is not run here but
                          // wrapped in the lazy value further down.
                          DelayedAction shareAction = new DelayedAction(11, binding, context);

                          // Views of the inflated share layout
                          int shareId = 2131297068;
                          // shareId works like id above but for the share layout: it names the
                          // view being looked up, and a miss falls through to the throw that
                          // reports it against shareView's resources.
                          ImageView shareOption5 =
                              (ImageView) ViewBindings.findChildViewById(shareView, 2131297068);
                          if (shareOption5 != null) {
                            shareId = 2131297069;
                            ImageView shareOption7 =
                                (ImageView) ViewBindings.findChildViewById(shareView, 2131297069);
                            if (shareOption7 != null) {
                              shareId = 2131297070;
                              ImageView shareOption6 =
                                  (ImageView) ViewBindings.findChildViewById(shareView, 2131297070);
                              if (shareOption6 != null) {
                                shareId = 2131297071;
                                ImageView shareOption0 =
                                    (ImageView) ViewBindings.findChildViewById(shareView, 2131297071);
                                if (shareOption0 != null) {
                                  shareId = 2131297072;
                                  ImageView shareOption9 =
                                      (ImageView) ViewBindings.findChildViewById(shareView, 2131297072);
                                  if (shareOption9 != null) {
                                    shareId = 2131297073;
                                    ImageView shareOption55 =
                                        (ImageView) ViewBindings.findChildViewById(shareView, 2131297073);
                                    if (shareOption55 != null) {
                                      shareId = 2131297114;
                                      ImageView shareOption8 =
                                          (ImageView) ViewBindings.findChildViewById(shareView, 2131297114);
                                      if (shareOption8 != null) {
                                        shareId = 2131297074;
                                        ImageView shareOption2 =
                                            (ImageView) ViewBindings.findChildViewById(shareView, 2131297074);
                                        if (shareOption2 != null) {
                                          shareId = 2131297075;
                                          ImageView shareOption2Alt =
                                              (ImageView) ViewBindings.findChildViewById(shareView, 2131297075);
                                          if (shareOption2Alt != null) {
                                            shareId = 2131297076;
                                            ImageView shareOption4 =
                                                (ImageView) ViewBindings.findChildViewById(shareView, 2131297076);
                                            if (shareOption4 != null) {
                                              shareId = 2131297811;
                                              ConstraintLayout shareOptionsLayout =
                                                  (ConstraintLayout) ViewBindings.findChildViewById(shareView,
                                                      2131297811);
                                              if (shareOptionsLayout != null) {
                                                shareId = 2131297812;
                                                ConstraintLayout extraLayout =
                                                    (ConstraintLayout) ViewBindings.findChildViewById(shareView,
                                                        2131297812);
                                                if (extraLayout != null) {
                                                  // getExternalCacheDir can return null, and
                                                  // ensureDirectory is called only for a non-null
                                                  // path.
                                                  File externalCacheDir = activity.getExternalCacheDir();
                                                  if (externalCacheDir != null) {
                                                    BitmapUtils.ensureDirectory(externalCacheDir);
                                                  }
                                                  // The share options are hidden only when a non-null
                                                  // cache directory still does not exist after
                                                  // ensureDirectory; a null directory takes the else
                                                  // branch and the buttons are set up as usual.
                                                  if (externalCacheDir != null && !externalCacheDir.exists()) {
                                                    shareOptionsLayout.setVisibility(View.GONE);
                                                  } else {
                                                    // kotlin.Lazy runs the ActionFunction at most once,
                                                    // on the first read of its value, so every listener
                                                    // below shares one result and nothing is computed
                                                    // until that first read.
                                                    Lazy shareImage =
                                                        LazyKt.lazy(new ActionFunction(shareAction, 15));
                                                    ShareOptionsProvider provider =
                                                        new ShareOptionsProvider(activity);
                                                    shareOption0.setVisibility(
                                                        provider.isAvailable(0) ? View.VISIBLE : View.GONE);
                                                    // shareOption2 and shareOption2Alt both depend on
                                                    // key 2, so they are always shown or hidden
                                                    // together.
                                                    boolean option2Available = provider.isAvailable(2);
                                                    shareOption2.setVisibility(
                                                        option2Available ? View.VISIBLE : View.GONE);
                                                    shareOption2Alt.setVisibility(
                                                        option2Available ? View.VISIBLE : View.GONE);
                                                    shareOption5.setVisibility(
                                                        provider.isAvailable(5) ? View.VISIBLE : View.GONE);
                                                    shareOption4.setVisibility(
                                                        provider.isAvailable(4) ? View.VISIBLE : View.GONE);
                                                    shareOption6.setVisibility(
                                                        provider.isAvailable(6) ? View.VISIBLE : View.GONE);
                                                    shareOption7.setVisibility(
                                                        provider.isAvailable(7) ? View.VISIBLE : View.GONE);
                                                    shareOption8.setVisibility(
                                                        provider.isAvailable(8) ? View.VISIBLE : View.GONE);
                                                    shareOption55.setVisibility(
                                                        provider.isAvailable(55) ? View.VISIBLE : View.GONE);
                                                    shareOption9.setVisibility(
                                                        provider.isAvailable(9) ? View.VISIBLE : View.GONE);
                                                    // The third argument runs 0 to 9 in the order the
                                                    // buttons are wired here and is separate from the
                                                    // keys given to isAvailable above; for example
                                                    // shareOption5 is checked with key 5 but gets 3
                                                    // here.
                                                    shareOption0.setOnClickListener(
                                                        new ShareOptionClickListener(provider, shareImage, 0));
                                                    shareOption2.setOnClickListener(
                                                        new ShareOptionClickListener(provider, shareImage, 1));
                                                    shareOption2Alt.setOnClickListener(
                                                        new ShareOptionClickListener(provider, shareImage, 2));
                                                    shareOption5.setOnClickListener(
                                                        new ShareOptionClickListener(provider, shareImage, 3));
                                                    shareOption4.setOnClickListener(
                                                        new ShareOptionClickListener(provider, shareImage, 4));
                                                    shareOption6.setOnClickListener(
                                                        new ShareOptionClickListener(provider, shareImage, 5));
                                                    shareOption7.setOnClickListener(
                                                        new ShareOptionClickListener(provider, shareImage, 6));
                                                    shareOption8.setOnClickListener(
                                                        new ShareOptionClickListener(provider, shareImage, 7));
                                                    shareOption55.setOnClickListener(
                                                        new ShareOptionClickListener(provider, shareImage, 8));
                                                    shareOption9.setOnClickListener(
                                                        new ShareOptionClickListener(provider, shareImage, 9));
                                                    // extraLayout is hidden only on this branch; when
                                                    // shareOptionsLayout is hidden instead, extraLayout
                                                    // is left as the layout declares it.
                                                    extraLayout.setVisibility(View.GONE);
                                                  }

                                                  // The day of month is shown as a plain number, so a
                                                  // date on the 7th gives "7" with no padding.
                                                  dayOfMonthText.setText(String.valueOf(moodDay.date.getDayOfMonth()));
                                                  DayOfWeek dayOfWeek = moodDay.date.getDayOfWeek();
                                                  // The date, image and text are filled on both
                                                  // branches above, whether or not the share options
                                                  // were set up.
                                                  dayOfWeekText.setText(PermissionHelper.dayName(dayOfWeek));

                                                  // Glide is bound to imageView, so the request
                                                  // follows that view's lifecycle; the path and the
                                                  // label both come from the mood's image.
                                                  ViewUtils.loadInto(
                                                      Glide.with(imageView).load(moodDay.image.path),
                                                      imageView);
                                                  moodLabelText.setText(moodDay.image.label);
                                                  contentText.setText(moodDay.text);
                                                  // Returning here skips both throws below, which are
                                                  // reached only when a lookup has failed.
                                                  return;
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                          // Reports a missing share-layout view using shareView's resources and
                          // the last shareId tried.
                          throw new NullPointerException("Missing required view with ID: "
                              .concat(shareView.getResources().getResourceName(shareId)));
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached when any lookup in the root layout fails; getResourceName turns the stored id into
    // its resource name for the message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
