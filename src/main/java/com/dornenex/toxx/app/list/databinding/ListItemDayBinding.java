/*
 * Inflates a day list item and binds its LinearLayout root, a RecyclerView and two TextViews. The
 * inflate method looks up each child by numeric id in a fixed order inside a labeled block. The
 * first missing view breaks out of the block, and the id still held in the variable names that
 * view in the thrown exception.
 */
package com.dornenex.toxx.app.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemDayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  public ListItemDayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerListDay, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.recyclerView = recyclerListDay;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Inflating with attachToRoot false returns the item's own root, not parent, so the result can
    // be cast to LinearLayout below.
    View rootView = inflater.inflate(2131493320, parent, false);
    int id;
    // Each lookup stores its id in the id variable first, so after a break, id holds exactly the
    // id that was not found.
    missingId: {
      id = 2131297842;
      RecyclerView recyclerListDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerListDay == null) {
        break missingId;
      }

      id = 2131298199;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131298200;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The RecyclerView argument becomes the field
      // recyclerView.
      return new ListItemDayBinding((LinearLayout) rootView, recyclerListDay, textView1, textView2);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // the second lookup fails, id holds 2131298199 and that id's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
