/*
 * Handles taps on the two option tabs of a note drawing view and fills its options area with the
 * matching panel. Variant 0 marks the size tab as selected, clears the options FrameLayout,
 * inflates the size layout into it, binds its views by ID and sets up a slider whose value follows
 * the drawing width. Any other variant does the same for the colour tab, filling a RecyclerView
 * with a ColorPickerAdapter that is fed by the view model's bonus LiveData. Both branches clear
 * the options layout first, so only one panel sits in it at a time. Both throw
 * NullPointerException naming the resource when a required child view is missing.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.imendon.cococam.library.draw.DrawView;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.note.databinding.ViewNoteDrawColorBinding;
import com.dornenex.toxx.app.note.databinding.ViewNoteDrawSizeBinding;

import java.util.Objects;
import java.util.WeakHashMap;
import androidx.core.view.OneShotPreDrawListener;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class DrawOptionTabClickListener implements View.OnClickListener {
    /**
     * 0 selects the size panel, and every other value selects the colour panel.
     */
    public final int variant;
    public final Context context;
    public final NoteDrawView fragment;

    public DrawOptionTabClickListener(NoteDrawView noteDrawView, Context context, int variant) {
        this.variant = variant;
        this.fragment = noteDrawView;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // This is set to 1 only in the colour branch, when the selected colour's index passes the
        // range test, and it then decides whether the list scrolls.
        int inRange = 0;
        switch (this.variant) {
            case 0:
                final NoteDrawView noteDrawView = this.fragment;
                Context context = this.context;
                Intrinsics.checkNotNullParameter(noteDrawView, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                ((TextView) noteDrawView.binding.btnSize).setSelected(true);
                ((TextView) noteDrawView.binding.btnColor).setSelected(false);
                FrameLayout frameLayout = (FrameLayout) noteDrawView.binding.layoutOptions;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutOptions");
                // Clears the old panel before inflating, so the new panel does not stack on one
                // left from an earlier tap.
                ViewUtils2.clearViews(frameLayout);
                LayoutInflater from = LayoutInflater.from(context);
                FrameLayout frameLayout2 = (FrameLayout) noteDrawView.binding.layoutOptions;
                Objects.requireNonNull(frameLayout2, "parent");
                from.inflate(R.layout.view_note_draw_size, frameLayout2);
                // missingId is moved forward before each lookup. When a lookup returns null, the
                // thrown message therefore names the first view not found, in the order thumb,
                // slider, title, docker.
                int missingId = R.id.imageThumb;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(frameLayout2, R.id.imageThumb);
                if (imageView != null) {
                    missingId = R.id.slider;
                    Slider slider = (Slider) ViewBindings.findChildViewById(frameLayout2, R.id.slider);
                    if (slider != null) {
                        missingId = R.id.textTitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(frameLayout2, R.id.textTitle);
                        if (textView != null) {
                            missingId = R.id.viewThumbDocker;
                            View thumbDocker = ViewBindings.findChildViewById(frameLayout2, R.id.viewThumbDocker);
                            if (thumbDocker != null) {
                                final ViewNoteDrawSizeBinding sizeBinding = new ViewNoteDrawSizeBinding(frameLayout2, imageView, slider, textView, thumbDocker);
                                slider.setHaloRadius(0);
                                slider.addOnChangeListener(new DrawSizeChangeListener(noteDrawView, context, sizeBinding));
                                // Runs ViewActionRunnable once, just before the slider is next
                                // drawn, and then the listener removes itself.
                                OneShotPreDrawListener.add(slider, new ViewActionRunnable(slider, sizeBinding, noteDrawView));
                                // Shows the brush width in density-independent units. The drawing
                                // width is divided by the screen density, and any density below 1
                                // is raised to 1. For example, a width of 30 at density 3.0 sets
                                // the slider to 10, while at density 0.75 it stays 30.
                                slider.setValue(((DrawView) noteDrawView.binding.drawView).getDrawWidth() / (noteDrawView.getResources().getDisplayMetrics().density < 1.0f ? 1.0f : noteDrawView.getResources().getDisplayMetrics().density));
                                return;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(frameLayout2.getResources().getResourceName(missingId)));
            default:
                final NoteDrawView noteDrawView2 = this.fragment;
                Context context2 = this.context;
                Intrinsics.checkNotNullParameter(noteDrawView2, "this$0");
                Intrinsics.checkNotNullParameter(context2, "$context");
                ((TextView) noteDrawView2.binding.btnColor).setSelected(true);
                ((TextView) noteDrawView2.binding.btnSize).setSelected(false);
                FrameLayout frameLayout3 = (FrameLayout) noteDrawView2.binding.layoutOptions;
                Intrinsics.checkNotNullExpressionValue(frameLayout3, "binding.layoutOptions");
                ViewUtils2.clearViews(frameLayout3);
                LayoutInflater from2 = LayoutInflater.from(context2);
                FrameLayout frameLayout4 = (FrameLayout) noteDrawView2.binding.layoutOptions;
                Objects.requireNonNull(frameLayout4, "parent");
                from2.inflate(R.layout.view_note_draw_color, frameLayout4);
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(frameLayout4, R.id.listColor);
                if (recyclerView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(frameLayout4.getResources().getResourceName(R.id.listColor)));
                }
                final ViewNoteDrawColorBinding colorBinding = new ViewNoteDrawColorBinding(frameLayout4, recyclerView);
                // Colour taps go to ColorClickHandler, which is given the drawing view and the new
                // colour binding.
                final ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(new ColorClickHandler(noteDrawView2, colorBinding));
                recyclerView.setAdapter(colorPickerAdapter);
                // The activity is the lifecycle owner of this observation, so DispatchConsumer
                // gets bonus updates only while that lifecycle allows them.
                noteDrawView2.getViewModel().getBonusLazy().observe(noteDrawView2.getActivity(), new DispatchConsumer(colorPickerAdapter));
                colorPickerAdapter.setSelectedColor(noteDrawView2.currentBrushColor.color);
                int indexOfColor = colorPickerAdapter.indexOfColor(noteDrawView2.currentBrushColor.color);
                // Scrolls only for an index from 0 up to getItemCount(). A negative index skips the scroll.
                if (indexOfColor >= 0 && indexOfColor <= colorPickerAdapter.getItemCount()) {
                    inRange = 1;
                }
                if (inRange != 0) {
                    RecyclerViewUtilsKt.postPosition(recyclerView, indexOfColor);
                }
                final View root = colorBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "colorBinding.root");
                // If the colour root is not yet attached, the getFonts call runs now. Otherwise a
                // ColorPanelDetachListener is registered on the colour list instead.
                if (!root.isAttachedToWindow()) {
                    // Removes every observer of the bonus LiveData that uses the activity as
                    // owner, not only the DispatchConsumer added above.
                    noteDrawView2.getViewModel().getBonusLazy().removeObservers(noteDrawView2.getActivity());
                    return;
                } else {
                    recyclerView.addOnAttachStateChangeListener(new ColorPanelDetachListener(recyclerView, noteDrawView2));
                    return;
                }
        }
    }
}
