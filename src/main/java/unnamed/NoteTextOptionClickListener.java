/*
 * Handles clicks for the note text editor's option buttons, choosing what to do by the action code
 * fixed at construction. Code 0 replaces the editor's options area with a font list, code 1
 * replaces it with a colour and formatting panel, and any other code submits the text. Both panel
 * actions first hide the keyboard inset, select the clicked button, deselect its partner and empty
 * the shared FrameLayout, so only one panel is ever shown. Each panel observes a view-model
 * LiveData with the fragment's activity as owner, and it removes those observers or hands that
 * cleanup to an attach-state listener depending on whether the panel is attached.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.note.NoteTransparencyView;

import java.util.Objects;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

public final class NoteTextOptionClickListener implements View.OnClickListener {
    /**
     * Read on every click and never changed, so each instance always runs the same branch.
     */
    public final int action;
    public final NoteTextView fragment;
    public final Context context;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
        NoteTextView this$0 = this.fragment;
        Context context = this.context;
        // These checks throw before any view work if the fragment or context is null.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        // Type mask 8 is the IME bit in WindowInsetsCompat's inset types, so this hides the soft
        // keyboard. When no controller is available the step is skipped.
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
        if (controller != null) {
            controller.hide(8);
        }
        // Selecting this view and clearing btnColor makes the two buttons behave as a mutually
        // exclusive pair.
        view.setSelected(true);
        this$0.binding.btnColor.setSelected(false);
        FrameLayout frameLayout = this$0.binding.layout;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layout");
        // Emptying the container first is what makes the new panel replace, rather than stack on,
        // the previous one.
        ViewUtils2.clearChildren(frameLayout);
        LayoutInflater from = LayoutInflater.from(context);
        FrameLayout frameLayout2 = this$0.binding.layout;
        // Inflating with attachToRoot false returns the panel root itself, with layout params from
        // the container. It is then added explicitly.
        View inflate = from.inflate(R.layout.view_note_text_font, (ViewGroup) frameLayout2, false);
        frameLayout2.addView(inflate);
        Objects.requireNonNull(inflate, "rootView");
        // The font layout's root is the list itself. A null inflate result throws a
        // NullPointerException with the message rootView.
        RecyclerView root = (RecyclerView) inflate;
        // jobRef is shared with FontSelectionListener. Whatever Job it holds when the panel is
        // torn down gets U(null).
        Ref.ObjectRef jobRef = new Ref.ObjectRef<>();
        // The same empty jobRef goes to ProClickAction and is later read here or by
        // FontAttachListener, so whichever Job it holds at cleanup time is the one cancelled.
        StickerAdapter adapter = new StickerAdapter(new ProClickAction(jobRef, this$0, context));
        root.setAdapter(adapter);
        Object tag = ((EditText) this$0.binding.edit).getTag(R.id.tag_note_text_font);
        // A missing tag, or one that is not a NoteTextFontEntity, counts as no font. For example,
        // a tag with id 12 highlights item 12, while no tag gives setCurrentId(0).
        NoteTextFontEntity fontTag = tag instanceof NoteTextFontEntity ? (NoteTextFontEntity) tag : null;
        adapter.setCurrentId(fontTag == null ? 0L : fontTag.id);
        // Font updates reach the adapter through DispatchConsumer, tied to the activity's
        // lifecycle.
        this$0.getViewModel().getFontsLazy().observe(this$0.getActivity(), new DispatchConsumer(adapter));
        // not attached: stop observing right away
        if (!root.isAttachedToWindow()) {
            // removeObservers with an owner drops every observer that owner has on this LiveData,
            // not only the one added just above.
            this$0.getViewModel().getFontsLazy().removeObservers(this$0.getActivity());
            Job job = (Job) jobRef.element;
            if (job != null) {
                // Cancelling with a null cause uses the coroutine library's default cancellation
                // exception. An empty ref means there is nothing to cancel.
                job.cancel(null);
            }
        } else {
            // When attached, cleanup is deferred by passing the root, the fragment and the same
            // jobRef to FontAttachListener.
            root.addOnAttachStateChangeListener(new FontAttachListener(root, this$0, jobRef));
            return;
        }
        return;
            }
            case 1: {
        NoteTextView this$0 = this.fragment;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
        if (controller != null) {
            controller.hide(8);
        }
        view.setSelected(true);
        // Mirrors the font branch: this button is selected and btnFont cleared.
        this$0.binding.btnFont.setSelected(false);
        FrameLayout frameLayout = this$0.binding.layout;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layout");
        ViewUtils2.clearChildren(frameLayout);
        LayoutInflater inflate = LayoutInflater.from(context);
        FrameLayout frameLayout2 = this$0.binding.layout;
        View inflate2 = inflate.inflate(R.layout.view_note_text_color, (ViewGroup) frameLayout2, false);
        frameLayout2.addView(inflate2);
        // Holds the id of the first missing child, used only to build the exception message.
        int i;
        // The seventeen children are looked up in a fixed order. The first null one jumps out to
        // record its id and reach the throw at the end, so listeners are wired only when every
        // child exists.
        View id = ViewBindings.findChildViewById(inflate2, R.id.btnAlignCenter);
        if (id != null) {
            ImageView imageView = (ImageView) id;
            View id2 = ViewBindings.findChildViewById(inflate2, R.id.btnAlignLeft);
            if (id2 != null) {
                ImageView imageView2 = (ImageView) id2;
                View id3 = ViewBindings.findChildViewById(inflate2, R.id.btnAlignRight);
                if (id3 != null) {
                    ImageView imageView3 = (ImageView) id3;
                    View id4 = ViewBindings.findChildViewById(inflate2, R.id.btnBold);
                    if (id4 != null) {
                        TextView textView = (TextView) id4;
                        View id5 = ViewBindings.findChildViewById(inflate2, R.id.btnDecreaseLetterSpace);
                        if (id5 != null) {
                            ImageView imageView4 = (ImageView) id5;
                            View id6 = ViewBindings.findChildViewById(inflate2, R.id.btnDecreaseLineSpace);
                            if (id6 != null) {
                                ImageView imageView5 = (ImageView) id6;
                                View id7 = ViewBindings.findChildViewById(inflate2, R.id.btnIncreaseLetterSpace);
                                if (id7 != null) {
                                    ImageView imageView6 = (ImageView) id7;
                                    View id8 = ViewBindings.findChildViewById(inflate2, R.id.btnIncreaseLineSpace);
                                    if (id8 != null) {
                                        ImageView imageView7 = (ImageView) id8;
                                        View id9 = ViewBindings.findChildViewById(inflate2, R.id.btnNoBold);
                                        if (id9 != null) {
                                            TextView textView2 = (TextView) id9;
                                            View id10 = ViewBindings.findChildViewById(inflate2, R.id.listColor);
                                            if (id10 != null) {
                                                RecyclerView recyclerView = (RecyclerView) id10;
                                                View id11 = ViewBindings.findChildViewById(inflate2, R.id.textLetterSpace);
                                                if (id11 != null) {
                                                    TextView textView3 = (TextView) id11;
                                                    View id12 = ViewBindings.findChildViewById(inflate2, R.id.textLineSpace);
                                                    if (id12 != null) {
                                                        TextView textView4 = (TextView) id12;
                                                        View id13 = ViewBindings.findChildViewById(inflate2, R.id.viewAlignmentBackground);
                                                        if (id13 != null) {
                                                            View id14 = ViewBindings.findChildViewById(inflate2, R.id.viewBoldBackground);
                                                            if (id14 != null) {
                                                                View id15 = ViewBindings.findChildViewById(inflate2, R.id.viewLetterSpaceBackground);
                                                                if (id15 != null) {
                                                                    View id16 = ViewBindings.findChildViewById(inflate2, R.id.viewLineSpaceBackground);
                                                                    if (id16 != null) {
                                                                        View id17 = ViewBindings.findChildViewById(inflate2, R.id.viewTransparency);
                                                                        if (id17 != null) {
                                                                            // Bundles the ScrollView root and all seventeen
                                                                            // children, so the listeners below share one handle
                                                                            // to the panel.
                                                                            NoteBinding noteColorBinding = new NoteBinding((ScrollView) inflate2, imageView, imageView2, imageView3, textView, imageView4, imageView5, imageView6, imageView7, textView2, recyclerView, textView3, textView4, id13, id14, id15, id16, (NoteTransparencyView) id17);
                                                                            NoteTextColorAdapter adapter2 = new NoteTextColorAdapter(new ColorSelectionCallback(this$0, noteColorBinding));
                                                                            recyclerView.setAdapter(adapter2);
                                                                            // The colour adapter is fed from the view model's
                                                                            // getProPlansLazy LiveData, again with the activity
                                                                            // as owner.
                                                                            this$0.getViewModel().getProPlansLazy().observe(this$0.getActivity(), new DispatchConsumer(adapter2));
                                                                            adapter2.setSelectedId(this$0.textColor);
                                                                            // The current colour is both highlighted and
                                                                            // scrolled to. A negative index, meaning the colour
                                                                            // is not in the list, skips the scroll. For example,
                                                                            // index 4 calls postPosition(recyclerView, 4).
                                                                            int p = adapter2.indexOfId(this$0.textColor);
                                                                            if (p >= 0 && p <= adapter2.getItemCount()) {
                                                                                RecyclerViewUtilsKt.postPosition(recyclerView, p);
                                                                            }
                                                                            ((NoteTransparencyView) id17).setOnSliderChanged(new TextTransparencyListener(this$0));
                                                                            ((NoteTransparencyView) id17).setSliderValue(this$0.textAlpha);
                                                                            ImageView imageView8 = (ImageView) ((NoteTransparencyView) id17).findViewById(R.id.btnCollapse);
                                                                            Intrinsics.checkNotNullExpressionValue(imageView8, "");
                                                                            // Visibility 4 is INVISIBLE, so the collapse button
                                                                            // keeps its space but cannot be seen. It is also
                                                                            // disabled, so it cannot react to taps.
                                                                            imageView8.setVisibility(4);
                                                                            imageView8.setEnabled(false);
                                                                            View q = noteColorBinding.getRoot();
                                                                            Intrinsics.checkNotNullExpressionValue(q, "colorBinding.root");
                                                                            // Same attach rule as the font panel, but only the
                                                                            // colour LiveData observers are involved, with no
                                                                            // Job to cancel.
                                                                            if (!q.isAttachedToWindow()) {
                                                                                this$0.getViewModel().getProPlansLazy().removeObservers(this$0.getActivity());
                                                                            } else {
                                                                                q.addOnAttachStateChangeListener(new ColorViewAttachListener(q, this$0));
                                                                            }
                                                                            // Alignment buttons map to TextFormatClickListener
                                                                            // codes 0 for left, 1 for centre and 2 for right.
                                                                            imageView2.setOnClickListener(new TextFormatClickListener(noteColorBinding, this$0, 0));
                                                                            imageView.setOnClickListener(new TextFormatClickListener(noteColorBinding, this$0, 1));
                                                                            imageView3.setOnClickListener(new TextFormatClickListener(noteColorBinding, this$0, 2));
                                                                            // horizontal gravity bits only
                                                                            int i3 = ((EditText) this$0.binding.edit).getGravity() & 7;
                                                                            // Gravity constants are 3 for left, 1 for centre
                                                                            // horizontal and 5 for right. For example, LEFT|TOP
                                                                            // is 3|48 = 51, and 51 & 7 = 3, so only the left
                                                                            // button is selected. Any other masked value selects
                                                                            // none.
                                                                            imageView2.setSelected(i3 == 3);
                                                                            imageView.setSelected(i3 == 1);
                                                                            imageView3.setSelected(i3 == 5);
                                                                            // btnNoBold gets code 0 and btnBold gets code 1.
                                                                            // Their selection comes from isBold, so exactly one
                                                                            // of the two starts selected.
                                                                            textView2.setOnClickListener(new ColorOptionClickListener(noteColorBinding, this$0, context, 0));
                                                                            textView.setOnClickListener(new ColorOptionClickListener(noteColorBinding, this$0, context, 1));
                                                                            textView.setSelected(this$0.isBold);
                                                                            textView2.setSelected(!this$0.isBold);
                                                                            // Letter-spacing decrease and increase use codes 3
                                                                            // and 4, with the fragment passed first. The label
                                                                            // is then filled from the current value before any
                                                                            // click.
                                                                            imageView4.setOnClickListener(new TextFormatClickListener(this$0, noteColorBinding, 3));
                                                                            imageView6.setOnClickListener(new TextFormatClickListener(this$0, noteColorBinding, 4));
                                                                            NoteTextView.updateLetterSpacingLabel(noteColorBinding, this$0);
                                                                            // Density is read once when the panel is built and
                                                                            // given to both line-spacing listeners, codes 0 for
                                                                            // decrease and 1 for increase.
                                                                            float density = this$0.getResources().getDisplayMetrics().density;
                                                                            imageView5.setOnClickListener(new LineSpacingClickListener(this$0, density, noteColorBinding, 0));
                                                                            imageView7.setOnClickListener(new LineSpacingClickListener(this$0, density, noteColorBinding, 1));
                                                                            NoteTextView.updateLineSpacingLabel(noteColorBinding, this$0);
                                                                            // Returning here is the only way past the
                                                                            // NullPointerException below.
                                                                            return;
                                                                        }
                                                                        i = R.id.viewTransparency;
                                                                    } else {
                                                                        i = R.id.viewLineSpaceBackground;
                                                                    }
                                                                } else {
                                                                    i = R.id.viewLetterSpaceBackground;
                                                                }
                                                            } else {
                                                                i = R.id.viewBoldBackground;
                                                            }
                                                        } else {
                                                            i = R.id.viewAlignmentBackground;
                                                        }
                                                    } else {
                                                        i = R.id.textLineSpace;
                                                    }
                                                } else {
                                                    i = R.id.textLetterSpace;
                                                }
                                            } else {
                                                i = R.id.listColor;
                                            }
                                        } else {
                                            i = R.id.btnNoBold;
                                        }
                                    } else {
                                        i = R.id.btnIncreaseLineSpace;
                                    }
                                } else {
                                    i = R.id.btnIncreaseLetterSpace;
                                }
                            } else {
                                i = R.id.btnDecreaseLineSpace;
                            }
                        } else {
                            i = R.id.btnDecreaseLetterSpace;
                        }
                    } else {
                        i = R.id.btnBold;
                    }
                } else {
                    i = R.id.btnAlignRight;
                }
            } else {
                i = R.id.btnAlignLeft;
            }
        } else {
            i = R.id.btnAlignCenter;
        }
        // For example, if btnBold were absent, i would be R.id.btnBold and the message would name
        // that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i)));
            }
            default: {
        NoteTextView this$0 = this.fragment;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        // Text that is empty or only whitespace shows the input hint as a short toast (duration 0)
        // and submits nothing.
        if (StringsKt.isBlank(((EditText) this$0.binding.edit).getText().toString())) {
            Toast.makeText(context, R.string.note_text_input_hint, 0).show();
        } else {
            // Otherwise the text built by the fragment is handed to its submit callback.
            this$0.getOnSubmitText().invoke(this$0.buildText());
        }
    }
        }
    }

    public NoteTextOptionClickListener(NoteTextView fragment, Context context, int action) {
        this.action = action;
        this.fragment = fragment;
        this.context = context;
    }
}
