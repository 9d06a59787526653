/*
 * Bottom sheet dialog that shows one mood entry as a shareable card. Android calls onCreateDialog
 * to build the styled BottomSheetDialog and onCreateView to inflate fragment_share_mood. It then
 * calls onViewCreated, which looks up every required child view, configures the sheet and fills
 * the card from the MoodEntity argument. That method also gives the injected renderer a share
 * panel plus a SaveImageTask that can snapshot the card. renderer must be injected before
 * onViewCreated runs, because its layout id and setUpSharing are used there.
 */
package unnamed;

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

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.base.di.BaseInjectableBottomSheetDialogFragment;
import com.dornenex.toxx.app.list.databinding.FragmentShareMoodBinding;

import java.time.DayOfWeek;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import kotlin.jvm.internal.Intrinsics;
public final class ShareMoodFragment extends BaseInjectableBottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Supplies the share panel's layout and wires its controls; if it is still null, onViewCreated
     * throws.
     */
    @Inject
    public ShareImageRenderer renderer;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final Context context = view.getContext();
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.btnCancel;
        // Each lookup sits inside the success branch of the previous one and sets missingId first,
        // so the exception at the end names the first view not found. For example, if imageFrame
        // is absent, missingId is R.id.imageFrame when control falls out of the nesting.
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel != null) {
            missingId = R.id.editContent;
            TextView editContent = (TextView) ViewBindings.findChildViewById(view, R.id.editContent);
            if (editContent != null) {
                missingId = R.id.image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                if (image != null) {
                    missingId = R.id.imageFrame;
                    // imageFrame, viewDateDivider and viewSharePanel are only required to exist;
                    // they are not passed to the binding.
                    ImageView imageFrame = (ImageView) ViewBindings.findChildViewById(view, R.id.imageFrame);
                    if (imageFrame != null) {
                        missingId = R.id.layoutPreview;
                        ConstraintLayout layoutPreview = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                R.id.layoutPreview);
                        if (layoutPreview != null) {
                            missingId = R.id.layoutShare;
                            FrameLayout layoutShare = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutShare);
                            if (layoutShare != null) {
                                missingId = R.id.textDate;
                                TextView textDate = (TextView) ViewBindings.findChildViewById(view, R.id.textDate);
                                if (textDate != null) {
                                    missingId = R.id.textMood;
                                    TextView textMood = (TextView) ViewBindings.findChildViewById(view, R.id.textMood);
                                    if (textMood != null) {
                                        missingId = R.id.textWeekday;
                                        TextView textWeekday = (TextView) ViewBindings.findChildViewById(view, R.id.textWeekday);
                                        if (textWeekday != null) {
                                            missingId = R.id.viewDateDivider;
                                            View viewDateDivider = ViewBindings.findChildViewById(view, R.id.viewDateDivider);
                                            if (viewDateDivider != null) {
                                                missingId = R.id.viewSharePanel;
                                                View viewSharePanel = ViewBindings.findChildViewById(view, R.id.viewSharePanel);
                                                if (viewSharePanel != null) {
                                                    // The root view is cast to RelativeLayout, so the
                                                    // layout's root must be one; SaveImageTask later
                                                    // draws from this binding.
                                                    FragmentShareMoodBinding binding = new FragmentShareMoodBinding((RelativeLayout) view,
                                                            btnCancel, editContent, image, layoutPreview,
                                                            layoutShare, textDate, textMood, textWeekday);
                                                    // Sets the dialog window's background to
                                                    // transparent; this is skipped when there is no
                                                    // dialog or window.
                                                    if (getDialog() != null) {
                                                        Window window = getDialog().getWindow();
                                                        if (window != null) {
                                                            window.setBackgroundDrawableResource(android.R.color.transparent);
                                                        }
                                                    }
                                                    final Dialog dialog = getDialog();
                                                    // onCreateDialog returns a BottomSheetDialog, so
                                                    // this cast normally succeeds. The sheet is then
                                                    // made non-draggable and given behavior state 3.
                                                    BottomSheetDialog bottomSheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
                                                    if (bottomSheetDialog != null) {
                                                        BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
                                                        if (behavior != null) {
                                                            behavior.setDraggable(false);
                                                            behavior.setState(3);
                                                        }
                                                    }
                                                    // requireArguments throws when the fragment has no
                                                    // arguments, and checkNotNull throws when the "mood"
                                                    // key is absent, so callers must always pass a
                                                    // serialized MoodEntity under that key.
                                                    MoodEntity mood = (MoodEntity) requireArguments().getSerializable("mood");
                                                    Intrinsics.checkNotNull(mood);
                                                    btnCancel.setOnClickListener(new ClickHandler2(this));
                                                    // The panel is inflated with a null parent and then
                                                    // added with explicit params. -1 and -2 are
                                                    // ViewGroup.LayoutParams MATCH_PARENT and
                                                    // WRAP_CONTENT, giving full width and content
                                                    // height.
                                                    View shareView = getLayoutInflater().inflate(this.renderer.getLayoutId(), (ViewGroup) null);
                                                    layoutShare.addView(shareView, new ViewGroup.LayoutParams(-1, -2));
                                                    ShareImageRenderer shareRenderer = this.renderer;
                                                    FragmentActivity activity = requireActivity();
                                                    // SaveImageTask is not run here; it is handed over
                                                    // as a Function0 whose result is the snapshot File
                                                    // or null.
                                                    shareRenderer.setUpSharing(activity, shareView, new SaveImageTask(binding, context));
                                                    // The day of month is shown as a plain number
                                                    // without padding; for example, day 5 shows as 5.
                                                    textDate.setText(String.valueOf(mood.getDate().getDayOfMonth()));
                                                    DayOfWeek dayOfWeek = mood.getDate().getDayOfWeek();
                                                    Intrinsics.checkNotNullExpressionValue(dayOfWeek, "entity.date.dayOfWeek");
                                                    textWeekday.setText(WeekdayFormatter.format(dayOfWeek));
                                                    // Glide loads the mood image URL into the image view
                                                    // with a cross-fade; no listener is attached, so
                                                    // failures follow Glide's defaults.
                                                    Glide.with(image).load(mood.getImage().getImageUrl()).transition(DrawableTransitionOptions.withCrossFade()).into(image);
                                                    textMood.setText(mood.getImage().getText());
                                                    editContent.setText(mood.getContent());
                                                    // This is the only normal return, so every view
                                                    // lookup above must succeed for the card to be
                                                    // shown.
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
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The custom style is applied when the dialog is created, and onViewCreated relies on this
        // being a BottomSheetDialog to reach its behavior.
        return new BottomSheetDialog(requireContext(), R.style.Widget_AppTheme_MaterialAlertDialog_ShareMood);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_share_mood, container, false);
    }
}
