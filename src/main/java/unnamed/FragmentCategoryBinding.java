package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_category (CategoryFragment looks the views up itself): header, back, order,
 * edit and create controls, and the list of the category's diaries.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageView btnCategoryBack;
  @NonNull
  public final ImageView btnCategoryCreate;
  @NonNull
  public final RecyclerView listCategory;
  @NonNull
  public final TextView textCategoryEdit;
  @NonNull
  public final TextView textCategoryName;
  @NonNull
  public final TextView textCategoryOrder;
  @NonNull
  public final View viewCategoryEditArea;
  @NonNull
  public final View viewCategoryHeader;
  @NonNull
  public final View viewCategoryOrderArea;

  public FragmentCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCategoryBack,
      @NonNull ImageView btnCategoryCreate, @NonNull RecyclerView listCategory,
      @NonNull TextView textCategoryEdit, @NonNull TextView textCategoryName,
      @NonNull TextView textCategoryOrder, @NonNull View viewCategoryEditArea,
      @NonNull View viewCategoryHeader, @NonNull View viewCategoryOrderArea) {
    this.rootView = rootView;
    this.btnCategoryBack = btnCategoryBack;
    this.btnCategoryCreate = btnCategoryCreate;
    this.listCategory = listCategory;
    this.textCategoryEdit = textCategoryEdit;
    this.textCategoryName = textCategoryName;
    this.textCategoryOrder = textCategoryOrder;
    this.viewCategoryEditArea = viewCategoryEditArea;
    this.viewCategoryHeader = viewCategoryHeader;
    this.viewCategoryOrderArea = viewCategoryOrderArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
