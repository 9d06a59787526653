/*
 * Hosts the words screen: a ViewPager2 with two pages, a custom tab bar above it, and back and
 * edit tap areas. onViewCreated looks up each required child view by id and throws with the
 * resource name of the first one that is missing. Once all are found, it wires the click areas and
 * the pager adapter. It then links tabs and pager both ways: tab events go to a handler holding
 * the binding, and page changes select the matching tab.
 */
package com.dornenex.toxx.app.explorer.words;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.dornenex.toxx.R;

import unnamed.BaseScreen;
import unnamed.FragmentExplorerWordsBinding;
import unnamed.WindowInsetsHandler;
import unnamed.WordsClickListener;

public final class ExplorerWordsFragment extends BaseScreen {
    public static final int defaultTab = 0;

    public ExplorerWordsFragment() {
        super(R.layout.fragment_explorer_words);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // missingId always holds the id currently being looked up, so a failed lookup makes the
        // exception below name exactly that view.
        int missingId = R.id.btnBack;
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            missingId = R.id.btnEdit;
            ImageView btnEdit = (ImageView) ViewBindings.findChildViewById(view, R.id.btnEdit);
            if (btnEdit != null) {
                missingId = R.id.tabLayout;
                ExplorerWordsTabs tabs = (ExplorerWordsTabs) ViewBindings.findChildViewById(view, R.id.tabLayout);
                if (tabs != null) {
                    missingId = R.id.viewBackArea;
                    View backArea = ViewBindings.findChildViewById(view, R.id.viewBackArea);
                    if (backArea != null) {
                        missingId = R.id.viewEditArea;
                        View editArea = ViewBindings.findChildViewById(view, R.id.viewEditArea);
                        if (editArea != null) {
                            missingId = R.id.viewPager;
                            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                            if (pager != null) {
                                FragmentExplorerWordsBinding binding = new FragmentExplorerWordsBinding((ConstraintLayout) view, btnBack, btnEdit, tabs, backArea, editArea, pager);
                                // Both areas use the same listener class, told apart by the 0 or 1
                                // argument.
                                backArea.setOnClickListener(new WordsClickListener(this, 0));
                                editArea.setOnClickListener(new WordsClickListener(this, 1));
                                // Swiping is turned off, so pages change only through code, such
                                // as a tab selection.
                                pager.setUserInputEnabled(false);
                                FragmentManager fragmentManager = getChildFragmentManager();
                                // The pager's fragments follow the view's lifecycle.
                                Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
                                pager.setAdapter(new WordsPagerAdapter(fragmentManager, lifecycle));
                                tabs.setListener(new WindowInsetsHandler(binding));
                                pager.registerOnPageChangeCallback(new TabPageListener(binding));
                                return;
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the full package:type/entry name of the missing view for the
        // message.
        String paramName = (view.getResources().getResourceName(missingId));
        throw new NullPointerException("Missing required view with ID: ".concat(paramName));
    }
}
