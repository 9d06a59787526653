/*
 * Builds a selection list for the app widget named by the appWidgetId extra, up to a limit each
 * subclass sets through getSelectLimit. onCreate binds the views and fails with a
 * NullPointerException naming the first missing one. It then reads the widget ID and sets a
 * cancelled result carrying it before anything else. After that it numbers the list items,
 * attaches the adapter and selection listener, starts loading in the lifecycle coroutine scope and
 * wires the click listeners. Each of these helpers receives a mode flag derived from the limit.
 */
package com.dornenex.toxx.app.list.widgets;

import com.mikepenz.fastadapter.IItem;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.fastadapter.FastAdapter;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.base.di.BaseInjectableActivity;
import com.dornenex.toxx.app.list.databinding.ActivitySelectDiaryBinding;

import java.util.Iterator;
import java.util.LinkedHashSet;

import unnamed.DiaryLoader;
import unnamed.DiarySelectionListener;
import unnamed.ItemList;
import unnamed.LoadDiariesBlock;
import unnamed.ShareHost;
import unnamed.ViewUtils;
import unnamed.WidgetClickListener;
import unnamed.WidgetUpdater2;

public abstract class SelectDiaryActivity extends BaseInjectableActivity {

  public static final int DEFAULT_INDEX = 0;

  public ShareHost diaryAdapter;

  public DiaryLoader diaryRepository;

  public WidgetUpdater2 adapterProvider;

  /**
   * Insertion-ordered and duplicate-free, so adding an item that is already present leaves the set
   * unchanged.
   */
  public final LinkedHashSet selected = new LinkedHashSet();

  public ActivitySelectDiaryBinding binding;

  public SelectDiaryActivity() {
  }

  /**
   * Maximum number of selections; a value of 1 sets the mode flag passed to the helpers to 0, and
   * any other value sets it to 1.
   */
  public abstract int getSelectLimit();

  @Override
  public final void onCreate(Bundle bundle) {
    int selectLimit;
    int i2;

    super.onCreate(bundle);
    View inflate = getLayoutInflater().inflate(R.layout.activity_select_diary, null, false);
    // i3 tracks the ID being looked up, so the final throw names the first missing view.
    int i3 = R.id.back_btn;
    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.back_btn);
    if (textView != null) {
      i3 = R.id.back_icon;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.back_icon);
      if (imageView != null) {
        i3 = R.id.btn_search;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_search);
        if (imageView2 != null) {
          i3 = com.dornenex.toxx.R.id.diary_list;
          RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate,
              com.dornenex.toxx.R.id.diary_list);
          if (recyclerView != null) {
            i3 = com.dornenex.toxx.R.id.empty_text;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate,
                com.dornenex.toxx.R.id.empty_text);
            if (textView2 != null) {
              i3 = com.dornenex.toxx.R.id.footer_btn;
              TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate,
                  com.dornenex.toxx.R.id.footer_btn);
              if (textView3 != null) {
                i3 = com.dornenex.toxx.R.id.mark_count;
                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate,
                    com.dornenex.toxx.R.id.mark_count);
                if (textView4 != null) {
                  i3 = com.dornenex.toxx.R.id.title;
                  // The title must exist but is only checked for presence and is not stored in the
                  // binding.
                  if (ViewBindings.findChildViewById(inflate, com.dornenex.toxx.R.id.title)
                      != null) {
                    this.binding = new ActivitySelectDiaryBinding((FrameLayout) inflate, textView,
                        imageView, imageView2, recyclerView, textView2, textView3, textView4);
                    setContentView((FrameLayout) inflate);

                    Intent intent = getIntent();
                    // With no intent or no extra, the widget ID falls back to 0.
                    int intExtra = intent != null ? intent.getIntExtra("appWidgetId", 0) : 0;

                    selectLimit = getSelectLimit();
                    Intent intent2 = new Intent();
                    intent2.putExtra("appWidgetId", intExtra);
                    // Result code 0 is RESULT_CANCELED; setting it first, with the widget ID
                    // attached, means leaving without a later setResult reports a cancel for this
                    // widget.
                    setResult(0, intent2);
                    ItemList itemList = new ItemList();
                    final FastAdapter fastAdapter = new FastAdapter();
                    Iterator it = ViewUtils.iterate(fastAdapter.b, 0, itemList, fastAdapter);
                    int intValue = 0;

                    // Gives each item its position as order, counting from 0; a negative index
                    // means the int counter wrapped past Integer.MAX_VALUE, and throwIndexOverflow
                    // throws before a wrong order is stored.
                    while (it.hasNext()) {
                      Object next = it.next();
                      int i4 = intValue + 1;
                      if (intValue < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                      }
                      ((IItem) next).order = intValue;
                      intValue = i4;
                    }
                    fastAdapter.b();

                    // For example, a limit of 1 gives i2 = 0 and a limit of 3 gives i2 = 1.
                    if (selectLimit == 1) {
                      i2 = 0;
                    } else {
                      i2 = 1;
                    }

                    fastAdapter.j = new DiarySelectionListener(this, selectLimit, fastAdapter, i2,
                        intExtra);
                    ActivitySelectDiaryBinding activitySelectDiaryBinding = this.binding;
                    activitySelectDiaryBinding.e.setAdapter(fastAdapter);
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(
                        this);
                    LoadDiariesBlock loadDiariesBlock = new LoadDiariesBlock(this, itemList, i2,
                        null);
                    // The loading block runs in lifecycleScope, so it is cancelled when the
                    // activity is destroyed; the list fills after onCreate returns, not here.
                    BuildersKt.launch(lifecycleScope, null, loadDiariesBlock, 3);
                    ActivitySelectDiaryBinding activitySelectDiaryBinding2 = this.binding;
                    // The bracket_i format string receives the limit, for example 3.
                    activitySelectDiaryBinding2.g.setText(
                        getString(com.dornenex.toxx.R.string.bracket_i, selectLimit));
                    // One listener with mode 0 serves two views, while a third view gets its own
                    // listener with mode 1; both carry the widget ID and i2.
                    WidgetClickListener widgetClickListener = new WidgetClickListener(this,
                        intExtra, i2, 0);
                    ActivitySelectDiaryBinding activitySelectDiaryBinding3 = this.binding;
                    activitySelectDiaryBinding3.c.setOnClickListener(widgetClickListener);
                    ActivitySelectDiaryBinding activitySelectDiaryBinding4 = this.binding;
                    activitySelectDiaryBinding4.d.setOnClickListener(widgetClickListener);
                    ActivitySelectDiaryBinding activitySelectDiaryBinding5 = this.binding;
                    activitySelectDiaryBinding5.b.setOnClickListener(
                        new WidgetClickListener(this, intExtra, i2, 1));
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup failed; i3 still holds that view's ID.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
  }
}
