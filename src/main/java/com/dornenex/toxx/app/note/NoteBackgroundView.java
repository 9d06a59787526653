/*
 * Builds a panel for picking a note background. It inflates its own layout, binds a close button
 * and two lists, and sends the close click to the note view model. Two callbacks, one for a chosen
 * background and one for a changed category, are stored for outside code to set and read. The
 * adapters and the selected category are public fields that outside code fills in.
 */
package com.dornenex.toxx.app.note;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;
import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.app.note.databinding.ViewNoteBackgroundBinding;

import kotlin.jvm.functions.Function1;

import unnamed.NoteBackgroundAdapter;
import unnamed.SelectableItemAdapter;
import unnamed.NoteViewModel;
import unnamed.NoteBackground;
import com.dornenex.toxx.data.data.NoteBackgroundCategoryData;

public final class NoteBackgroundView extends ConstraintLayout {
  public final ViewNoteBackgroundBinding binding;
  
  public SelectableItemAdapter categoryListener;
  
  public NoteBackgroundAdapter backgroundListener;
  
  /**
   * The constructor leaves this null; it holds whatever category outside code last stored.
   */
  public NoteBackgroundCategoryData selectedCategory;
  
  public Function1 onChangeBackground;
  
  public Function1 onChangeCategory;
  
  public static final int DEFAULT_POSITION = 0;
  
  /**
   * Returns the stored callback, which is null until setOnChangeBackground has been called once.
   */
  public final Function1<NoteBackground, Unit> getOnChangeBackground() {
    Function1<NoteBackground, Unit> function1 = this.onChangeBackground;
    if (function1 != null)
      return function1; 
    return null;
  }
  
  public final void setOnChangeBackground(Function1<? super NoteBackground, Unit> onChangeBackground) {
    // A null argument is rejected with an exception, so a set callback can be replaced but never
    // cleared.
    Intrinsics.checkNotNull(onChangeBackground, "<set-?>");
    this.onChangeBackground = onChangeBackground;
  }
  
  public final Function1<NoteBackgroundCategoryData, Unit> getOnChangeCategory() {
    Function1<NoteBackgroundCategoryData, Unit> function1 = this.onChangeCategory;
    if (function1 != null)
      return function1; 
    return null;
  }
  
  public final void setOnChangeCategory(Function1<? super NoteBackgroundCategoryData, Unit> onChangeCategory) {
    Intrinsics.checkNotNull(onChangeCategory, "<set-?>");
    this.onChangeCategory = onChangeCategory;
  }
  
  /**
   * Takes a NoteActivity rather than a plain context because the close handler calls getViewModel
   * on it. The layout is inflated straight under this view, so the lookups below search its own
   * children.
   */
  public NoteBackgroundView(NoteActivity context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNull(context, "context");
    LayoutInflater.from(context).inflate(R.layout.view_note_background, this);
    // Each lookup first stores its id in i. If list_category is absent, for example, i is
    // R.id.list_category when the exception is built, and the message names that resource.
    int i = R.id.button_close;
    MaterialCardView materialCardView = (MaterialCardView)ViewBindings.findChildViewById(this, R.id.button_close);
    if (materialCardView != null) {
      i = R.id.list_category;
      RecyclerView recyclerView1 = (RecyclerView)ViewBindings.findChildViewById(this, R.id.list_category);
      if (recyclerView1 != null) {
        i = R.id.list_view;
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(this, R.id.list_view);
        if (recyclerView != null) {
          // The binding is built only after all three views are found, which is why the final
          // field is assigned on this path alone.
          ViewNoteBackgroundBinding viewNoteBackgroundBinding = new ViewNoteBackgroundBinding(this, materialCardView, recyclerView1, recyclerView);
          this.binding = viewNoteBackgroundBinding;
          // The close click puts the view model back to Idle, which closes the panel (as a back
          // press does). The category and background listener fields are not assigned here.
          materialCardView.setOnClickListener(v -> context.getViewModel().postEvent(NoteViewModel.NoteEvent.Idle.INSTANCE));
          return;
        } 
      } 
    }
    // i holds the id of the first view that could not be found
    String str = getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
}
