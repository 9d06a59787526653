/*
 * Builds a panel for choosing a note brush, with the same shape as the background panel. It
 * inflates its layout, finds a close button and two lists, and routes the close click to the view
 * model. Callbacks for using a brush and for a category change are stored through checked setters.
 * The color and brush adapters and the selected category are public fields assigned from outside.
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
import com.dornenex.toxx.app.note.databinding.ViewNoteBrushBinding;

import kotlin.jvm.functions.Function1;

import unnamed.NoteBrushAdapter;
import unnamed.SelectableListAdapter;
import unnamed.NoteViewModel;
import unnamed.NoteBrushEntity;
import com.dornenex.toxx.data.data.NoteBrushCategoryData;

public final class NoteBrushView extends ConstraintLayout {
  public final ViewNoteBrushBinding binding;
  
  public SelectableListAdapter colorListener;
  
  public NoteBrushAdapter brushListener;
  
  /**
   * Null after construction; outside code is expected to store the active brush category here.
   */
  public NoteBrushCategoryData selectedCategory;
  
  public Function1 onUseBrush;
  
  public Function1 onChangeCategory;
  
  public static final int DEFAULT_POSITION = 0;
  
  /**
   * Gives back whatever callback was stored, or null if setOnUseBrush has never run.
   */
  public final Function1<NoteBrushEntity, Unit> getOnUseBrush() {
    Function1<NoteBrushEntity, Unit> function1 = this.onUseBrush;
    if (function1 != null)
      return function1; 
    return null;
  }
  
  public final void setOnUseBrush(Function1<? super NoteBrushEntity, Unit> onUseBrush) {
    // A null brush callback fails here with an exception, so the field cannot be reset to null
    // through this setter.
    Intrinsics.checkNotNull(onUseBrush, "<set-?>");
    this.onUseBrush = onUseBrush;
  }
  
  public final Function1<NoteBrushCategoryData, Unit> getOnChangeCategory() {
    Function1<NoteBrushCategoryData, Unit> function1 = this.onChangeCategory;
    if (function1 != null)
      return function1; 
    return null;
  }
  
  public final void setOnChangeCategory(Function1<? super NoteBrushCategoryData, Unit> onChangeCategory) {
    Intrinsics.checkNotNull(onChangeCategory, "<set-?>");
    this.onChangeCategory = onChangeCategory;
  }
  
  /**
   * The concrete activity type is needed so the close click can reach the view model without a
   * cast.
   */
  public NoteBrushView(NoteActivity context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNull(context, "context");
    LayoutInflater.from(context).inflate(R.layout.view_note_brush, this);
    // Lookups run in a fixed order (close button, category list, item list), and i is updated
    // before each one. The first missing view stops the chain, and only that view's id reaches the
    // error message.
    int i = R.id.button_close;
    MaterialCardView materialCardView = (MaterialCardView)ViewBindings.findChildViewById(this, R.id.button_close);
    if (materialCardView != null) {
      i = R.id.list_category;
      RecyclerView recyclerView1 = (RecyclerView)ViewBindings.findChildViewById(this, R.id.list_category);
      if (recyclerView1 != null) {
        i = R.id.list_view;
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(this, R.id.list_view);
        if (recyclerView != null) {
          ViewNoteBrushBinding viewNoteBrushBinding = new ViewNoteBrushBinding(this, materialCardView, recyclerView1, recyclerView);
          this.binding = viewNoteBrushBinding;
          // The close click puts the view model back to Idle, which closes the panel (as a back
          // press does). The color and brush listener fields are not assigned here.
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
